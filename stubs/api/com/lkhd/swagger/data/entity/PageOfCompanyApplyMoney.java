// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

import java.util.List;

public class PageOfCompanyApplyMoney {
    private List<CompanyApplyMoney> records;

    public List<CompanyApplyMoney> getRecords() {
        return records;
    }
}
