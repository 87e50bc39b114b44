// Stands in for the backend's generated API client (model class).
package com.lkhd.swagger.data.entity;

import java.util.Objects;
import org.joda.time.DateTime;

public class GoodsCategoryRelation {
    private Long id;
    private Long goodsId;
    private Long categoryId;
    private String categoryName;
    private Integer isDel;
    private DateTime createdTime;
    private DateTime updatedTime;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setIsDel(Integer isDel) {
        this.isDel = isDel;
    }

    public void setCreatedTime(DateTime createdTime) {
        this.createdTime = createdTime;
    }

    public void setUpdatedTime(DateTime updatedTime) {
        this.updatedTime = updatedTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GoodsCategoryRelation)) {
            return false;
        }
        return Objects.equals(categoryId, ((GoodsCategoryRelation) o).categoryId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(categoryId);
    }
}
