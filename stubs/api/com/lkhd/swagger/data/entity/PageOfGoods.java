// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

import java.util.List;

public class PageOfGoods {
    private List<Goods> records;

    public List<Goods> getRecords() {
        return records;
    }
}
