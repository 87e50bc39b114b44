// Stands in for the backend's generated API client (Retrofit service).
package com.lkhd.swagger.data.api;

import com.lkhd.swagger.data.entity.RequestFacadeOfstring;
import com.lkhd.swagger.data.entity.ResultFacadeOfPageOfGoodsPicInv;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GoodsPicInvControllerApi {
    @POST("goodsPicInv/getGoodsInvs")
    Call<ResultFacadeOfPageOfGoodsPicInv> getGoodsInvsUsingPOST(@Body RequestFacadeOfstring request);
}
