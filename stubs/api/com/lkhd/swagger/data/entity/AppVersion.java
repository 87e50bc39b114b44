// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

public class AppVersion {
    private String version;
    private String description;
    private String downloadUrl;
    private Integer isForce;

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public Integer getIsForce() {
        return isForce;
    }
}
