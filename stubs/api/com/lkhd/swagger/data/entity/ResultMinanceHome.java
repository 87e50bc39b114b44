// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

import java.util.List;

/**
 * Read-only holder of finance totals and per-date order groups.
 */
public class ResultMinanceHome {
    private String totalMoney;
    private String totalNowMoney;
    private String nowDateStr;
    private List<OrderGroupDate> orderGroupDates;

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getTotalNowMoney() {
        return totalNowMoney;
    }

    public String getNowDateStr() {
        return nowDateStr;
    }

    public List<OrderGroupDate> getOrderGroupDates() {
        return orderGroupDates;
    }
}
