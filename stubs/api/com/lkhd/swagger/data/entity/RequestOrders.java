// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

public class RequestOrders {
    private Integer state;
    private String dateTime;

    public void setState(Integer state) {
        this.state = state;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
