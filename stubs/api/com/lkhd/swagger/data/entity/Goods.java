// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

import java.util.List;

public class Goods {
    private Long id;
    private String goodsName;
    private String goodsSamllPic;
    private Integer sellNum;
    private Integer goodsState;
    private List<GoodsAttribute> goodsAttributeList;

    public Long getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSamllPic() {
        return goodsSamllPic;
    }

    public Integer getSellNum() {
        return sellNum;
    }

    public Integer getGoodsState() {
        return goodsState;
    }

    public List<GoodsAttribute> getGoodsAttributeList() {
        return goodsAttributeList;
    }
}
