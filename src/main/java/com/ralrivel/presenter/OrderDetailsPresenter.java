/*
 * Sends the network requests behind an order-details screen for one order: loading the order,
 * loading its OrderOperation list, asking for a refund through WxPayControllerApi or
 * AliPayControllerApi, and setting its state. Each method wraps a small payload with the token
 * held by the LkhdManager singleton, creates the Retrofit service from SwaggerUtil's client and
 * enqueues the call, so it returns before any result exists. Callbacks follow one pattern: a
 * non-2xx status or a false body flag leads to a toast, and only a true flag reaches the view
 * through mvpView from BasePresenter. The presenter keeps no state between calls, so they may be
 * started in any order and their replies may arrive in any order.
 */
package com.ralrivel.presenter;

import android.util.Log;

import com.ralrivel.base.BasePresenter;
import com.ralrivel.base.LkhdManager;
import com.ralrivel.iview.IViewOrderDetails;
import com.ralrivel.swaggerclient.SwaggerUtil;
import com.ralrivel.utils.ToastUtil;
import com.lkhd.swagger.data.api.AliPayControllerApi;
import com.lkhd.swagger.data.api.OrderGoodsControllerApi;
import com.lkhd.swagger.data.api.OrderOperationControllerApi;
import com.lkhd.swagger.data.api.WxPayControllerApi;
import com.lkhd.swagger.data.entity.OrderDetail;
import com.lkhd.swagger.data.entity.OrderOperation;
import com.lkhd.swagger.data.entity.OrderOperationVo;
import com.lkhd.swagger.data.entity.RequestFacadeOfOrderDetail;
import com.lkhd.swagger.data.entity.RequestFacadeOfOrderOperationVo;
import com.lkhd.swagger.data.entity.RequestFacadeOfRequestShopOrderVo;
import com.lkhd.swagger.data.entity.RequestFacadeOfResultUpdateOrder;
import com.lkhd.swagger.data.entity.RequestShopOrderVo;
import com.lkhd.swagger.data.entity.ResultFacadeOfListOfOrderOperation;
import com.lkhd.swagger.data.entity.ResultFacadeOfShopOrderVo;
import com.lkhd.swagger.data.entity.ResultFacadeOfstring;
import com.lkhd.swagger.data.entity.ResultUpdateOrder;
import com.lkhd.swagger.data.entity.ShopOrderVo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds no fields to BasePresenter. Each public method starts one independent asynchronous call and
 * reports only successes to mvpView, while most error paths end in a toast rather than a view
 * callback.
 */
public class OrderDetailsPresenter extends BasePresenter<IViewOrderDetails> {
    public OrderDetailsPresenter(IViewOrderDetails view) {
        super(view);
    }

