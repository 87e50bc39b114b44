// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

/**
 * Read-only holder of a store's name, picture, isState and isOpen values, order count and
 * turnovers.
 */
public class ResultMyStoreHomeData {
    private String companyName;
    private String picUrl;
    private Integer isState;
    private Integer isOpen;
    private Integer todayOrderNum;
    private String todayTurnoverNum;
    private String yesterdayTurnoverNum;

    public String getCompanyName() {
        return companyName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Integer getIsState() {
        return isState;
    }

    public Integer getIsOpen() {
        return isOpen;
    }

    public Integer getTodayOrderNum() {
        return todayOrderNum;
    }

    public String getTodayTurnoverNum() {
        return todayTurnoverNum;
    }

    public String getYesterdayTurnoverNum() {
        return yesterdayTurnoverNum;
    }
}
