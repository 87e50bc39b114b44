// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

public class AppShareVo {
    private String type;
    private Long channelActivityId;

    public void setType(String type) {
        this.type = type;
    }

    public void setChannelActivityId(Long channelActivityId) {
        this.channelActivityId = channelActivityId;
    }
}
