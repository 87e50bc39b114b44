// Stands in for the backend's generated API client (Retrofit service).
package com.lkhd.swagger.data.api;

import com.lkhd.swagger.data.entity.RequestFacadeOfRequestUploadVo;
import com.lkhd.swagger.data.entity.ResultFacadeOfUrlModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UploadControllerApi {
    @POST("upload/uploadBase64")
    Call<ResultFacadeOfUrlModel> uploadBase64UsingPOST(@Body RequestFacadeOfRequestUploadVo request);
}
