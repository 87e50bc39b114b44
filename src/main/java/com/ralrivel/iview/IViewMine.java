/*
 * View callbacks for the mine screen: two flag-only results and merchant data; finishDriverData
 * also receives an Integer that may be null.
 */
package com.ralrivel.iview;

import com.ralrivel.base.BaseMvpView;
import com.lkhd.swagger.data.entity.ResultMyStoreHomeData;

public interface IViewMine extends BaseMvpView {
    void finishBusinessData(Boolean success);

    void finishMineMerchantData(Boolean success, ResultMyStoreHomeData resultMyStoreHomeData);

    void finishDriverData(Boolean success, Integer changed);
}
