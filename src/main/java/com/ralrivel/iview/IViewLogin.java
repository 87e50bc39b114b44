/*
 * View callbacks for login: a verification-code result, a login result carrying a CompanyAccount,
 * and a flag-only registration result.
 */
package com.ralrivel.iview;

import com.ralrivel.base.BaseMvpView;
import com.lkhd.swagger.data.entity.CompanyAccount;
import com.lkhd.swagger.data.entity.LkhdAppResult;

public interface IViewLogin extends BaseMvpView {
    void finishVerificationCodeData(Boolean success, LkhdAppResult lkhdAppResult);

    void finishUserLoginData(Boolean success, CompanyAccount companyAccount);

    void finishUserRegisterData(Boolean success);
}
