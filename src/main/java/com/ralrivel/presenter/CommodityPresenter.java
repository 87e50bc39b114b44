/*
 * Loads goods categories, the goods in one category and a goods item's attribute listing, and
 * submits an updated attribute listing, each as one asynchronous POST to the goods API. Every
 * request wraps the current session token from LkhdManager. The view is called back only when the
 * HTTP reply is 2xx and the body's success flag is true, and for the three loads the returned data
 * must also be non-null. Every other outcome produces no view call and no toast.
 * fetchTakeOfOrOnData returns the same RequestTakeOfOrOn type that fetchUpdateTakeData builds, so
 * a loaded listing's fields map onto that method's parameters when it is sent back.
 */
package com.ralrivel.presenter;

import android.util.Log;

import com.ralrivel.base.BasePresenter;
import com.ralrivel.base.LkhdManager;
import com.ralrivel.iview.IViewCommodity;
import com.ralrivel.swaggerclient.SwaggerUtil;
import com.lkhd.swagger.data.api.GoodsControllerApi;
import com.lkhd.swagger.data.entity.Company;
import com.lkhd.swagger.data.entity.GoodsAttribute;
import com.lkhd.swagger.data.entity.PageOfGoods;
import com.lkhd.swagger.data.entity.RequestCategory;
import com.lkhd.swagger.data.entity.RequestFacadeOfRequestCategory;
import com.lkhd.swagger.data.entity.RequestFacadeOfRequestTakeOfOrOn;
import com.lkhd.swagger.data.entity.RequestFacadeOflong;
import com.lkhd.swagger.data.entity.RequestTakeOfOrOn;
import com.lkhd.swagger.data.entity.ResultFacadeOfCompany;
import com.lkhd.swagger.data.entity.ResultFacadeOfPageOfGoods;
import com.lkhd.swagger.data.entity.ResultFacadeOfRequestTakeOfOrOn;
import com.lkhd.swagger.data.entity.ResultFacadeOfstring;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommodityPresenter extends BasePresenter<IViewCommodity> {

    /**
     * Hands the view to BasePresenter; each callback below reaches it through the inherited
     * mvpView field.
     */
    public CommodityPresenter(IViewCommodity mv) {
        super(mv);
    }

    // 获取分类
    public void fetchCategorysData() {
        RequestFacadeOfRequestCategory request = new RequestFacadeOfRequestCategory();
        // The token is read when the call is made, so each request carries whatever token
        // LkhdManager holds at that moment.
        request.setToken(LkhdManager.getInstance().getToken());
        // The category lookup sends no payload, only the token.
        request.setData(null);
        // A new service proxy is created from the shared API client on every call; enqueue returns
        // at once and the result arrives later in this callback.
        SwaggerUtil.getApiClient().createService(GoodsControllerApi.class).getCategorysUsingPOST(request).enqueue(new Callback<ResultFacadeOfCompany>() {
            @Override
            public void onResponse(Call<ResultFacadeOfCompany> call, Response<ResultFacadeOfCompany> response) {
                // A non-2xx reply falls through here with no toast, which differs from
                // CreateCommodityPresenter, where such replies show the HTTP status message.
                if (response.isSuccessful()) {
                    Boolean success = response.body().isSuccess();

                    if (success) {
                        Company data = response.body().getData();

                        if (data != null) {
                            // success is always true on this path, so the flag passed to the view
                            // only confirms that the call went through.
                            mvpView.finishCategorysData(success,data);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultFacadeOfCompany> call, Throwable t) {

            }
        });
    }
    // 获取分类商品列表
    public void fetchCategoryGoodsData(Long categoryId) {
        RequestFacadeOfRequestCategory request = new RequestFacadeOfRequestCategory();
        request.setToken(LkhdManager.getInstance().getToken());
        RequestCategory requestCategory = new RequestCategory();
        requestCategory.setId(categoryId);
        // With page size 5000, a category holding up to 5000 goods fits in this one reply; the
        // method never asks for a later page.
        request.setPageSize(5000);
        request.setData(requestCategory);
        SwaggerUtil.getApiClient().createService(GoodsControllerApi.class).getCategoryGoodsUsingPOST(request).enqueue(new Callback<ResultFacadeOfPageOfGoods>() {
            @Override
            public void onResponse(Call<ResultFacadeOfPageOfGoods> call, Response<ResultFacadeOfPageOfGoods> response) {
                if (response.isSuccessful()) {
                    Boolean success = response.body().isSuccess();

                    if (success) {
                        PageOfGoods data = response.body().getData();

                        if (data != null) {
                            mvpView.finishCategoryGoodsData(success,data);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ResultFacadeOfPageOfGoods> call, Throwable t) {

            }
        });
    }

    // 规格详情
    public void fetchTakeOfOrOnData(Long id) {
        RequestFacadeOflong request = new RequestFacadeOflong();
        request.setToken(LkhdManager.getInstance().getToken());
        // The goods id travels as the bare long payload, with no wrapper object.
        request.setData(id);
        SwaggerUtil.getApiClient().createService(GoodsControllerApi.class).getTakeOffOrOnUsingPOST(request).enqueue(new Callback<ResultFacadeOfRequestTakeOfOrOn>() {
            @Override
            public void onResponse(Call<ResultFacadeOfRequestTakeOfOrOn> call, Response<ResultFacadeOfRequestTakeOfOrOn> response) {
                if (response.isSuccessful()) {
                    Boolean success = response.body().isSuccess();

                    if (success) {
                        RequestTakeOfOrOn data = response.body().getData();

                        if (data != null) {
                            mvpView.finishTakeOfOrOnData(success,data);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ResultFacadeOfRequestTakeOfOrOn> call, Throwable t) {

            }
        });
    }

    // 上下架
    public void fetchUpdateTakeData(Long goodsId, String attributeCategoryName, Long
            attributeCategoryId, List<GoodsAttribute> goodsAttributes) {
        RequestFacadeOfRequestTakeOfOrOn request = new RequestFacadeOfRequestTakeOfOrOn();
        request.setToken(LkhdManager.getInstance().getToken());
        RequestTakeOfOrOn requestTakeOfOrOn = new RequestTakeOfOrOn();
        // All four arguments go into the body as given; nothing here checks them for null.
        requestTakeOfOrOn.setGoodsId(goodsId);
        requestTakeOfOrOn.setAttributeCategoryId(attributeCategoryId);
        requestTakeOfOrOn.setAttributeCategoryName(attributeCategoryName);
        requestTakeOfOrOn.setGoodsAttributes(goodsAttributes);
        request.setData(requestTakeOfOrOn);
        // Logs the outgoing body's string form at info level before the request is sent.
        Log.i("asdjisadnaiojdddd", request.getData() + "");
        SwaggerUtil.getApiClient().createService(GoodsControllerApi.class).updataTakeOffOrOnUsingPOST(request).enqueue(new Callback<ResultFacadeOfstring>() {
            @Override
            public void onResponse(Call<ResultFacadeOfstring> call, Response<ResultFacadeOfstring> response) {
                if (response.isSuccessful()) {
                    Boolean success = response.body().isSuccess();
                    if (success) {
                        // Unlike the three loads, only the success flag is checked here; the
                        // string data in the reply is never read.
                        mvpView.finishUpdateTakeData(success);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultFacadeOfstring> call, Throwable t) {

            }
        });
    }
}
