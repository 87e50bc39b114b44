// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

public class CompanyAccount {
    private String token;
    private Integer bindType;
    private Boolean jump;

    public String getToken() {
        return token;
    }

    public Integer getBindType() {
        return bindType;
    }

    public Boolean isJump() {
        return jump;
    }
}
