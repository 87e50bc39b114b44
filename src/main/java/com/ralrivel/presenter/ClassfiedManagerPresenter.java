/*
 * Loads the company's goods categories for a category-management view. fetchClassifiedData sends
 * only the session token, with the data field set to null, to the goods controller. A successful
 * reply that carries data passes the returned Company to the view. Refusals, HTTP errors and
 * transport failures appear as centred toasts.
 */
package com.ralrivel.presenter;

import com.ralrivel.base.BasePresenter;
import com.ralrivel.base.LkhdManager;
import com.ralrivel.iview.IViewClassfiedManager;
import com.ralrivel.swaggerclient.SwaggerUtil;
import com.ralrivel.utils.ToastUtil;
import com.lkhd.swagger.data.api.GoodsControllerApi;
import com.lkhd.swagger.data.entity.Company;
import com.lkhd.swagger.data.entity.RequestFacadeOfRequestCategory;
import com.lkhd.swagger.data.entity.ResultFacadeOfCompany;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassfiedManagerPresenter extends BasePresenter<IViewClassfiedManager> {

    public ClassfiedManagerPresenter(IViewClassfiedManager mvpView) {
        super(mvpView);
    }



    /**
     * 获取分类列表的数据
     *
     */
    public void fetchClassifiedData() {
         RequestFacadeOfRequestCategory request = new RequestFacadeOfRequestCategory();
        request.setToken(LkhdManager.getInstance().getToken());
         // The data is set to null explicitly, so the request carries only the token and no
         // category criteria.
         request.setData(null);
        GoodsControllerApi goodsControllerApi = SwaggerUtil.getApiClient().createService(GoodsControllerApi.class);
        Call<ResultFacadeOfCompany> call = goodsControllerApi.getCategorysUsingPOST(request);
        call.enqueue(new Callback<ResultFacadeOfCompany>() {
            @Override
            public void onResponse(Call<ResultFacadeOfCompany> call, Response<ResultFacadeOfCompany> response) {
                if (response.isSuccessful()) {
                    Boolean Success = response.body().isSuccess();
                    if (Success) {
                        Company company = response.body().getData();
                        if (company != null){
                            // The reply is typed as a Company rather than a category list and is
                            // passed to the view whole. The flag is always true at this point, and
                            // null data reaches neither the view nor a toast.
                            mvpView.finishClassifiedData(Success,company);

                        }
                    }else{
                        ToastUtil.getInstance().showCenterToast(response.body().getMessage());
                    }
                }else{
                    ToastUtil.getInstance().showCenterToast(response.message());
                }


            }

            @Override
            public void onFailure(Call<ResultFacadeOfCompany> call, Throwable t) {
                ToastUtil.getInstance().showCenterToast(t.getMessage());
            }
        });
    }



}
