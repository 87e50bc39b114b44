// Stands in for the backend's generated API client (Retrofit service).
package com.lkhd.swagger.data.api;

import com.lkhd.swagger.data.entity.RequestFacadeOfGoodsNewVo;
import com.lkhd.swagger.data.entity.RequestFacadeOfRequestCategory;
import com.lkhd.swagger.data.entity.RequestFacadeOfRequestTakeOfOrOn;
import com.lkhd.swagger.data.entity.RequestFacadeOfUpdateGoodsState;
import com.lkhd.swagger.data.entity.RequestFacadeOflong;
import com.lkhd.swagger.data.entity.ResultFacadeOfCompany;
import com.lkhd.swagger.data.entity.ResultFacadeOfGoodsNewVo;
import com.lkhd.swagger.data.entity.ResultFacadeOfPageOfGoods;
import com.lkhd.swagger.data.entity.ResultFacadeOfRequestTakeOfOrOn;
import com.lkhd.swagger.data.entity.ResultFacadeOfstring;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GoodsControllerApi {
    @POST("goods/addAndUpdateGoods")
    Call<ResultFacadeOfstring> addAndUpdateGoodsUsingPOST(@Body RequestFacadeOfGoodsNewVo request);

    @POST("goods/delGoodsById")
    Call<ResultFacadeOfstring> delGoodsByIdUsingPOST(@Body RequestFacadeOfUpdateGoodsState request);

    @POST("goods/getCategoryGoods")
    Call<ResultFacadeOfPageOfGoods> getCategoryGoodsUsingPOST(@Body RequestFacadeOfRequestCategory request);

    @POST("goods/getCategorys")
    Call<ResultFacadeOfCompany> getCategorysUsingPOST(@Body RequestFacadeOfRequestCategory request);

    @POST("goods/getGoodsOne")
    Call<ResultFacadeOfGoodsNewVo> getGoodsOneUsingPOST(@Body RequestFacadeOflong request);

    @POST("goods/getTakeOffOrOn")
    Call<ResultFacadeOfRequestTakeOfOrOn> getTakeOffOrOnUsingPOST(@Body RequestFacadeOflong request);

    @POST("goods/updataTakeOffOrOn")
    Call<ResultFacadeOfstring> updataTakeOffOrOnUsingPOST(@Body RequestFacadeOfRequestTakeOfOrOn request);
}
