// Stands in for the backend's generated API client (Retrofit service).
package com.lkhd.swagger.data.api;

import com.lkhd.swagger.data.entity.RequestFacadeOfCompany;
import com.lkhd.swagger.data.entity.RequestFacadeOfint;
import com.lkhd.swagger.data.entity.RequestFacadeOflong;
import com.lkhd.swagger.data.entity.RequestFacadeOfstring;
import com.lkhd.swagger.data.entity.ResultFacadeOfCompany;
import com.lkhd.swagger.data.entity.ResultFacadeOfPageOfCompanyApplyMoney;
import com.lkhd.swagger.data.entity.ResultFacadeOfResultBills;
import com.lkhd.swagger.data.entity.ResultFacadeOfResultMinanceHome;
import com.lkhd.swagger.data.entity.ResultFacadeOfResultMyStoreHomeData;
import com.lkhd.swagger.data.entity.ResultFacadeOfstring;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CompanyControllerApi {
    @POST("company/getBillOfPageByCompanyId")
    Call<ResultFacadeOfResultBills> getBillOfPageByCompanyIdUsingPOST1(@Body RequestFacadeOfstring request);

    @POST("company/getCompanyByPlat")
    Call<ResultFacadeOfCompany> getCompanyByPlatUsingPOST(@Body RequestFacadeOflong request);

    @POST("company/getFinanceHome")
    Call<ResultFacadeOfResultMinanceHome> getFinanceHomeUsingPOST(@Body RequestFacadeOfstring request);

    @POST("company/getMyStoreHomeData")
    Call<ResultFacadeOfResultMyStoreHomeData> getMyStoreHomeDataUsingPOST(@Body RequestFacadeOfstring request);

    @POST("company/getWithdrawalRecords")
    Call<ResultFacadeOfPageOfCompanyApplyMoney> getWithdrawalRecordsUsingPOST(@Body RequestFacadeOfstring request);

    @POST("company/updateCompanyByMerchanets")
    Call<ResultFacadeOfstring> updateCompanyByMerchanetsUsingPOST(@Body RequestFacadeOfCompany request);

    @POST("company/updateCompanyOpen")
    Call<ResultFacadeOfstring> updateCompanyOpenUsingPOST(@Body RequestFacadeOfint request);
}
