// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

public class LkhdAppQuery {
    private String phone;

    public LkhdAppQuery phone(String phone) {
        this.phone = phone;
        return this;
    }
}
