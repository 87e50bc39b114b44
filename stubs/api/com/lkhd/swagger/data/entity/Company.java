// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

import java.util.List;

public class Company {
    private Long id;
    private String latitude;
    private String longitude;
    private String bussinessLicense;
    private String bussinessPermits;
    private String companyAddress;
    private String companyShortAddress;
    private String companyLabel;
    private String companyName;
    private String idCard;
    private String idCardFront;
    private String idCardBack;
    private String picUrl;
    private String principal;
    private Integer invoiceState;
    private Integer goodsNum;
    private Integer goodsCategoryNum;
    private List<GoodsCategory> goodsCategories;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getBussinessLicense() {
        return bussinessLicense;
    }

    public void setBussinessLicense(String bussinessLicense) {
        this.bussinessLicense = bussinessLicense;
    }

    public String getBussinessPermits() {
        return bussinessPermits;
    }

    public void setBussinessPermits(String bussinessPermits) {
        this.bussinessPermits = bussinessPermits;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyShortAddress() {
        return companyShortAddress;
    }

    public void setCompanyShortAddress(String companyShortAddress) {
        this.companyShortAddress = companyShortAddress;
    }

    public String getCompanyLabel() {
        return companyLabel;
    }

    public void setCompanyLabel(String companyLabel) {
        this.companyLabel = companyLabel;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPrincipal() {
        return principal;
    }

    public Company principal(String principal) {
        this.principal = principal;
        return this;
    }

    public Integer getInvoiceState() {
        return invoiceState;
    }

    public Integer getGoodsNum() {
        return goodsNum;
    }

    public Integer getGoodsCategoryNum() {
        return goodsCategoryNum;
    }

    public List<GoodsCategory> getGoodsCategories() {
        return goodsCategories;
    }
}
