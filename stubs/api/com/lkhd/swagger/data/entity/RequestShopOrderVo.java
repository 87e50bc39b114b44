// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

public class RequestShopOrderVo {
    private Long id;
    private String payMoney;
    private Integer payType;

    public void setId(Long id) {
        this.id = id;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }
}
