/*
 * Sends goods-category changes to the server for a category-management view. Each of the four
 * public methods builds a GoodsCategory from the caller's name, sort order, description and id. It
 * wraps that category with the current session token and posts it to the same add-or-update
 * endpoint. The methods differ only in the extra fields they set: parent and tree fields when
 * adding, and a status of 2, 0 or 1 otherwise. Each call runs asynchronously through Retrofit. A
 * success flag calls the matching finish method on the view, and every other outcome only shows a
 * toast.
 */
package com.ralrivel.presenter;

import com.ralrivel.base.BasePresenter;
import com.ralrivel.base.LkhdManager;
import com.ralrivel.iview.IViewAddClassfied;
import com.ralrivel.swaggerclient.SwaggerUtil;
import com.ralrivel.utils.ToastUtil;
import com.lkhd.swagger.data.api.GoodsCategoryControllerApi;
import com.lkhd.swagger.data.entity.GoodsCategory;
import com.lkhd.swagger.data.entity.RequestFacadeOfGoodsCategory;
import com.lkhd.swagger.data.entity.ResultFacadeOfstring;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for one IViewAddClassfied. The view given to the constructor is passed to
 * BasePresenter, and the mvpView used below is the target of every finish callback.
 */
public class AddClassifiedPresenter extends BasePresenter<IViewAddClassfied> {

    public AddClassifiedPresenter(IViewAddClassfied mvpView) {
        super(mvpView);
    }



