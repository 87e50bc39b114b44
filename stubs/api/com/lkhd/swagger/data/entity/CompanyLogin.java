// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

public class CompanyLogin {
    private String accountNameOrPhone;
    private String password;

    public String getAccountNameOrPhone() {
        return accountNameOrPhone;
    }

    public void setAccountNameOrPhone(String accountNameOrPhone) {
        this.accountNameOrPhone = accountNameOrPhone;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
