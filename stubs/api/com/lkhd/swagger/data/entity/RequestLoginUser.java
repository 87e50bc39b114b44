// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

public class RequestLoginUser {
    private Integer loginType;
    private Integer userPlatformType;
    private String city;
    private String phone;
    private String verifyCode;
    private String wechatUnionid;
    private String userName;
    private String loginUuid;
    private String sex;
    private String headimgUrl;

    public void setLoginType(Integer loginType) {
        this.loginType = loginType;
    }

    public void setUserPlatformType(Integer userPlatformType) {
        this.userPlatformType = userPlatformType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setWechatUnionid(String wechatUnionid) {
        this.wechatUnionid = wechatUnionid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setLoginUuid(String loginUuid) {
        this.loginUuid = loginUuid;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setHeadimgUrl(String headimgUrl) {
        this.headimgUrl = headimgUrl;
    }
}