    /**
     * Loads one order by id. The id is wrapped in an OrderDetail and sent with the token to
     * getOrderDetailUsingPOST, and the returned ShopOrderVo is handed to
     * finishOrderDetailsOneData.
     */
    public void fetchOrderDetailsOneData(Long id) {
        RequestFacadeOfOrderDetail mRequestFacadeOfOrderDetail = new RequestFacadeOfOrderDetail();
        mRequestFacadeOfOrderDetail.setToken(LkhdManager.getInstance().getToken());
        OrderDetail mOrderDetail = new OrderDetail();
        mOrderDetail.setId(id);
        mRequestFacadeOfOrderDetail.setData(mOrderDetail);
        // enqueue returns at once, so the caller cannot read the result when this method returns;
        // the order only becomes available inside the anonymous Callback below.
        SwaggerUtil.getApiClient().createService(OrderGoodsControllerApi.class)
                .getOrderDetailUsingPOST(mRequestFacadeOfOrderDetail)
                .enqueue(new Callback<ResultFacadeOfShopOrderVo>() {
                    @Override
                    public void onResponse(Call<ResultFacadeOfShopOrderVo> call, Response<ResultFacadeOfShopOrderVo> response) {
                        // isSuccessful is true only for HTTP status codes 200 to 299. For any
                        // other status, such as 404, the reason phrase from response.message() is
                        // toasted and the view is not told.
                        if (response.isSuccessful()) {
                            Boolean isSuccess = response.body().isSuccess();
                            // The body's success flag is a second, application-level check: a
                            // reply with status 200 and a false flag toasts the body's message and
                            // never reaches the view.
                            if (isSuccess == true) {
                                ShopOrderVo mShopOrderVo = response.body().getData();
                                // A true flag with null data ends the callback with no toast and
                                // no view call, so the screen keeps whatever it showed before.
                                if (mShopOrderVo != null) {
                                    mvpView.finishOrderDetailsOneData(isSuccess, mShopOrderVo);
                                }

                            } else {
                                ToastUtil.getInstance().showToast(response.body().getMessage());
                            }
                        } else {
                            ToastUtil.getInstance().showToast(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultFacadeOfShopOrderVo> call, Throwable t) {
                        // Transport errors, such as no connection or a timeout, arrive here and
                        // are shown only as the throwable's message; the view is not notified.
                        ToastUtil.getInstance().showToast(t.getMessage());
                    }
                });
    }

    /**
     * Loads the operation records for one order. The id goes into OrderOperationVo.orderId and is
     * posted through addOrderUsingPOST1, whose reply carries a list of OrderOperation that is
     * passed to finishOperationData.
     */
    public void fetchOperationData(Long id) {
        RequestFacadeOfOrderOperationVo mRequestFacadeOfOrderOperationVo = new RequestFacadeOfOrderOperationVo();
        mRequestFacadeOfOrderOperationVo.setToken(LkhdManager.getInstance().getToken());
        OrderOperationVo mOrderOperationVo = new OrderOperationVo();
        mOrderOperationVo.setOrderId(id);
        mRequestFacadeOfOrderOperationVo.setData(mOrderOperationVo);
        SwaggerUtil.getApiClient().createService(OrderOperationControllerApi.class)
                .addOrderUsingPOST1(mRequestFacadeOfOrderOperationVo)
                .enqueue(new Callback<ResultFacadeOfListOfOrderOperation>() {
                    @Override
                    public void onResponse(Call<ResultFacadeOfListOfOrderOperation> call, Response<ResultFacadeOfListOfOrderOperation> response) {
                        if (response.isSuccessful()) {
                            Boolean isSuccess = response.body().isSuccess();
                            if (isSuccess == true) {
                                List<OrderOperation> list = response.body().getData();
                                // Only a true flag with a non-null list calls the view. An empty
                                // list is still non-null and is passed on, so finishOperationData
                                // has to cope with zero entries.
                                if (list != null) {
                                    mvpView.finishOperationData(isSuccess, list);
                                }

                            } else {
                                ToastUtil.getInstance().showToast(response.body().getMessage());
                            }
                        } else {
                            ToastUtil.getInstance().showToast(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultFacadeOfListOfOrderOperation> call, Throwable t) {

                    }
                });
    }

    /**
     * Asks WxPayControllerApi to refund the order with the given id. type is copied into payType
     * without any check.
     */
    public void fetchRefundData(Long id, int type) {
        RequestFacadeOfRequestShopOrderVo mRequestFacadeOfRequestShopOrderVo = new RequestFacadeOfRequestShopOrderVo();
        mRequestFacadeOfRequestShopOrderVo.setToken(LkhdManager.getInstance().getToken());
        RequestShopOrderVo mRequestShopOrderVo = new RequestShopOrderVo();
        mRequestShopOrderVo.setId(id);
        mRequestShopOrderVo.setPayMoney("");
        mRequestShopOrderVo.setPayType(type);
        mRequestFacadeOfRequestShopOrderVo.setData(mRequestShopOrderVo);
        Log.i("sdnjdndndjddd", "" + mRequestFacadeOfRequestShopOrderVo.getData());
        // Same callback pattern as the details load, except that a success carries no data: any
        // true flag triggers finishRefundData, and the string payload of the reply is never read.
        SwaggerUtil.getApiClient().createService(WxPayControllerApi.class)
                .refundUsingPOST1(mRequestFacadeOfRequestShopOrderVo)
                .enqueue(new Callback<ResultFacadeOfstring>() {
                    @Override
                    public void onResponse(Call<ResultFacadeOfstring> call, Response<ResultFacadeOfstring> response) {
                        if (response.isSuccessful()) {
                            Boolean isSuccess = response.body().isSuccess();
                            if (isSuccess == true) {
                                mvpView.finishRefundData(isSuccess);
                            } else {
                                ToastUtil.getInstance().showToast(response.body().getMessage());
                            }
                        } else {
                            ToastUtil.getInstance().showToast(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultFacadeOfstring> call, Throwable t) {
                        ToastUtil.getInstance().showToast(t.getMessage());
                    }
                });
    }

    /**
     * Builds the same request as fetchRefundData, but posts it to AliPayControllerApi. A success
     * is reported through finishRefundAliPayData.
     */
    public void fetchRefundAliPayData(Long id, int type) {
        RequestFacadeOfRequestShopOrderVo mRequestFacadeOfRequestShopOrderVo = new RequestFacadeOfRequestShopOrderVo();
        mRequestFacadeOfRequestShopOrderVo.setToken(LkhdManager.getInstance().getToken());
        RequestShopOrderVo mRequestShopOrderVo = new RequestShopOrderVo();
        mRequestShopOrderVo.setPayMoney("");
        mRequestShopOrderVo.setId(id);
        mRequestShopOrderVo.setPayType(type);
        mRequestFacadeOfRequestShopOrderVo.setData(mRequestShopOrderVo);
        Log.i("sdnjdndndjddd", "" + mRequestFacadeOfRequestShopOrderVo.getData());
        // Only the service class and its method differ from the WxPayControllerApi refund, so any
        // change to the refund payload has to be made in both methods.
        SwaggerUtil.getApiClient().createService(AliPayControllerApi.class)
                .refundUsingPOST(mRequestFacadeOfRequestShopOrderVo)
                .enqueue(new Callback<ResultFacadeOfstring>() {
                    @Override
                    public void onResponse(Call<ResultFacadeOfstring> call, Response<ResultFacadeOfstring> response) {
                        if (response.isSuccessful()) {
                            Boolean isSuccess = response.body().isSuccess();
                            if (isSuccess == true) {
                                mvpView.finishRefundAliPayData(isSuccess);
                            } else {
                                ToastUtil.getInstance().showToast(response.body().getMessage());
                            }
                        } else {
                            ToastUtil.getInstance().showToast(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultFacadeOfstring> call, Throwable t) {
                        ToastUtil.getInstance().showToast(t.getMessage());
                    }
                });
    }

    /**
     * Sets an order to the given state. The state is sent unchanged, with no range check on this
     * side. A success is reported through finishReceiptData.
     */
    public void fetchReceiptData(int state, Long orderId) {
        RequestFacadeOfResultUpdateOrder mRequestFacadeOfResultUpdateOrder = new RequestFacadeOfResultUpdateOrder();
        mRequestFacadeOfResultUpdateOrder.setToken(LkhdManager.getInstance().getToken());
        ResultUpdateOrder mResultUpdateOrder = new ResultUpdateOrder();
        mResultUpdateOrder.setOrderId(orderId);
        mResultUpdateOrder.setState(state);
        mRequestFacadeOfResultUpdateOrder.setData(mResultUpdateOrder);
        // Posts to the same OrderGoodsControllerApi service as the details load, but through
        // updateOrderStateUsingPOST. As with the refunds, the string payload of the reply is
        // ignored.
        SwaggerUtil.getApiClient().createService(OrderGoodsControllerApi.class)
                .updateOrderStateUsingPOST(mRequestFacadeOfResultUpdateOrder)
                .enqueue(new Callback<ResultFacadeOfstring>() {
                    @Override
                    public void onResponse(Call<ResultFacadeOfstring> call, Response<ResultFacadeOfstring> response) {
                        if (response.isSuccessful()) {
                            Boolean isSuccess = response.body().isSuccess();
                            if (isSuccess == true) {
                                // finishReceiptData is the only sign that the change took effect.
                                // No order data is updated here, so any reload of the details has
                                // to be started by the view, for example through
                                // fetchOrderDetailsOneData.
                                mvpView.finishReceiptData(isSuccess);
                            } else {
                                ToastUtil.getInstance().showToast(response.body().getMessage());
                            }
                        } else {
                            ToastUtil.getInstance().showToast(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultFacadeOfstring> call, Throwable t) {
                        ToastUtil.getInstance().showToast(t.getMessage());
                    }
                });
    }
}
