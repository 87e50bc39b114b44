/*
 * Fetches one page of orders filtered by a fixed state through getOrdersUsingPOST and hands the
 * page to the view. Unlike the other presenters here, it also reports failures to the view,
 * passing false and a null page. The request carries only the token and the state.
 */
package com.ralrivel.presenter;

import com.ralrivel.base.BasePresenter;
import com.ralrivel.base.LkhdManager;
import com.ralrivel.iview.IVieworderPrgress;
import com.ralrivel.swaggerclient.SwaggerUtil;
import com.ralrivel.utils.ToastUtil;
import com.lkhd.swagger.data.api.OrderGoodsControllerApi;
import com.lkhd.swagger.data.entity.IPageOfShopOrderVo;
import com.lkhd.swagger.data.entity.RequestFacadeOfRequestOrders;
import com.lkhd.swagger.data.entity.RequestOrders;
import com.lkhd.swagger.data.entity.ResultFacadeOfIPageOfShopOrderVo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderProgressPresenter extends BasePresenter<IVieworderPrgress> {
    public OrderProgressPresenter(IVieworderPrgress view) {
        super(view);
    }


    /**
     * Requests the order page for one fixed state. No page number or page size is set on the
     * request. The view gets the page on a true success flag and a non-null page, and false on a
     * failed load.
     */
    public void fetchOrderProgressData() {
        RequestFacadeOfRequestOrders mRequestFacadeOfRequestOrders = new RequestFacadeOfRequestOrders();
        mRequestFacadeOfRequestOrders.setToken(LkhdManager.getInstance().getToken());
        RequestOrders mRequestOrders = new RequestOrders();
        // The filter state is hard-coded, so every call asks for the same set of orders. A caller
        // cannot choose another state without changing this line.
        mRequestOrders.setState(4);
        mRequestFacadeOfRequestOrders.setData(mRequestOrders);

        SwaggerUtil.getApiClient().createService(OrderGoodsControllerApi.class)
                .getOrdersUsingPOST(mRequestFacadeOfRequestOrders)
                .enqueue(new Callback<ResultFacadeOfIPageOfShopOrderVo>() {
                    @Override
                    public void onResponse(Call<ResultFacadeOfIPageOfShopOrderVo> call, Response<ResultFacadeOfIPageOfShopOrderVo> response) {
                        if (response.isSuccessful()) {
                            Boolean isSuccess = response.body().isSuccess();
                            if (isSuccess == true) {
                                IPageOfShopOrderVo mIPageOfShopOrderVo = response.body().getData();
                                // A true flag with a null page returns without any view call. This
                                // is the only outcome of the request in which
                                // finishOrderProgressData is never called.
                                if (mIPageOfShopOrderVo != null) {
                                    mvpView.finishOrderProgressData(isSuccess,mIPageOfShopOrderVo);
                                }

                            } else {
                                ToastUtil.getInstance().showToast(response.body().getMessage());
                                // Each failure branch, including the two below, passes false with
                                // a null page, so the view must check the flag before it touches
                                // the page.
                                mvpView.finishOrderProgressData(false, null);
                            }
                        } else {
                            ToastUtil.getInstance().showToast(response.message());
                            mvpView.finishOrderProgressData(false, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultFacadeOfIPageOfShopOrderVo> call, Throwable t) {
                        ToastUtil.getInstance().showToast(t.getMessage());
                        mvpView.finishOrderProgressData(false, null);
                    }
                });
    }
}
