/*
 * Loads the company's bill summary for one time period and hands it to a bills view.
 * fetchAllBillsListData wraps the period string and the session token in a request and posts it
 * asynchronously through the company controller. A successful reply that carries data calls the
 * view. A refusal or HTTP error shows a toast with the server message or the HTTP status message.
 */
package com.ralrivel.presenter;

import com.ralrivel.base.BasePresenter;
import com.ralrivel.base.LkhdManager;
import com.ralrivel.iview.IViewAllBills;
import com.ralrivel.swaggerclient.SwaggerUtil;
import com.ralrivel.utils.ToastUtil;
import com.lkhd.swagger.data.api.CompanyControllerApi;
import com.lkhd.swagger.data.entity.RequestFacadeOfstring;
import com.lkhd.swagger.data.entity.ResultBills;
import com.lkhd.swagger.data.entity.ResultFacadeOfResultBills;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllBillsPresenter extends BasePresenter<IViewAllBills> {

    public AllBillsPresenter(IViewAllBills mvpView) {
        super(mvpView);
    }



    /**
     * 获取所有账单列表的数据
     */
    public void fetchAllBillsListData(String timetype) {
        // The token is read from LkhdManager at call time, and the period string goes in as the
        // request data unchanged; nothing here checks its format before sending.
        RequestFacadeOfstring requestDataType = new RequestFacadeOfstring();
        requestDataType.setToken(LkhdManager.getInstance().getToken());
        requestDataType.setData(timetype);
        // A fresh service proxy is created from the shared client each time this method runs.
        CompanyControllerApi companyControllerApi = SwaggerUtil.getApiClient().createService(CompanyControllerApi.class);
        Call<ResultFacadeOfResultBills> call = companyControllerApi.getBillOfPageByCompanyIdUsingPOST1(requestDataType);
        call.enqueue(new Callback<ResultFacadeOfResultBills>() {
            @Override
            public void onResponse(Call<ResultFacadeOfResultBills> call, Response<ResultFacadeOfResultBills> response) {
                if (response.isSuccessful()) {
                    Boolean Success = response.body().isSuccess();
                    if (Success) {
                        // After a success, null data reaches neither the view nor a toast, so the
                        // view keeps what it showed before. A transport failure in onFailure is
                        // shown as a toast.
                        ResultBills dataBills = response.body().getData();
                        if (dataBills != null){
                            // The flag is always true on this path, because the false case goes to
                            // the toast branch.
                            mvpView.finishAllBillsListData(Success, dataBills);
                        }
                    } else {
                        ToastUtil.getInstance().showToast(response.body().getMessage());
                    }
                } else {
                    // response.message() is the HTTP status reason, used when the server answered
                    // outside the 2xx range.
                    ToastUtil.getInstance().showToast(response.message());
                }
            }


            @Override
            public void onFailure(Call<ResultFacadeOfResultBills> call, Throwable t) {
                ToastUtil.getInstance().showToast(t.getMessage());
            }
        });
    }

}
