// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

import java.util.List;

public class PageOfOrderGroupDate {
    private List<OrderGroupDate> records;

    public List<OrderGroupDate> getRecords() {
        return records;
    }
}
