// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

public class ResultUpdateOrder {
    private Long orderId;
    private Integer state;

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
