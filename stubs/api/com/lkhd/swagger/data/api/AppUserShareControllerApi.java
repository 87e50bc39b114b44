// Stands in for the backend's generated API client (Retrofit service).
package com.lkhd.swagger.data.api;

import com.lkhd.swagger.data.entity.RequestFacadeOfAppShareVo;
import com.lkhd.swagger.data.entity.ResultFacadeOfAppUsualShare;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AppUserShareControllerApi {
    @POST("appUserShare/getShareUrl")
    Call<ResultFacadeOfAppUsualShare> getShareUrlUsingPOST(@Body RequestFacadeOfAppShareVo request);
}
