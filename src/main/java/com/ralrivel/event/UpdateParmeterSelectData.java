/*
 * Carries one selected goods attribute together with its list position, price, state and quantity.
 * The constructor sets all five fields, and each field has a plain getter and setter that do no
 * validation.
 */
package com.ralrivel.event;

public class UpdateParmeterSelectData {
    private int position;

    private String GoodsAttribute; //商品属性

    /**
     * The price is kept as text and never parsed here.
     */
    private String GoodsPrice;//价格

    /**
     * A plain int whose values are not given any meaning in this class.
     */
    private int AttributeState; //类型

    /**
     * A boxed Long, so it may be null; unboxing a null value would throw.
     */
    private Long GoodsNum; //商品属性数量

    public UpdateParmeterSelectData(int position, String goodsAttribute, String goodsPrice, int attributeState, Long goodsNum) {
        this.position = position;
        GoodsAttribute = goodsAttribute;
        GoodsPrice = goodsPrice;
        AttributeState = attributeState;
        GoodsNum = goodsNum;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getGoodsAttribute() {
        return GoodsAttribute;
    }

    public void setGoodsAttribute(String goodsAttribute) {
        GoodsAttribute = goodsAttribute;
    }

    public String getGoodsPrice() {
        return GoodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        GoodsPrice = goodsPrice;
    }

    public int getAttributeState() {
        return AttributeState;
    }

    public void setAttributeState(int attributeState) {
        AttributeState = attributeState;
    }

    public Long getGoodsNum() {
        return GoodsNum;
    }

    public void setGoodsNum(Long goodsNum) {
        GoodsNum = goodsNum;
    }
}
