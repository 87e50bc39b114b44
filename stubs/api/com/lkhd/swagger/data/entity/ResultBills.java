// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

public class ResultBills {
    private String grandTotalCash;
    private PageOfOrderGroupDate page;

    public String getGrandTotalCash() {
        return grandTotalCash;
    }

    public PageOfOrderGroupDate getPage() {
        return page;
    }
}
