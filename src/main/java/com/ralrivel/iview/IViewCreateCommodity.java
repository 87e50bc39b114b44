/*
 * View callbacks for editing goods: an image upload, save and remove results, an image-inventory
 * page, one goods record and classification data.
 */
package com.ralrivel.iview;

import com.ralrivel.base.BaseMvpView;
import com.lkhd.swagger.data.entity.Company;
import com.lkhd.swagger.data.entity.GoodsNewVo;
import com.lkhd.swagger.data.entity.PageOfGoodsPicInv;
import com.lkhd.swagger.data.entity.UrlModel;

public interface IViewCreateCommodity extends BaseMvpView {
    /**
     * Unlike the other callbacks here, it receives no success flag, only the UrlModel.
     */
    void finishUploadHeadImg(UrlModel urlModel);

    void finishCommodityData(Boolean success);

    void finishRemoveCommodityData(Boolean success);

    void finishPageListData(Boolean success, PageOfGoodsPicInv pageOfGoodsPicInv);

    void finishGetGoodsOneData(Boolean success, GoodsNewVo goodsNewVo);

    /**
     * Same signature as IViewClassfiedManager.finishClassifiedData.
     */
    void finishClassifiedData(Boolean success, Company company);
}
