/*
 * A single view callback delivering a success flag with a Company result.
 */
package com.ralrivel.iview;

import com.ralrivel.base.BaseMvpView;
import com.lkhd.swagger.data.entity.Company;

public interface IViewClassfiedManager extends BaseMvpView {
    void finishClassifiedData(Boolean success, Company company);
}
