// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

import java.util.List;

public class IPageOfShopOrderVo {
    private List<ShopOrderVo> records;

    public List<ShopOrderVo> getRecords() {
        return records;
    }
}
