// Stands in for the backend's generated API client (Retrofit service).
package com.lkhd.swagger.data.api;

import com.lkhd.swagger.data.entity.RequestFacadeOfOrderOperationVo;
import com.lkhd.swagger.data.entity.ResultFacadeOfListOfOrderOperation;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderOperationControllerApi {
    @POST("orderOperation/addOrder")
    Call<ResultFacadeOfListOfOrderOperation> addOrderUsingPOST1(@Body RequestFacadeOfOrderOperationVo request);
}
