// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

public class GoodsCategory {
    private Long id;
    private String name;
    private Integer status;
    private Integer sortOrder;
    private String describes;
    private Boolean isParent;
    private Long parentId;
    private Integer treeType;
    private Long companyId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public void setIsParent(Boolean isParent) {
        this.isParent = isParent;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setTreeType(Integer treeType) {
        this.treeType = treeType;
    }

    public Long getCompanyId() {
        return companyId;
    }
}
