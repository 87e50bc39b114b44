// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

public class AppUsualShare {
    private String shareUrl;
    private String title;
    private String description;
    private String imgUrl;

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
