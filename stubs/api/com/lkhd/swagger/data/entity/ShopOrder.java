// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

import java.util.List;
import org.joda.time.DateTime;

/**
 * Read-only order record with contact and address, a Joda creation time, payment, state values and
 * its goods list, exposed through getters alone.
 */
public class ShopOrder {
    private Long id;
    private Integer payType;
    private String shortAddress;
    private String roomNum;
    private String harvestPhone;
    private DateTime createdTime;
    private String harvestName;
    private String code;
    private Integer isPurchases;
    private Integer isRead;
    private String payMoney;
    private Integer state;
    private List<OrderGoods> orderGoodsList;

    public Long getId() {
        return id;
    }

    public Integer getPayType() {
        return payType;
    }

    public String getShortAddress() {
        return shortAddress;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public String getHarvestPhone() {
        return harvestPhone;
    }

    public DateTime getCreatedTime() {
        return createdTime;
    }

    public String getHarvestName() {
        return harvestName;
    }

    public String getCode() {
        return code;
    }

    public Integer getIsPurchases() {
        return isPurchases;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public Integer getState() {
        return state;
    }

    public List<OrderGoods> getOrderGoodsList() {
        return orderGoodsList;
    }
}
