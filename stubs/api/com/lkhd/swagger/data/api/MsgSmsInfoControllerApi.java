// Stands in for the backend's generated API client (Retrofit service).
package com.lkhd.swagger.data.api;

import com.lkhd.swagger.data.entity.RequestFacadeOfLkhdAppQuery;
import com.lkhd.swagger.data.entity.ResultFacadeOfLkhdAppResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MsgSmsInfoControllerApi {
    @POST("msgSmsInfo/sendVerifyCode")
    Call<ResultFacadeOfLkhdAppResult> sendVerifyCodeUsingPOST(@Body RequestFacadeOfLkhdAppQuery request);
}
