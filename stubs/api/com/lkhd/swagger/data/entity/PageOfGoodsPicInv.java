// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

import java.util.List;

public class PageOfGoodsPicInv {
    private List<GoodsPicInv> records;

    public List<GoodsPicInv> getRecords() {
        return records;
    }
}
