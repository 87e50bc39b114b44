// Stands in for the backend's generated API client (Retrofit service).
package com.lkhd.swagger.data.api;

import com.lkhd.swagger.data.entity.RequestFacadeOfOrderDetail;
import com.lkhd.swagger.data.entity.RequestFacadeOfRequestOrders;
import com.lkhd.swagger.data.entity.RequestFacadeOfResultUpdateOrder;
import com.lkhd.swagger.data.entity.ResultFacadeOfIPageOfShopOrderVo;
import com.lkhd.swagger.data.entity.ResultFacadeOfShopOrderVo;
import com.lkhd.swagger.data.entity.ResultFacadeOfstring;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderGoodsControllerApi {
    @POST("orderGoods/getOrderDetail")
    Call<ResultFacadeOfShopOrderVo> getOrderDetailUsingPOST(@Body RequestFacadeOfOrderDetail request);

    @POST("orderGoods/getOrders")
    Call<ResultFacadeOfIPageOfShopOrderVo> getOrdersUsingPOST(@Body RequestFacadeOfRequestOrders request);

    @POST("orderGoods/updateOrderState")
    Call<ResultFacadeOfstring> updateOrderStateUsingPOST(@Body RequestFacadeOfResultUpdateOrder request);
}
