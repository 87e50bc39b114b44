/*
 * Loads the finance home summary with one POST to the company API and hands the returned
 * ResultMinanceHome to the view. Failures reported by the server show a toast, and a network
 * failure is ignored.
 */
package com.ralrivel.presenter;

import com.ralrivel.base.BasePresenter;
import com.ralrivel.base.LkhdManager;
import com.ralrivel.iview.IViewFinance;
import com.ralrivel.swaggerclient.SwaggerUtil;
import com.ralrivel.utils.ToastUtil;
import com.lkhd.swagger.data.api.CompanyControllerApi;
import com.lkhd.swagger.data.entity.RequestFacadeOfstring;
import com.lkhd.swagger.data.entity.ResultFacadeOfResultMinanceHome;
import com.lkhd.swagger.data.entity.ResultMinanceHome;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FinancePresenter extends BasePresenter<IViewFinance>{

    public FinancePresenter(IViewFinance mv) {
        super(mv);
    }

    public void fetchFinanceHomeData() {
        RequestFacadeOfstring request = new RequestFacadeOfstring();
        // Only the token is set and no data payload is added, so the token is the only input this
        // request carries.
        request.setToken(LkhdManager.getInstance().getToken());
        SwaggerUtil.getApiClient().createService(CompanyControllerApi.class).getFinanceHomeUsingPOST(request) .enqueue(new Callback<ResultFacadeOfResultMinanceHome>() {
            @Override
            public void onResponse(Call<ResultFacadeOfResultMinanceHome> call, Response<ResultFacadeOfResultMinanceHome> response) {
                if (response.isSuccessful()){
                    Boolean success = response.body().isSuccess();
                    if (success){
                        ResultMinanceHome data = response.body().getData();
                        // A true success flag with null data ends silently, with no view call and
                        // no toast. A false flag or a non-2xx reply, by contrast, toasts a
                        // message.
                        if (data!=null){
                            mvpView.finishFinanceHomeData(success,data);
                        }
                    }else {
                        ToastUtil.getInstance().showToast(response.body().getMessage());
                    }
                } else {
                    ToastUtil.getInstance().showToast(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResultFacadeOfResultMinanceHome> call, Throwable t) {

            }
        });
    }
}
