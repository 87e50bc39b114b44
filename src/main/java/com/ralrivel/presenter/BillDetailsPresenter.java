/*
 * Fetches the shop's orders for a given date and passes the resulting page to a bill-details view.
 * fetchGetOrderData wraps the date in a RequestOrders together with the session token, asks for up
 * to 1000 orders in one page, and posts the request asynchronously. A success with data reaches
 * the view. A refusal or HTTP error shows a toast, and a success without data does nothing.
 */
package com.ralrivel.presenter;

import com.ralrivel.base.BasePresenter;
import com.ralrivel.base.LkhdManager;
import com.ralrivel.iview.IViewBillDetails;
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

public class BillDetailsPresenter extends BasePresenter<IViewBillDetails> {

    public BillDetailsPresenter(IViewBillDetails mvpView) {
        super(mvpView);
    }



    /**
     * 获取订单信息
     */
    public void fetchGetOrderData(String timetype) {
        RequestFacadeOfRequestOrders request = new RequestFacadeOfRequestOrders();
        // A page size of 1000 asks for up to 1000 orders in one response. No page number is set
        // and only this single request is made, so the view gets at most the one page the server
        // returns.
        request.setPageSize(1000);
        request.setToken(LkhdManager.getInstance().getToken());
        RequestOrders orders = new RequestOrders();
        // The string argument is sent unchanged as the date-time filter of the order query.
        orders.setDateTime(timetype);
        request.setData(orders);
        OrderGoodsControllerApi orderGoodsControllerApi = SwaggerUtil.getApiClient().createService(OrderGoodsControllerApi.class);
        Call<ResultFacadeOfIPageOfShopOrderVo> call = orderGoodsControllerApi.getOrdersUsingPOST(request);
        call.enqueue(new Callback<ResultFacadeOfIPageOfShopOrderVo>() {
            @Override
            public void onResponse(Call<ResultFacadeOfIPageOfShopOrderVo> call, Response<ResultFacadeOfIPageOfShopOrderVo> response) {
                if (response.isSuccessful()) {
                    Boolean Success = response.body().isSuccess();
                    if (Success) {
                        IPageOfShopOrderVo orderPage = response.body().getData();
                        if (orderPage != null){
                            // Reached only when isSuccess is true and the data is non-null, so the
                            // flag is always true here. A null page is dropped with no toast, and
                            // the view keeps what it showed.
                            mvpView.finishGetOrderData(Success,orderPage);
                        }
                        }
                        else {
                            ToastUtil.getInstance().showToast(response.body().getMessage());
                        }
                    }else{
                        // Used when the HTTP status is outside the 2xx range; the toast shows the
                        // status reason, not a server message.
                        ToastUtil.getInstance().showToast(response.message());
                    }
                }


            @Override
            public void onFailure(Call<ResultFacadeOfIPageOfShopOrderVo> call, Throwable t) {
                ToastUtil.getInstance().showToast(t.getMessage());
            }
        });
    }


}
