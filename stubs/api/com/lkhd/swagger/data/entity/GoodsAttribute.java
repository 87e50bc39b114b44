// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

import org.joda.time.DateTime;

public class GoodsAttribute {
    private Long id;
    private Long goodsId;
    private String goodsAttribute;
    private String goodsPrice;
    private Long goodsNum;
    private Integer attributeState;
    private DateTime createdTime;
    private DateTime updatedTime;

    public String getGoodsAttribute() {
        return goodsAttribute;
    }

    public void setGoodsAttribute(String goodsAttribute) {
        this.goodsAttribute = goodsAttribute;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public Long getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Long goodsNum) {
        this.goodsNum = goodsNum;
    }

    public Integer getAttributeState() {
        return attributeState;
    }

    public void setAttributeState(Integer attributeState) {
        this.attributeState = attributeState;
    }

    public void setCreatedTime(DateTime createdTime) {
        this.createdTime = createdTime;
    }

    public void setUpdatedTime(DateTime updatedTime) {
        this.updatedTime = updatedTime;
    }
}
