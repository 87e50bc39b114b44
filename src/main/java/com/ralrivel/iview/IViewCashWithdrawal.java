package com.ralrivel.iview;

import com.ralrivel.base.BaseMvpView;
import com.lkhd.swagger.data.entity.PageOfCompanyApplyMoney;
import com.lkhd.swagger.data.entity.ResultMinanceHome;

public interface IViewCashWithdrawal extends BaseMvpView {
    /**
     * Finance-home data with its success flag.
     */
    void finishFinanceHomeData(Boolean success, ResultMinanceHome resultMinanceHome);
    /**
     * Delivers the server's message of the WeChat binding together with the success flag.
     */
    void finishWechatData(Boolean success, String message);

    void finishWithdrawalData(Boolean success);

    void finishCashWithdrawListData(Boolean success, PageOfCompanyApplyMoney pageOfCompanyApplyMoney);
}
