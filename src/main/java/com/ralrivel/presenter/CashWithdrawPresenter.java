/*
 * Backs the cash-withdrawal screens. It submits a withdrawal, loads the withdrawal history and the
 * finance home summary, binds a payout account by open id and union id, and logs in by union id.
 * Every method builds a request and posts it asynchronously through a Retrofit service made from
 * SwaggerUtil's client, and all of them except the login request attach the session token from
 * LkhdManager. Successful results go to the matching finish method on the view, and failures
 * appear as toasts. The login path instead stores the returned token and binding type in shared
 * preferences and announces success on the EventBus.
 */
package com.ralrivel.presenter;

import android.util.Log;

import com.ralrivel.base.BasePresenter;
import com.ralrivel.base.LkhdManager;
import com.ralrivel.event.LoginSuccessEvent;
import com.ralrivel.iview.IViewCashWithdrawal;
import com.ralrivel.swaggerclient.SwaggerUtil;
import com.ralrivel.utils.LangUtils;
import com.ralrivel.utils.SharedPreferencesUtils;
import com.ralrivel.utils.ToastUtil;
import com.lkhd.swagger.data.api.CompanyAccountControllerApi;
import com.lkhd.swagger.data.api.CompanyControllerApi;
import com.lkhd.swagger.data.api.UserLoginControllerApi;
import com.lkhd.swagger.data.entity.PageOfCompanyApplyMoney;
import com.lkhd.swagger.data.entity.RequestApplyWithdrawalByCompany;
import com.lkhd.swagger.data.entity.RequestBindMerchant;
import com.lkhd.swagger.data.entity.RequestFacadeOfRequestApplyWithdrawalByCompany;
import com.lkhd.swagger.data.entity.RequestFacadeOfRequestBindMerchant;
import com.lkhd.swagger.data.entity.RequestFacadeOfRequestLoginUser;
import com.lkhd.swagger.data.entity.RequestFacadeOfstring;
import com.lkhd.swagger.data.entity.RequestLoginUser;
import com.lkhd.swagger.data.entity.ResponseLogin;
import com.lkhd.swagger.data.entity.ResultFacadeOfPageOfCompanyApplyMoney;
import com.lkhd.swagger.data.entity.ResultFacadeOfResponseLogin;
import com.lkhd.swagger.data.entity.ResultFacadeOfResultMinanceHome;
import com.lkhd.swagger.data.entity.ResultFacadeOfstring;
import com.lkhd.swagger.data.entity.ResultMinanceHome;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashWithdrawPresenter extends BasePresenter<IViewCashWithdrawal> {

    public CashWithdrawPresenter(IViewCashWithdrawal mvpView) {
        super(mvpView);
    }

    public void fetchWithdrawalData(String applyMoney,int type) {

        // The amount travels as the string the caller passed, with no parsing or range check here,
        // along with the apply type the caller chose.
        RequestFacadeOfRequestApplyWithdrawalByCompany application = new RequestFacadeOfRequestApplyWithdrawalByCompany();
        application.setToken(LkhdManager.getInstance().getToken());
        RequestApplyWithdrawalByCompany applyByCom = new RequestApplyWithdrawalByCompany();
        applyByCom.setApplyMoney(applyMoney);
        applyByCom.setApplyType(type);
        application.setData(applyByCom);

        // Logs the string form of the request data at info level before the call is sent.
        Log.i("bdhabsdbhdddddd",""+application.getData());
        CompanyAccountControllerApi companyAccountControllerApi = SwaggerUtil.getApiClient().createService(CompanyAccountControllerApi.class);
        Call<ResultFacadeOfstring> call = companyAccountControllerApi.applyWithdrawalByCompanyUsingPOST(application);
        call.enqueue(new Callback<ResultFacadeOfstring>() {
            @Override
            public void onResponse(Call<ResultFacadeOfstring> call, Response<ResultFacadeOfstring> response) {
                if (response.isSuccessful()) {
                    Boolean success = response.body().isSuccess();
                    if (success) {
                        // The flag is always true here. A false flag falls to the else branch,
                        // which logs the server message and shows it as a toast.
                        mvpView.finishWithdrawalData(success);
                    } else {
                        Log.i("dknajsdnddA",response.body().getMessage());
                        ToastUtil.getInstance().showToast(response.body().getMessage());
                    }
                } else {
                    // HTTP errors are logged under a different tag from server refusals, then
                    // shown as the same kind of toast.
                    Log.i("dknajsdnddB",response.message());
                    ToastUtil.getInstance().showToast(response.message());
                }
            }

            // A transport failure is shown as a toast as well.
            @Override
            public void onFailure(Call<ResultFacadeOfstring> call, Throwable t) {
                ToastUtil.getInstance().showToast(t.getMessage());
            }
        });
    }

    /**
     * 获取提现记录的数据
     */
    public void fetchCashWithdrawListData() {
        // Only the token is set and the data field stays unset, so this call sends no filter or
        // paging values.
        RequestFacadeOfstring requestDataType = new RequestFacadeOfstring();
        requestDataType.setToken(LkhdManager.getInstance().getToken());

        CompanyControllerApi companyControllerApi = SwaggerUtil.getApiClient().createService(CompanyControllerApi.class);
        Call<ResultFacadeOfPageOfCompanyApplyMoney> call = companyControllerApi.getWithdrawalRecordsUsingPOST(requestDataType);
        call.enqueue(new Callback<ResultFacadeOfPageOfCompanyApplyMoney>() {
            @Override
            public void onResponse(Call<ResultFacadeOfPageOfCompanyApplyMoney> call, Response<ResultFacadeOfPageOfCompanyApplyMoney> response) {
                if (response.isSuccessful()) {
                    Boolean Success = response.body().isSuccess();
                    if (Success) {
                        PageOfCompanyApplyMoney dataCashWithdraw = response.body().getData();
                        if (dataCashWithdraw != null) {
                            // The history page reaches the view only when the flag is true and the
                            // data is non-null. Null data is dropped without a toast.
                            mvpView.finishCashWithdrawListData(Success, dataCashWithdraw);
                        }
                        }
                        else {
                            ToastUtil.getInstance().showToast(response.body().getMessage());
                        }
                    }else{
                        ToastUtil.getInstance().showToast(response.message());
                }
            }


            @Override
            public void onFailure(Call<ResultFacadeOfPageOfCompanyApplyMoney> call, Throwable t) {
                ToastUtil.getInstance().showToast(t.getMessage());
            }
        });
    }



    /**
     * 微信登录
     *
     * @param wechatUnionid 微信 unionid
     * @param userName      用户名
     * @param headimgUrl    头像地址
     * @param sex           性别
     * @param reserved      未使用
     * @param loginUuid     登录 uuid
     * @param city          城市
     */
    public void checkLoginWeiXin(String wechatUnionid, String userName, String headimgUrl, String sex, String reserved, String loginUuid, String city) {
        // Delegates with login type 2 and user platform type 0. Empty strings are passed for the
        // phone and the verify code, and checkLogin sends those only when LangUtils.isNotEmpty
        // accepts them.
        checkLogin(2, "", "", "", wechatUnionid, userName, headimgUrl, sex, reserved, loginUuid, city, 0);
        }
        /**
         * Builds a RequestLoginUser field by field. Login type and user platform type are always
         * set, while each optional string is copied only when LangUtils.isNotEmpty passes, so
         * blank values are left out rather than sent. No session token is attached to this
         * request; a token comes back in the response instead.
         */
        private void checkLogin(int loginType, String loginName, String unusedA, String verifyCode, String wechatUnionid, String userName, String headimgURL, String sex, String unusedB, String loginUuid, String city, int userPlatformType) {

        // With no view, nothing is sent. The same check in onResponse drops a reply that arrives
        // when the view is null.
        if (mvpView == null) {
            return;
        }
        RequestLoginUser requestLoginUser = new RequestLoginUser();
        requestLoginUser.setLoginType(loginType);
        if (LangUtils.isNotEmpty(city)){
            requestLoginUser.setCity(city);
        }
        requestLoginUser.setUserPlatformType(userPlatformType);
        if (LangUtils.isNotEmpty(loginName)) {
            requestLoginUser.setPhone(loginName);
        }
        if (LangUtils.isNotEmpty(verifyCode)) {
            requestLoginUser.setVerifyCode(verifyCode);
        }

        if (LangUtils.isNotEmpty(wechatUnionid)) {
           requestLoginUser.setWechatUnionid(wechatUnionid);
        }
        if (LangUtils.isNotEmpty(userName)){
            requestLoginUser.setUserName(userName);
        }
         if (LangUtils.isNotEmpty(loginUuid))
         {
           requestLoginUser.setLoginUuid(loginUuid);
         }
         if (LangUtils.isNotEmpty(sex)){
           requestLoginUser.setSex(sex);
         }
        if (LangUtils.isNotEmpty(headimgURL)){
            requestLoginUser.setHeadimgUrl(headimgURL);
        }
        RequestFacadeOfRequestLoginUser request = new RequestFacadeOfRequestLoginUser();
        request.setData(requestLoginUser);
        UserLoginControllerApi userLoginControllerApi = SwaggerUtil.getApiClient().createService(UserLoginControllerApi.class);
        Call<ResultFacadeOfResponseLogin> call = userLoginControllerApi.loginUsingPOST(request);
        call.enqueue(new Callback<ResultFacadeOfResponseLogin>() {
            @Override
            public void onResponse(Call<ResultFacadeOfResponseLogin> call, Response<ResultFacadeOfResponseLogin> response) {
                if (mvpView == null)return;
                if (response.isSuccessful()) {
                    // Here a non-null data object counts as success, and isSuccess is not read.
                    // Null data shows the server message and stops. An HTTP error shows its message.
                    ResponseLogin responseLoginData = response.body().getData();
                    if (responseLoginData == null){
                        ToastUtil.getInstance().showToast(response.body().getMessage());
                        return;
                    }
                    // The token is saved under the "token" key only when it is non-empty, so an
                    // empty token in the reply leaves any previously stored value in place.
                    if (LangUtils.isNotEmpty(responseLoginData.getToken())) {
                        SharedPreferencesUtils.savePreferenceValue("token", responseLoginData.getToken());
                   }
                    if (responseLoginData.getBindingType()!=null){
                        // The binding type is stored as an int under "WechatBindingType", which
                        // keeps it available after this callback returns, and is read back once
                        // for the log line.
                        SharedPreferencesUtils.savePreferenceValueInt("WechatBindingType",responseLoginData.getBindingType());
                        Log.i("BINDWECHAT", ""+SharedPreferencesUtils.getPreferenceValueInt("WechatBindingType"));
                    }
                    boolean newUser = responseLoginData.isNewUser();
                    // Success is announced with a LoginSuccessEvent rather than a view method. It
                    // is posted after the preference writes, so subscribers that react to it can
                    // already read the stored token and binding type.
                    EventBus.getDefault().post(new LoginSuccessEvent());
                } else {
                    ToastUtil.getInstance().showToast(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResultFacadeOfResponseLogin> call, Throwable t) {
                ToastUtil.getInstance().showToast(t.getMessage());
            }
        });
    }
    /**
     * 绑定商户参数
     *
     */
    public void fetchWechatData(String openId,String unionId) {
        // The user name is sent as an empty string; only the open id and the union id come from
        // the caller.
        RequestFacadeOfRequestBindMerchant bindingWechat = new RequestFacadeOfRequestBindMerchant();
        bindingWechat.setToken(LkhdManager.getInstance().getToken());
        RequestBindMerchant merchant = new RequestBindMerchant();
        merchant.setUserName("");
        merchant.setWechatOpenId(openId);
        merchant.setWechatUnionId(unionId);
        bindingWechat.setData(merchant);
        CompanyAccountControllerApi companyAccountControllerApi = SwaggerUtil.getApiClient().createService(CompanyAccountControllerApi.class);
        Call<ResultFacadeOfstring> call = companyAccountControllerApi.bindMerchantUsingPOST(bindingWechat);
        call.enqueue(new Callback<ResultFacadeOfstring>() {
            @Override
            public void onResponse(Call<ResultFacadeOfstring> call, Response<ResultFacadeOfstring> response) {
                if (response.isSuccessful()) {
                    Boolean Success = response.body().isSuccess();
                    String message = response.body().getMessage();

                        if (Success) {
                            // Unlike the other success paths in this class, the server message is
                            // passed to the view along with the flag, and the flag is always true
                            // here.
                            mvpView.finishWechatData(Success,message);

                        } else {
                            ToastUtil.getInstance().showToast(response.body().getMessage());
                        }
                    } else {
                        ToastUtil.getInstance().showToast(response.message());
                    }
                }


            @Override
            public void onFailure(Call<ResultFacadeOfstring> call, Throwable t) {
                ToastUtil.getInstance().showToast(t.getMessage());
            }
        });
    }



    /**
     * 获取财务首页的数据
     *
     */
   public void fetchFinanceHomeData( ) {
       RequestFacadeOfstring requestDataType = new RequestFacadeOfstring();
           // As with the withdrawal history, only the token is set and the request carries no
           // data.
           requestDataType.setToken(LkhdManager.getInstance().getToken());

       CompanyControllerApi companyControllerApi = SwaggerUtil.getApiClient().createService(CompanyControllerApi.class);
       Call<ResultFacadeOfResultMinanceHome> call = companyControllerApi.getFinanceHomeUsingPOST(requestDataType);
       call.enqueue(new Callback<ResultFacadeOfResultMinanceHome>() {
           @Override
           public void onResponse(Call<ResultFacadeOfResultMinanceHome> call, Response<ResultFacadeOfResultMinanceHome> response) {
               if (response.isSuccessful()) {
                   Boolean Success = response.body().isSuccess();
                   if (Success) {
                       ResultMinanceHome data = response.body().getData();
                       if (data != null) {
                           // The summary reaches the view only when the data is non-null. A
                           // successful reply without data leaves the view unchanged and shows
                           // nothing.
                           mvpView.finishFinanceHomeData(Success, data);

                       }}
                       else {
                           ToastUtil.getInstance().showToast(response.body().getMessage());
                       }
                   }else{
                       ToastUtil.getInstance().showToast(response.message());
               }
           }
               @Override
           public void onFailure(Call<ResultFacadeOfResultMinanceHome> call, Throwable t) {
               ToastUtil.getInstance().showToast(t.getMessage());
         }
       });
   }

}
