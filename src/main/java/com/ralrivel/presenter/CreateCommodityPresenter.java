/*
 * Backs the create-and-edit goods screen. It loads a goods item's picture inventory page, uploads
 * a Base64 image and gets back its URL, loads the categories and a single goods record, saves a
 * goods record, and changes a goods item's state. Each method builds a request that holds the
 * current LkhdManager token and its payload, enqueues one POST, and calls the matching finish
 * method on the view when the reply succeeds. The presenter keeps no state of its own between
 * calls.
 */
package com.ralrivel.presenter;

import android.util.Log;

import com.ralrivel.base.BasePresenter;
import com.ralrivel.base.LkhdManager;
import com.ralrivel.iview.IViewCreateCommodity;
import com.ralrivel.swaggerclient.SwaggerUtil;
import com.ralrivel.utils.ToastUtil;
import com.lkhd.swagger.data.api.GoodsControllerApi;
import com.lkhd.swagger.data.api.GoodsPicInvControllerApi;
import com.lkhd.swagger.data.api.UploadControllerApi;
import com.lkhd.swagger.data.entity.Company;
import com.lkhd.swagger.data.entity.GoodsAttribute;
import com.lkhd.swagger.data.entity.GoodsCategoryRelation;
import com.lkhd.swagger.data.entity.GoodsNewVo;
import com.lkhd.swagger.data.entity.PageOfGoodsPicInv;
import com.lkhd.swagger.data.entity.RequestFacadeOfGoodsNewVo;
import com.lkhd.swagger.data.entity.RequestFacadeOfRequestCategory;
import com.lkhd.swagger.data.entity.RequestFacadeOfRequestUploadVo;
import com.lkhd.swagger.data.entity.RequestFacadeOfUpdateGoodsState;
import com.lkhd.swagger.data.entity.RequestFacadeOflong;
import com.lkhd.swagger.data.entity.RequestFacadeOfstring;
import com.lkhd.swagger.data.entity.RequestUploadVo;
import com.lkhd.swagger.data.entity.ResultFacadeOfCompany;
import com.lkhd.swagger.data.entity.ResultFacadeOfGoodsNewVo;
import com.lkhd.swagger.data.entity.ResultFacadeOfPageOfGoodsPicInv;
import com.lkhd.swagger.data.entity.ResultFacadeOfUrlModel;
import com.lkhd.swagger.data.entity.ResultFacadeOfstring;
import com.lkhd.swagger.data.entity.UpdateGoodsState;
import com.lkhd.swagger.data.entity.UrlModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for creating and editing goods. Unlike CommodityPresenter, most calls here toast the
 * server message when the success flag is false and the HTTP status message on a non-2xx response.
 * fetchGetGoodsOneData shows neither.
 */
public class CreateCommodityPresenter extends BasePresenter<IViewCreateCommodity> {

    /**
     * mvpView, which every callback in this class uses, is inherited from BasePresenter.
     */
    public CreateCommodityPresenter(IViewCreateCommodity mv) {
        super(mv);
    }

