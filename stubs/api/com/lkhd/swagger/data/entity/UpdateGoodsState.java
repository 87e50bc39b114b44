// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

public class UpdateGoodsState {
    private Long goodsId;
    private Integer goodsState;

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsState(Integer goodsState) {
        this.goodsState = goodsState;
    }
}
