/*
 * Backs the merchant's profile view. It loads the store home data, sets the store's open state,
 * and fetches an integer result from getResListByUserIdUsingPOST. Every request carries the
 * session token from LkhdManager. A finish method on the view is called only when the HTTP status
 * is 2xx and the body's success flag is true; otherwise the server or HTTP message is toasted.
 * Transport failures are toasted by the first two methods and dropped by fetchDriverData.
 */
package com.ralrivel.presenter;

import com.ralrivel.base.BasePresenter;
import com.ralrivel.base.LkhdManager;
import com.ralrivel.iview.IViewMine;
import com.ralrivel.swaggerclient.SwaggerUtil;
import com.ralrivel.utils.ToastUtil;
import com.lkhd.swagger.data.api.CompanyAccountControllerApi;
import com.lkhd.swagger.data.api.CompanyControllerApi;
import com.lkhd.swagger.data.entity.RequestFacadeOfint;
import com.lkhd.swagger.data.entity.RequestFacadeOfstring;
import com.lkhd.swagger.data.entity.ResultFacadeOfResultMyStoreHomeData;
import com.lkhd.swagger.data.entity.ResultFacadeOfint;
import com.lkhd.swagger.data.entity.ResultFacadeOfstring;
import com.lkhd.swagger.data.entity.ResultMyStoreHomeData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MinePresenter extends BasePresenter<IViewMine>{
    public MinePresenter(IViewMine iViewMine) {
        super(iViewMine);
    }

    /**
     * Same request and reply handling as HomePresenter.fetchHomeMerchantData, except that a
     * transport failure shows the exception message as a toast.
     */
    public void fetchMineMerchantData(){
        RequestFacadeOfstring requestFacadeOfstring = new RequestFacadeOfstring();
        requestFacadeOfstring.setToken(LkhdManager.getInstance().getToken());

        SwaggerUtil.getApiClient().createService(CompanyControllerApi.class).getMyStoreHomeDataUsingPOST(requestFacadeOfstring).enqueue(new Callback<ResultFacadeOfResultMyStoreHomeData>() {
            @Override
            public void onResponse(Call<ResultFacadeOfResultMyStoreHomeData> call, Response<ResultFacadeOfResultMyStoreHomeData> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        Boolean Success = response.body().isSuccess();
                        ResultMyStoreHomeData data = response.body().getData();
                        if (data != null) {
                            mvpView.finishMineMerchantData(Success, data);
                        }
                    } else {
                        ToastUtil.getInstance().showToast(response.body().getMessage());
                    }
                } else {
                    ToastUtil.getInstance().showToast(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResultFacadeOfResultMyStoreHomeData> call, Throwable t) {
                ToastUtil.getInstance().showToast(t.getMessage());
            }
        });
    }

     /**
      * isOpen goes into the request data as given, with no range check here. The reply carries
      * only a string, so the view gets just the flag, which is true whenever finishBusinessData is
      * called.
      */
     public void fetchBusinessData(int isOpen){
        RequestFacadeOfint requestFacadeOfint = new RequestFacadeOfint();
        requestFacadeOfint.setToken(LkhdManager.getInstance().getToken());

        requestFacadeOfint.setData(isOpen);

         SwaggerUtil.getApiClient().createService(CompanyControllerApi.class).updateCompanyOpenUsingPOST(requestFacadeOfint).enqueue(new Callback<ResultFacadeOfstring>() {
             @Override
            public void onResponse(Call<ResultFacadeOfstring> call, Response<ResultFacadeOfstring> response) {
                if (response.isSuccessful()){
                    Boolean success=response.body().isSuccess();
                    if (success){
                        mvpView.finishBusinessData(success);
                    }else {
                        ToastUtil.getInstance().showToast(response.body().getMessage());
                    }
                }else {
                    // A non-2xx status shows the HTTP reason text; the view is not told.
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
     * Sends an empty string as data alongside the token. The Integer result, 0 included, reaches
     * finishDriverData only when it is non-null.
     */
    public void fetchDriverData(){
        RequestFacadeOfstring requestFacadeOfstring = new RequestFacadeOfstring();
        requestFacadeOfstring.setToken(LkhdManager.getInstance().getToken());

        requestFacadeOfstring.setData("");
        SwaggerUtil.getApiClient().createService(CompanyAccountControllerApi.class).getResListByUserIdUsingPOST(requestFacadeOfstring).enqueue(new Callback<ResultFacadeOfint>() {
            @Override
            public void onResponse(Call<ResultFacadeOfint> call, Response<ResultFacadeOfint> response) {
                if (response.isSuccessful()) {
                    Boolean success = response.body().isSuccess();
                    if (success) {
                        Integer data = response.body().getData();
                        if (data != null) {
                            mvpView.finishDriverData(success, data);
                        }
                    } else {
                        // This method uses the centred toast, while the others in the class use
                        // the plain one.
                        ToastUtil.getInstance().showCenterToast(response.body().getMessage());
                    }
                }else {
                    ToastUtil.getInstance().showCenterToast(response.message());
                }
            }

            // Unlike the other two methods here, a transport failure shows nothing.
            @Override
            public void onFailure(Call<ResultFacadeOfint> call, Throwable t) {

            }
        });
    }

}
