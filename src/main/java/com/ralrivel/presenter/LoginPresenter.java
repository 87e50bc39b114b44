/*
 * Drives three server calls for the login screen: sending an SMS verification code, logging in
 * with an account name or phone and a password, and registering an account. Each method wraps its
 * input with the session token from LkhdManager and enqueues the generated API call. When the HTTP
 * status is 2xx and the body's success flag is true, it passes the result to the matching finish
 * method of the view. Failures reported in the body or as a non-2xx status become toasts;
 * transport failures reach onFailure and are dropped.
 */
package com.ralrivel.presenter;

import android.util.Log;

import com.ralrivel.base.BasePresenter;
import com.ralrivel.base.LkhdManager;
import com.ralrivel.iview.IViewLogin;
import com.ralrivel.swaggerclient.SwaggerUtil;
import com.ralrivel.utils.ToastUtil;
import com.lkhd.swagger.data.api.CompanyAccountControllerApi;
import com.lkhd.swagger.data.api.MsgSmsInfoControllerApi;
import com.lkhd.swagger.data.entity.CompanyAccount;
import com.lkhd.swagger.data.entity.CompanyLogin;
import com.lkhd.swagger.data.entity.LkhdAppQuery;
import com.lkhd.swagger.data.entity.LkhdAppResult;
import com.lkhd.swagger.data.entity.RequestFacadeOfCompanyLogin;
import com.lkhd.swagger.data.entity.RequestFacadeOfLkhdAppQuery;
import com.lkhd.swagger.data.entity.RequestFacadeOfRequestRegisterAccount;
import com.lkhd.swagger.data.entity.RequestRegisterAccount;
import com.lkhd.swagger.data.entity.ResultFacadeOfCompanyAccount;
import com.lkhd.swagger.data.entity.ResultFacadeOfLkhdAppResult;
import com.lkhd.swagger.data.entity.ResultFacadeOfstring;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter extends BasePresenter<IViewLogin> {


    public LoginPresenter(IViewLogin iViewLogin) {
        super(iViewLogin);
    }

    /**
     * The phone is the only field set on the query. finishVerificationCodeData runs only with a
     * non-null result, so a successful reply without data gives neither a callback nor a toast.
     */
    public void fetchVerificationCodeData(String phone){
        RequestFacadeOfLkhdAppQuery requestFacadeOfLkhdAppQuery = new RequestFacadeOfLkhdAppQuery();
        requestFacadeOfLkhdAppQuery.setToken(LkhdManager.getInstance().getToken());

        LkhdAppQuery lkhdAppQuery = new LkhdAppQuery();
        lkhdAppQuery.phone(phone);
        requestFacadeOfLkhdAppQuery.setData(lkhdAppQuery);

        SwaggerUtil.getApiClient().createService(MsgSmsInfoControllerApi.class).sendVerifyCodeUsingPOST(requestFacadeOfLkhdAppQuery).enqueue(new Callback<ResultFacadeOfLkhdAppResult>() {
            @Override
            public void onResponse(Call<ResultFacadeOfLkhdAppResult> call, Response<ResultFacadeOfLkhdAppResult> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        Boolean Success = response.body().isSuccess();
                        LkhdAppResult data = response.body().getData();
                        if (data != null) {
                            mvpView.finishVerificationCodeData(Success, data);
                        }
                    } else {
                        ToastUtil.getInstance().showToast(response.body().getMessage());
                    }
                } else {
                    ToastUtil.getInstance().showToast(response.message());
                }
            }

            // Transport failures produce no toast and no view callback.
            @Override
            public void onFailure(Call<ResultFacadeOfLkhdAppResult> call, Throwable t) {

            }
        });
    }

    /**
     * Builds a CompanyLogin from both arguments. This method stores nothing itself: the returned
     * CompanyAccount goes only to finishUserLoginData, and only when non-null.
     */
    public void fetchUserLoginData(String accountNameOrPhone,String password){
        RequestFacadeOfCompanyLogin requestFacadeOfCompanyLogin = new RequestFacadeOfCompanyLogin();
        requestFacadeOfCompanyLogin.setToken(LkhdManager.getInstance().getToken());

        CompanyLogin data = new CompanyLogin();
        data.setAccountNameOrPhone(accountNameOrPhone);
        data.setPassword(password);
        requestFacadeOfCompanyLogin.setData(data);
        // Appending "" turns a null account value into the text null, so Log.i always receives a
        // non-null message.
        Log.i("sjkdnjndjjddnd",data.getAccountNameOrPhone()+"");

        SwaggerUtil.getApiClient().createService(CompanyAccountControllerApi.class).companyLoginUsingPOST(requestFacadeOfCompanyLogin).enqueue(new Callback<ResultFacadeOfCompanyAccount>() {
            @Override
            public void onResponse(Call<ResultFacadeOfCompanyAccount> call, Response<ResultFacadeOfCompanyAccount> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        Boolean Success = response.body().isSuccess();
                        CompanyAccount data = response.body().getData();
                        if (data != null) {

                            mvpView.finishUserLoginData(Success, data);
                        }
                    } else {
                        // Server-side rejection: the message is logged and shown, and the view
                        // gets no callback.
                        Log.i("sadnjdndnbdhbhdd",response.body().getMessage());
                        ToastUtil.getInstance().showToast(response.body().getMessage());
                    }
                } else {
                    Log.i("sadnjdndnbdhbhdd",response.message());
                    ToastUtil.getInstance().showToast(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResultFacadeOfCompanyAccount> call, Throwable t) {

            }
        });

    }


    /**
     * accountNum is sent in the employee code field. The reply carries only a string, so the view
     * receives just the success flag, which is always true when finishUserRegisterData is called.
     */
    public void fetchUserRegisterData(String accountNum,String password,String phone,String verifyCode){
        RequestFacadeOfRequestRegisterAccount register=new RequestFacadeOfRequestRegisterAccount();
        register.setToken(LkhdManager.getInstance().getToken());

        RequestRegisterAccount requestRegisterAccount=new RequestRegisterAccount();

        requestRegisterAccount.setEmployeeCode(accountNum);
        requestRegisterAccount.setPassword(password);
        requestRegisterAccount.setPhone(phone);
        requestRegisterAccount.setVerificationCode(verifyCode);
        register.setData(requestRegisterAccount);

        SwaggerUtil.getApiClient().createService(CompanyAccountControllerApi.class).registerAccountUsingPOST(register).enqueue(new Callback<ResultFacadeOfstring>() {
            @Override
            public void onResponse(Call<ResultFacadeOfstring> call, Response<ResultFacadeOfstring> response) {
                if (response.isSuccessful()){
                    if (response.body().isSuccess()){
                        Boolean Success = response.body().isSuccess();
                        mvpView.finishUserRegisterData(Success);
                    }else {
                        ToastUtil.getInstance().showToast(response.body().getMessage());
                    }
                }else {
                    // A non-2xx status shows the HTTP reason text instead of a server message.
                    ToastUtil.getInstance().showToast(response.message());
                }
            }

            // As with the other calls here, a transport failure is silent.
            @Override
            public void onFailure(Call<ResultFacadeOfstring> call, Throwable t) {

            }
        });
    }

}
