// Stands in for the backend's generated API client (Retrofit service).
package com.lkhd.swagger.data.api;

import com.lkhd.swagger.data.entity.RequestFacadeOfCompanyLogin;
import com.lkhd.swagger.data.entity.RequestFacadeOfRequestApplyWithdrawalByCompany;
import com.lkhd.swagger.data.entity.RequestFacadeOfRequestBindMerchant;
import com.lkhd.swagger.data.entity.RequestFacadeOfRequestChangeComAccPwd;
import com.lkhd.swagger.data.entity.RequestFacadeOfRequestRegisterAccount;
import com.lkhd.swagger.data.entity.RequestFacadeOfstring;
import com.lkhd.swagger.data.entity.ResultFacadeOfCompanyAccount;
import com.lkhd.swagger.data.entity.ResultFacadeOfint;
import com.lkhd.swagger.data.entity.ResultFacadeOfstring;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CompanyAccountControllerApi {
    @POST("companyAccount/applyWithdrawalByCompany")
    Call<ResultFacadeOfstring> applyWithdrawalByCompanyUsingPOST(@Body RequestFacadeOfRequestApplyWithdrawalByCompany request);

    @POST("companyAccount/bindMerchant")
    Call<ResultFacadeOfstring> bindMerchantUsingPOST(@Body RequestFacadeOfRequestBindMerchant request);

    @POST("companyAccount/companyLogin")
    Call<ResultFacadeOfCompanyAccount> companyLoginUsingPOST(@Body RequestFacadeOfCompanyLogin request);

    @POST("companyAccount/getResListByUserId")
    Call<ResultFacadeOfint> getResListByUserIdUsingPOST(@Body RequestFacadeOfstring request);

    @POST("companyAccount/registerAccount")
    Call<ResultFacadeOfstring> registerAccountUsingPOST(@Body RequestFacadeOfRequestRegisterAccount request);

    @POST("companyAccount/updateComAccPwd")
    Call<ResultFacadeOfstring> updateComAccPwdUsingPOST(@Body RequestFacadeOfRequestChangeComAccPwd request);
}
