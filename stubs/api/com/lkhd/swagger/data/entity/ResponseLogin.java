// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

public class ResponseLogin {
    private String token;
    private Integer bindingType;
    private Boolean newUser;

    public String getToken() {
        return token;
    }

    public Integer getBindingType() {
        return bindingType;
    }

    public Boolean isNewUser() {
        return newUser;
    }
}
