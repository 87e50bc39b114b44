/*
 * A single view callback delivering a success flag with a ResultMinanceHome result.
 */
package com.ralrivel.iview;

import com.ralrivel.base.BaseMvpView;
import com.lkhd.swagger.data.entity.ResultMinanceHome;

public interface IViewFinance extends BaseMvpView {
    /**
     * Same signature as IViewCashWithdrawal.finishFinanceHomeData.
     */
    void finishFinanceHomeData(Boolean success, ResultMinanceHome resultMinanceHome);
}
