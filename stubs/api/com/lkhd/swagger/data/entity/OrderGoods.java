// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

public class OrderGoods {
    private String goodSamllPic;
    private String goodsName;
    private String attributeCategoryName;
    private Integer buyNum;
    private String goodMoney;
    private Long orderId;

    public String getGoodSamllPic() {
        return goodSamllPic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getAttributeCategoryName() {
        return attributeCategoryName;
    }

    public Integer getBuyNum() {
        return buyNum;
    }

    public String getGoodMoney() {
        return goodMoney;
    }

    public Long getOrderId() {
        return orderId;
    }
}
