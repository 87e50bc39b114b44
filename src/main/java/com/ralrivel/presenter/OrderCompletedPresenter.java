/*
 * Loads the page of orders with state value 2 for its view. It matches NewOrderPresenter except
 * for the state and the view callback. finishOrderCompletedData receives true and the page on
 * success, or false and null after a toast on any server, HTTP or transport failure.
 */
package com.ralrivel.presenter;

import com.ralrivel.base.BasePresenter;
import com.ralrivel.base.LkhdManager;
import com.ralrivel.iview.IViewOrdercompleted;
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

public class OrderCompletedPresenter extends BasePresenter<IViewOrdercompleted> {
    public OrderCompletedPresenter(IViewOrdercompleted iViewOrdercompleted) {
        super(iViewOrdercompleted);
    }
    /**
     * Reports through finishOrderCompletedData. A successful reply whose data is null calls
     * nothing, so that is the one case in which the view gets no result.
     */
    public void fetchOrderProgressData() {
        RequestFacadeOfRequestOrders orders=new RequestFacadeOfRequestOrders();
        orders.setToken(LkhdManager.getInstance().getToken());

        RequestOrders requestOrders=new RequestOrders();
        // Only the state differs from the request built in NewOrderPresenter.fetchNewOrderData.
        requestOrders.setState(2);
        orders.setData(requestOrders);
        SwaggerUtil.getApiClient().createService(OrderGoodsControllerApi.class).getOrdersUsingPOST(orders).enqueue(new Callback<ResultFacadeOfIPageOfShopOrderVo>() {
            @Override
            public void onResponse(Call<ResultFacadeOfIPageOfShopOrderVo> call, Response<ResultFacadeOfIPageOfShopOrderVo> response) {
                if (response.isSuccessful()){
                    Boolean success=response.body().isSuccess();
                    if (success){
                        IPageOfShopOrderVo data=response.body().getData();
                        if (data!=null){
                            mvpView.finishOrderCompletedData(success,data);
                        }
                    }else {
                        ToastUtil.getInstance().showToast(response.body().getMessage());
                        // Server rejection: the message is toasted and the view still gets a
                        // result, with a null page.
                        mvpView.finishOrderCompletedData(false, null);
                    }
                }else {
                    ToastUtil.getInstance().showToast(response.message());
                    mvpView.finishOrderCompletedData(false, null);
                }
            }

            @Override
            public void onFailure(Call<ResultFacadeOfIPageOfShopOrderVo> call, Throwable t) {
                // Transport failures follow the same toast-then-(false, null) path as server
                // errors.
                ToastUtil.getInstance().showToast(t.getMessage());
                mvpView.finishOrderCompletedData(false, null);
            }
        });
    }
}
