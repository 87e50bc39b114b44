// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

import org.joda.time.DateTime;

public class OrderOperation {
    private Integer orderState;
    private DateTime createdTime;

    public Integer getOrderState() {
        return orderState;
    }

    public DateTime getCreatedTime() {
        return createdTime;
    }
}
