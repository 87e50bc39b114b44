// Stands in for the backend's generated API client (Retrofit service).
package com.lkhd.swagger.data.api;

import com.lkhd.swagger.data.entity.RequestFacadeOfRequestShopOrderVo;
import com.lkhd.swagger.data.entity.ResultFacadeOfstring;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AliPayControllerApi {
    @POST("aliPay/refund")
    Call<ResultFacadeOfstring> refundUsingPOST(@Body RequestFacadeOfRequestShopOrderVo request);
}
