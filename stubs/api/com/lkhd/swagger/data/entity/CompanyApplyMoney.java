// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

import org.joda.time.DateTime;

public class CompanyApplyMoney {
    private String applyFee;
    private DateTime createdTime;
    private Integer applyStatus;

    public String getApplyFee() {
        return applyFee;
    }

    public DateTime getCreatedTime() {
        return createdTime;
    }

    public Integer getApplyStatus() {
        return applyStatus;
    }
}
