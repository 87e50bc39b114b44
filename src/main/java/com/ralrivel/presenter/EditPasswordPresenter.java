/*
 * Changes the company account password with one asynchronous POST to the company account API. Each
 * call builds a fresh request from the current LkhdManager token, and the presenter keeps no state
 * of its own.
 */
package com.ralrivel.presenter;

import com.ralrivel.base.BasePresenter;
import com.ralrivel.base.LkhdManager;
import com.ralrivel.iview.IViewEditPassword;
import com.ralrivel.swaggerclient.SwaggerUtil;
import com.ralrivel.utils.ToastUtil;
import com.lkhd.swagger.data.api.CompanyAccountControllerApi;
import com.lkhd.swagger.data.entity.RequestChangeComAccPwd;
import com.lkhd.swagger.data.entity.RequestFacadeOfRequestChangeComAccPwd;
import com.lkhd.swagger.data.entity.ResultFacadeOfstring;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditPasswordPresenter extends BasePresenter<IViewEditPassword>{

    /**
     * The view passed here becomes the inherited mvpView that the callback below uses.
     */
    public EditPasswordPresenter(IViewEditPassword mv) {
        super(mv);
    }

    /**
     * Sends the old and new passwords together in one request. When the success flag is true, the
     * view gets finishUpdatePasswordData. A false flag toasts the server message, and a non-2xx
     * reply toasts the HTTP status message, and a failed call toasts its error.
     */
    public void fetchUpdatePasswordData(String oldPassword, String password) {
        RequestFacadeOfRequestChangeComAccPwd request= new RequestFacadeOfRequestChangeComAccPwd();

        // The token is read at call time from the LkhdManager singleton.
        request.setToken(LkhdManager.getInstance().getToken());

        // Both passwords are copied into the body exactly as given. This method does not check
        // whether they are empty or whether they differ; the server's reply decides the outcome.
        RequestChangeComAccPwd changeComAccPwd = new RequestChangeComAccPwd();
        changeComAccPwd.setOldPwd(oldPassword);
        changeComAccPwd.setNewPwd(password);
        request.setData(changeComAccPwd);


        SwaggerUtil.getApiClient().createService(CompanyAccountControllerApi.class).updateComAccPwdUsingPOST(request).enqueue(new Callback<ResultFacadeOfstring>() {
            @Override
            public void onResponse(Call<ResultFacadeOfstring> call, Response<ResultFacadeOfstring> response) {
                if (response.isSuccessful()){
                    Boolean success = response.body().isSuccess();
                    if (success){
                        // The flag passed to the view is always true on this path.
                        mvpView.finishUpdatePasswordData(success);
                    }else {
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
