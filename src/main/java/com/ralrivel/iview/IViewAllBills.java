/*
 * A single view callback delivering a success flag with a ResultBills result.
 */
package com.ralrivel.iview;

import com.ralrivel.base.BaseMvpView;
import com.lkhd.swagger.data.entity.ResultBills;

public interface IViewAllBills extends BaseMvpView {
    void finishAllBillsListData(Boolean success, ResultBills resultBills);

}
