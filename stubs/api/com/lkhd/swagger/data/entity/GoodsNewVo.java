// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

import java.util.List;

public class GoodsNewVo {
    private Long id;
    private Long attributeCategoryId;
    private Long companyId;
    private Long createdAdminId;
    private String goodsName;
    private String goodsDetails;
    private String goodsSamllPic;
    private String attributeCategoryName;
    private List<GoodsCategoryRelation> goodsCategoryRelations;
    private List<GoodsAttribute> goodsAttributes;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAttributeCategoryId() {
        return attributeCategoryId;
    }

    public void setAttributeCategoryId(Long attributeCategoryId) {
        this.attributeCategoryId = attributeCategoryId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getCreatedAdminId() {
        return createdAdminId;
    }

    public void setCreatedAdminId(Long createdAdminId) {
        this.createdAdminId = createdAdminId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDetails() {
        return goodsDetails;
    }

    public void setGoodsDetails(String goodsDetails) {
        this.goodsDetails = goodsDetails;
    }

    public String getGoodsSamllPic() {
        return goodsSamllPic;
    }

    public void setGoodsSamllPic(String goodsSamllPic) {
        this.goodsSamllPic = goodsSamllPic;
    }

    public String getAttributeCategoryName() {
        return attributeCategoryName;
    }

    public void setAttributeCategoryName(String attributeCategoryName) {
        this.attributeCategoryName = attributeCategoryName;
    }

    public List<GoodsCategoryRelation> getGoodsCategoryRelations() {
        return goodsCategoryRelations;
    }

    public void setGoodsCategoryRelations(List<GoodsCategoryRelation> goodsCategoryRelations) {
        this.goodsCategoryRelations = goodsCategoryRelations;
    }

    public List<GoodsAttribute> getGoodsAttributes() {
        return goodsAttributes;
    }

    public void setGoodsAttributes(List<GoodsAttribute> goodsAttributes) {
        this.goodsAttributes = goodsAttributes;
    }
}
