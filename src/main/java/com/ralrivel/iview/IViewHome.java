/*
 * View callbacks for the home screen: merchant data, an app-version result, and a progress display
 * that is updated with an int and then dismissed.
 */
package com.ralrivel.iview;

import com.ralrivel.base.BaseMvpView;
import com.lkhd.swagger.data.entity.AppVersion;
import com.lkhd.swagger.data.entity.ResultMyStoreHomeData;

public interface IViewHome extends BaseMvpView {
    void finishMineMerchantData(Boolean success, ResultMyStoreHomeData resultMyStoreHomeData);

    void showProgress(int progress);

    void dismissProgress();

    void finishAppVersionData(Boolean success, AppVersion appVersion);
}
