/*
 * A single view callback delivering a success flag with a page of shop orders.
 */
package com.ralrivel.iview;

import com.ralrivel.base.BaseMvpView;
import com.lkhd.swagger.data.entity.IPageOfShopOrderVo;

public interface IVieworderPrgress extends BaseMvpView {
    void finishOrderProgressData(Boolean success, IPageOfShopOrderVo pageOfShopOrderVo);
}