    public void fetchPageListData(String id) {
        RequestFacadeOfstring request = new RequestFacadeOfstring();
        request.setToken(LkhdManager.getInstance().getToken());
        // The id is sent as a string payload, whereas fetchGetGoodsOneData sends its id as a long.
        request.setData(id);
        SwaggerUtil.getApiClient().createService(GoodsPicInvControllerApi.class).getGoodsInvsUsingPOST(request).enqueue(new Callback<ResultFacadeOfPageOfGoodsPicInv>() {
            @Override
            public void onResponse(Call<ResultFacadeOfPageOfGoodsPicInv> call, Response<ResultFacadeOfPageOfGoodsPicInv> response) {
                if (response.isSuccessful()) {
                    Boolean success = response.body().isSuccess();

                    if (success) {
                        PageOfGoodsPicInv data = response.body().getData();

                        // A successful reply with null data reaches neither the view nor a toast.
                        if (data != null) {
                            mvpView.finishPageListData(success,data);
                        }
                    }else {
                        ToastUtil.getInstance().showToast(response.body().getMessage());
                    }
                } else {
                    ToastUtil.getInstance().showToast(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResultFacadeOfPageOfGoodsPicInv> call, Throwable t) {

            }
        });
    }

    /**
     * @param base64 Base64 编码的图片
     */
    public void uploadHeadImg(String base64) {
        final String token = LkhdManager.getInstance().getToken();
        RequestFacadeOfRequestUploadVo request = new RequestFacadeOfRequestUploadVo();
        request.setToken(token);
        RequestUploadVo requestUploadVo = new RequestUploadVo();
        // The whole image travels as one Base64 string inside the request body.
        requestUploadVo.setBase64(base64);
        request.setData(requestUploadVo);
        SwaggerUtil.getApiClient().createService(UploadControllerApi.class).uploadBase64UsingPOST(request).enqueue(new Callback<ResultFacadeOfUrlModel>() {
            @Override
            public void onResponse(Call<ResultFacadeOfUrlModel> call, final Response<ResultFacadeOfUrlModel> response) {
                // This callback decides on the returned data alone and never reads the success
                // flag. A 2xx reply that carries a UrlModel goes to the view, while one without
                // data toasts the server message.
                if (response.isSuccessful()) {
                    UrlModel data = response.body().getData();
                    if (data != null) {
                        // This is the only callback in the file that checks mvpView for null
                        // before calling it.
                        if (mvpView != null) {
                            mvpView.finishUploadHeadImg(data);
                        }
                    } else {
                        ToastUtil.getInstance().showToast(response.body().getMessage());
                    }
                } else {
                    ToastUtil.getInstance().showToast(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResultFacadeOfUrlModel> call, Throwable t) {
            }
        });
    }

    // 新增或修改商品
    public void fetchCommodityData(Long adminId, Long attributeCategoryId, Long companyId, Long id, String goodsName, String goodsDetails,
                                   String goodsSmallPic, String attributeCategoryName, List<GoodsCategoryRelation>goodsCategoryRelations,List<GoodsAttribute>goodsAttributes) {
        RequestFacadeOfGoodsNewVo request = new RequestFacadeOfGoodsNewVo();
        request.setToken(LkhdManager.getInstance().getToken());
        // A single GoodsNewVo carries every field. Each parameter is copied unchanged to its
        // setter, and adminId is stored as the creating admin's id.
        GoodsNewVo requestAdminCompanyGoods = new GoodsNewVo();
        requestAdminCompanyGoods.setId(id);
        requestAdminCompanyGoods.setAttributeCategoryId(attributeCategoryId);
        requestAdminCompanyGoods.setCompanyId(companyId);
        requestAdminCompanyGoods.setCreatedAdminId(adminId);
        requestAdminCompanyGoods.setGoodsName(goodsName);
        requestAdminCompanyGoods.setGoodsDetails(goodsDetails);
        requestAdminCompanyGoods.setGoodsSamllPic(goodsSmallPic);
        requestAdminCompanyGoods.setAttributeCategoryName(attributeCategoryName);
        requestAdminCompanyGoods.setGoodsCategoryRelations(goodsCategoryRelations);
        requestAdminCompanyGoods.setGoodsAttributes(goodsAttributes);
        request.setData(requestAdminCompanyGoods);
        // Logs the body's string form at info level before sending.
        Log.i("ujuijuijuiojio", request.getData() + "");
        SwaggerUtil.getApiClient().createService(GoodsControllerApi.class).addAndUpdateGoodsUsingPOST(request).enqueue(new Callback<ResultFacadeOfstring>() {
            @Override
            public void onResponse(Call<ResultFacadeOfstring> call, Response<ResultFacadeOfstring> response) {
                if (response.isSuccessful()) {
                    Boolean success = response.body().isSuccess();

                    if (success) {
                        // The view receives only the success flag; the string data in the reply is
                        // not passed on.
                        mvpView.finishCommodityData(success);
                    }else {
                        ToastUtil.getInstance().showToast(response.body().getMessage());
                    }
                } else {
                    ToastUtil.getInstance().showToast(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResultFacadeOfstring> call, Throwable t) {
                // A network or conversion failure is shown here as a toast of the throwable's
                // message. No other onFailure in this class does this; each of them does nothing.
                ToastUtil.getInstance().showToast(t.getMessage());
            }
        });
    }

    // 获取分类
    public void fetchClassifiedData() {
        // Uses the same category endpoint as CommodityPresenter.fetchCategorysData, but errors
        // appear as centred toasts.
        RequestFacadeOfRequestCategory request = new RequestFacadeOfRequestCategory();
        request.setToken(LkhdManager.getInstance().getToken());
        request.setData(null);
        SwaggerUtil.getApiClient().createService(GoodsControllerApi.class).getCategorysUsingPOST(request).enqueue(new Callback<ResultFacadeOfCompany>() {
            @Override
            public void onResponse(Call<ResultFacadeOfCompany> call, Response<ResultFacadeOfCompany> response) {
                if (response.isSuccessful()) {
                    Boolean success = response.body().isSuccess();

                    if (success) {
                        Company data = response.body().getData();

                        if (data != null) {
                            mvpView.finishClassifiedData(success,data);
                        }
                    }else {
                        ToastUtil.getInstance().showCenterToast(response.body().getMessage());
                    }
                } else {
                    ToastUtil.getInstance().showCenterToast(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResultFacadeOfCompany> call, Throwable t) {

            }
        });
    }

    // 删除
    public void fetchRemoveCommodityData(Long id, int status) {
        RequestFacadeOfUpdateGoodsState request = new RequestFacadeOfUpdateGoodsState();
        request.setToken(LkhdManager.getInstance().getToken());
        // The goods id and the caller's int status are packed into one UpdateGoodsState. The
        // status is sent as the goods state with no range check here, so the caller chooses its
        // value.
        UpdateGoodsState updateGoodsState = new UpdateGoodsState();
        updateGoodsState.setGoodsId(id);
        updateGoodsState.setGoodsState(status);
        request.setData(updateGoodsState);
        SwaggerUtil.getApiClient().createService(GoodsControllerApi.class).delGoodsByIdUsingPOST(request).enqueue(new Callback<ResultFacadeOfstring>() {
            @Override
            public void onResponse(Call<ResultFacadeOfstring> call, Response<ResultFacadeOfstring> response) {
                if (response.isSuccessful()) {
                    Boolean success = response.body().isSuccess();

                    if (success) {
                        // The view gets only the flag, which is always true here, and the reply's
                        // string data is dropped.
                        mvpView.finishRemoveCommodityData(success);
                    }else {
                        ToastUtil.getInstance().showToast(response.body().getMessage());
                    }
                } else {
                    ToastUtil.getInstance().showToast(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResultFacadeOfstring> call, Throwable t) {

            }
        });
    }

    // 获取单个商品数据
    public void fetchGetGoodsOneData(Long id) {
        // Fetches one goods record by its long id. The GoodsNewVo in the reply has the same shape
        // that fetchCommodityData builds, so the view can fill its form from it and save the
        // record back.
        RequestFacadeOflong request = new RequestFacadeOflong();
        request.setToken(LkhdManager.getInstance().getToken());
        request.setData(id);
        SwaggerUtil.getApiClient().createService(GoodsControllerApi.class).getGoodsOneUsingPOST(request).enqueue(new Callback<ResultFacadeOfGoodsNewVo>() {
            @Override
            public void onResponse(Call<ResultFacadeOfGoodsNewVo> call, Response<ResultFacadeOfGoodsNewVo> response) {

                if (response.isSuccessful()) {

                    Boolean success = response.body().isSuccess();

                    if (success) {
                        GoodsNewVo data = response.body().getData();
                        // A successful reply without data ends silently, matching this method's
                        // lack of any toast.
                        if (data != null) {
                            mvpView.finishGetGoodsOneData(success,data);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultFacadeOfGoodsNewVo> call, Throwable t) {

            }
        });
    }
}
