// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

public class RequestUploadVo {
    private String base64;

    public void setBase64(String base64) {
        this.base64 = base64;
    }
}
