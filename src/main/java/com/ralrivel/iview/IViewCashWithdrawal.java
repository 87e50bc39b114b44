package com.ralrivel.iview;

import com.ralrivel.base.BaseMvpView;
import com.lkhd.swagger.data.entity.PageOfCompanyApplyMoney;
import com.lkhd.swagger.data.entity.ResultMinanceHome;

public interface IViewCashWithdrawal extends BaseMvpView {
    /**
     * Finance-home data with its success flag.
     */
    void finishFianiceHomeData(Boolean success, ResultMinanceHome resultMinanceHome);
    /**
     * Delivers a serial number together with the success flag.
     */
    void fetchWechatData(Boolean success, String serialNumber);

    void finishWithdrawalData(Boolean success);

    void finishCashWithdrawListData(Boolean success, PageOfCompanyApplyMoney pageOfCompanyApplyMoney);
}
