// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

public class OrderGroupDate {
    private String dateStr;
    private String totalCashNum;
    private Integer orderNum;

    public String getDateStr() {
        return dateStr;
    }

    public String getTotalCashNum() {
        return totalCashNum;
    }

    public Integer getOrderNum() {
        return orderNum;
    }
}