    /**
     * 分类管理添加
     *
     */
    public void fetchAddClassifiedData(String categoryName,int categoryOrder,String describe,Long id) {
        // The token is read from LkhdManager when the call is made, so the request carries
        // whatever token is stored at that moment.
        RequestFacadeOfGoodsCategory request = new RequestFacadeOfGoodsCategory();
        request.setToken(LkhdManager.getInstance().getToken());
        GoodsCategory requestCategory = new GoodsCategory();
        requestCategory.setName(categoryName);
        requestCategory.setSortOrder(categoryOrder);
        requestCategory.setDescribes(describe);
        // Adding always marks the category as a parent with parent id 1 and tree type 1, whatever
        // the caller passes. Only the name, order, description and id come from the arguments.
        requestCategory.setIsParent(true);
        requestCategory.setParentId(1L);
        requestCategory.setTreeType(1);
        // The id is sent as given. The endpoint is the same add-or-update one that the removal and
        // status methods below use.
        requestCategory.setId(id);
        request.setData(requestCategory);
        // A new service proxy is created from the shared API client on every call, and nothing is
        // cached on the presenter.
        GoodsCategoryControllerApi goodsCategoryControllerApi = SwaggerUtil.getApiClient().createService(GoodsCategoryControllerApi.class);
        Call<ResultFacadeOfstring> call = goodsCategoryControllerApi.addOrUpdateUsingPOST1(request);
        // enqueue returns at once and the callback runs later, so the view has not been updated
        // yet when this method returns.
        call.enqueue(new Callback<ResultFacadeOfstring>() {
            @Override
            public void onResponse(Call<ResultFacadeOfstring> call, Response<ResultFacadeOfstring> response) {
                // Only a success flag reaches the view. A refusal shows the server message, an
                // HTTP error the status message and a transport failure (onFailure) its own
                // message, all as centred toasts.
                if (response.isSuccessful()) {
                    Boolean Success = response.body().isSuccess();
                    if (Success) {
                        // The false case goes to the else branch, so the flag passed to the view
                        // is always true here.
                        mvpView.finishAddClassifiedData(Success);
                    } else {
                        ToastUtil.getInstance().showCenterToast(response.body().getMessage());
                    }
                } else {
                    ToastUtil.getInstance().showCenterToast(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResultFacadeOfstring> call, Throwable t) {
                ToastUtil.getInstance().showCenterToast(t.getMessage());

            }
        });
    }



    /**
     * 分类管理删除
     *
     */
    public void fetchRemoveClassifiedData(String categoryName,int categoryOrder,String describe,Long id) {
        // Builds the same request shape as adding, but without the parent and tree fields. Status
        // 2 is what sets this request apart from the others on the shared endpoint.
        RequestFacadeOfGoodsCategory request = new RequestFacadeOfGoodsCategory();
        request.setToken(LkhdManager.getInstance().getToken());
        GoodsCategory requestCategory = new GoodsCategory();
        requestCategory.setName(categoryName);
        requestCategory.setSortOrder(categoryOrder);
        requestCategory.setDescribes(describe);
        // Status 2 here, 0 in fetchLowerClassifiedData and 1 in fetchUpperClassifiedData are the
        // only status values this presenter sends.
        requestCategory.setStatus(2);
        requestCategory.setId(id);
        request.setData(requestCategory);
        GoodsCategoryControllerApi goodsCategoryControllerApi = SwaggerUtil.getApiClient().createService(GoodsCategoryControllerApi.class);
        Call<ResultFacadeOfstring> call = goodsCategoryControllerApi.addOrUpdateUsingPOST1(request);
        call.enqueue(new Callback<ResultFacadeOfstring>() {
            @Override
            public void onResponse(Call<ResultFacadeOfstring> call, Response<ResultFacadeOfstring> response) {
                // Unlike fetchAddClassifiedData, the error paths in this method and the two status
                // methods use showToast, not showCenterToast.
                if (response.isSuccessful()) {
                    Boolean Success = response.body().isSuccess();
                    if (Success) {
                        // This line is only reached with a true flag, so
                        // finishRemoveClassifiedData always receives true.
                        mvpView.finishRemoveClassifiedData(Success);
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
     * 分类管理：状态设为 0
     *
     */
    public void fetchLowerClassifiedData(String categoryName,int categoryOrder,String describe,Long id) {
        RequestFacadeOfGoodsCategory request = new RequestFacadeOfGoodsCategory();
        request.setToken(LkhdManager.getInstance().getToken());
        GoodsCategory requestCategory = new GoodsCategory();
        requestCategory.setName(categoryName);
        requestCategory.setSortOrder(categoryOrder);
        requestCategory.setDescribes(describe);
        // Tree type 1 is set here, as in fetchAddClassifiedData, but not in the removal request or
        // the status-1 request.
        requestCategory.setTreeType(1);
        requestCategory.setStatus(0);
        requestCategory.setId(id);
        request.setData(requestCategory);
        GoodsCategoryControllerApi goodsCategoryControllerApi = SwaggerUtil.getApiClient().createService(GoodsCategoryControllerApi.class);
        Call<ResultFacadeOfstring> call = goodsCategoryControllerApi.addOrUpdateUsingPOST1(request);
        call.enqueue(new Callback<ResultFacadeOfstring>() {
            @Override
            public void onResponse(Call<ResultFacadeOfstring> call, Response<ResultFacadeOfstring> response) {
                if (response.isSuccessful()) {
                    Boolean Success = response.body().isSuccess();
                    if (Success) {
                        // Only reached when isSuccess is true, so finishLowerClassifiedData always
                        // gets true.
                        mvpView.finishLowerClassifiedData(Success);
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
     * 分类管理：状态设为 1
     *
     */
    public void fetchUpperClassifiedData(String categoryName,int categoryOrder,String describe,Long id) {
        RequestFacadeOfGoodsCategory request = new RequestFacadeOfGoodsCategory();
        request.setToken(LkhdManager.getInstance().getToken());
        GoodsCategory requestCategory = new GoodsCategory();
        requestCategory.setName(categoryName);
        requestCategory.setSortOrder(categoryOrder);
        requestCategory.setDescribes(describe);
        // Status 1 and no tree type. Otherwise the body matches the fetchLowerClassifiedData
        // request field for field.
        requestCategory.setStatus(1);
        requestCategory.setId(id);
        request.setData(requestCategory);
        GoodsCategoryControllerApi goodsCategoryControllerApi = SwaggerUtil.getApiClient().createService(GoodsCategoryControllerApi.class);
        Call<ResultFacadeOfstring> call = goodsCategoryControllerApi.addOrUpdateUsingPOST1(request);
        call.enqueue(new Callback<ResultFacadeOfstring>() {
            @Override
            public void onResponse(Call<ResultFacadeOfstring> call, Response<ResultFacadeOfstring> response) {
                if (response.isSuccessful()) {
                    Boolean Success = response.body().isSuccess();
                    if (Success) {
                        // As in the other methods, the view is only ever told true; a false flag
                        // ends in a toast instead.
                        mvpView.finishUpperClassifiedData(Success);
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
