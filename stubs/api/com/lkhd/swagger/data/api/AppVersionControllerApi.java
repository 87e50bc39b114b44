// Stands in for the backend's generated API client (Retrofit service).
package com.lkhd.swagger.data.api;

import com.lkhd.swagger.data.entity.ResultFacadeOfAppVersion;

import retrofit2.Call;
import retrofit2.http.POST;

public interface AppVersionControllerApi {
    @POST("appVersion/getAppVersion")
    Call<ResultFacadeOfAppVersion> getAppVersionUsingPOST();
}
