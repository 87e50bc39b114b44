/*
 * View callbacks for the goods list: category data, a page of goods, and two update results. Only
 * finishTakeOfOrOnData returns its RequestTakeOfOrOn along with the flag.
 */
package com.ralrivel.iview;

import com.ralrivel.base.BaseMvpView;
import com.lkhd.swagger.data.entity.Company;
import com.lkhd.swagger.data.entity.PageOfGoods;
import com.lkhd.swagger.data.entity.RequestTakeOfOrOn;

public interface IViewCommodity extends BaseMvpView {
    void finishCategorysData(Boolean success, Company company);

    void finishCategoryGoodsData(Boolean success, PageOfGoods pageOfGoods);

    void finishUpdateTakeData(Boolean success);

    void finishTakeOfOrOnData(Boolean success, RequestTakeOfOrOn requestTakeOfOrOn);
}
