// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

public class RequestBindMerchant {
    private String userName;
    private String wechatOpenId;
    private String wechatUnionId;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWechatOpenId(String wechatOpenId) {
        this.wechatOpenId = wechatOpenId;
    }

    public void setWechatUnionId(String wechatUnionId) {
        this.wechatUnionId = wechatUnionId;
    }
}
