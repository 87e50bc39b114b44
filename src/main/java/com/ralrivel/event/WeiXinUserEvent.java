/*
 * Bundles an int source, a WXUserInfo object and a user string, set together in the constructor.
 * Getters and setters expose each value, and none of them checks or converts it.
 */
package com.ralrivel.event;

import com.ralrivel.wxapi.WXUserInfo;

public class WeiXinUserEvent {
    /**
     * Its values are not given any meaning in this class.
     */
    private int source;
    private WXUserInfo wxUserInfo;
    /**
     * Held as a plain String next to wxUserInfo; nothing here checks that the two match.
     */
    private String userJson;

    public WeiXinUserEvent(int source, WXUserInfo wxUserInfo, String userJson) {
        this.source = source;
        this.wxUserInfo = wxUserInfo;
        this.userJson = userJson;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public WXUserInfo getWxUserInfo() {
        return wxUserInfo;
    }

    public void setWxUserInfo(WXUserInfo wxUserInfo) {
        this.wxUserInfo = wxUserInfo;
    }

    public String getUserJson() {
        return userJson;
    }

    public void setUserJson(String userJson) {
        this.userJson = userJson;
    }
}
