// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

public class GoodsPicInv {
    private String goodsName;
    private String goodsDetails;
    private String picUrl;

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsDetails() {
        return goodsDetails;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
