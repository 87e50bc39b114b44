// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

public class OrderOperationVo {
    private Long orderId;

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
