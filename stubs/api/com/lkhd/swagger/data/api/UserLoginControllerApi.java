// Stands in for the backend's generated API client (Retrofit service).
package com.lkhd.swagger.data.api;

import com.lkhd.swagger.data.entity.RequestFacadeOfRequestLoginUser;
import com.lkhd.swagger.data.entity.ResultFacadeOfResponseLogin;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserLoginControllerApi {
    @POST("userLogin/login")
    Call<ResultFacadeOfResponseLogin> loginUsingPOST(@Body RequestFacadeOfRequestLoginUser request);
}
