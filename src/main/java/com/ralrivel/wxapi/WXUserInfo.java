/*
 * Gson fills these fields from the sns/userinfo reply by matching JSON keys to field names; only
 * openid, unionid and nickname can be read back.
 */
package com.ralrivel.wxapi;

/**
 * 微信用户信息（sns/userinfo 返回的 JSON，由 Gson 填充）
 */
public class WXUserInfo {
    private String openid;
    private String unionid;
    private String nickname;
    private int sex;
    private String province;
    private String city;
    private String country;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }
}
