// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

public class RequestApplyWithdrawalByCompany {
    private String applyMoney;
    private Integer applyType;

    public void setApplyMoney(String applyMoney) {
        this.applyMoney = applyMoney;
    }

    public void setApplyType(Integer applyType) {
        this.applyType = applyType;
    }
}
