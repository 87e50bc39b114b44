/*
 * Backs a store-details screen with three asynchronous requests: loading the company for the
 * current token, saving edited company fields, and uploading a Base64 image that comes back as a
 * UrlModel. Each request wraps its payload with the LkhdManager token, creates a Retrofit service
 * from SwaggerUtil's client and enqueues the call. Successes go to mvpView and errors are shown as
 * toasts. The upload checks only the HTTP status and whether data is present, and does not read
 * the body's success flag, unlike the other two requests.
 */
package com.ralrivel.presenter;

import android.util.Log;

import com.ralrivel.base.BasePresenter;
import com.ralrivel.base.LkhdManager;
import com.ralrivel.iview.IViewStoreDetails;
import com.ralrivel.swaggerclient.SwaggerUtil;
import com.ralrivel.utils.ToastUtil;
import com.lkhd.swagger.data.api.CompanyControllerApi;
import com.lkhd.swagger.data.api.UploadControllerApi;
import com.lkhd.swagger.data.entity.Company;
import com.lkhd.swagger.data.entity.RequestFacadeOfCompany;
import com.lkhd.swagger.data.entity.RequestFacadeOfRequestUploadVo;
import com.lkhd.swagger.data.entity.RequestFacadeOflong;
import com.lkhd.swagger.data.entity.RequestUploadVo;
import com.lkhd.swagger.data.entity.ResultFacadeOfCompany;
import com.lkhd.swagger.data.entity.ResultFacadeOfUrlModel;
import com.lkhd.swagger.data.entity.ResultFacadeOfstring;
import com.lkhd.swagger.data.entity.UrlModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreDetailsPresenter extends BasePresenter<IViewStoreDetails> {
    public StoreDetailsPresenter(IViewStoreDetails view) {
        super(view);
    }

    /**
     * The facade holds only the token and no data, so the token is the only input this request
     * carries. A true flag together with a non-null Company reaches finishCompanyByPlatData.
     */
    public void fetchCompanyByPlatData() {

        RequestFacadeOflong mRequestFacadeOflong = new RequestFacadeOflong();
        mRequestFacadeOflong.setToken(LkhdManager.getInstance().getToken());
        SwaggerUtil.getApiClient().createService(CompanyControllerApi.class)
                .getCompanyByPlatUsingPOST(mRequestFacadeOflong)
                .enqueue(new Callback<ResultFacadeOfCompany>() {
                    @Override
                    public void onResponse(Call<ResultFacadeOfCompany> call, Response<ResultFacadeOfCompany> response) {
                        if (response.isSuccessful()) {
                            Boolean isSuccess = response.body().isSuccess();
                            if (isSuccess == true) {
                                Company mCompany = response.body().getData();
                                if (mCompany != null) {
                                    mvpView.finishCompanyByPlatData(isSuccess, mCompany);
                                }

                            } else {
                                ToastUtil.getInstance().showToast(response.body().getMessage());
                            }
                        } else {
                            ToastUtil.getInstance().showToast(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultFacadeOfCompany> call, Throwable t) {
                        ToastUtil.getInstance().showToast(t.getMessage());
                    }
                });
    }

    /**
     * Builds a fresh Company with the given id and posts it to updateCompanyByMerchanetsUsingPOST.
     * Every field is written from its argument, nulls included, and nothing is merged with a
     * previously loaded Company, so the caller has to supply the full set of values.
     */
    public void fetchSaveCompanyData(Long id, String latitude, String longitude,
                                     String bussinessLicense, String bussinessPermits,
                                     String companyAddress, String companyShortAddress,
                                     String companyLabel, String companyName, String idCard,
                                     String idCardFront, String idCardBack, String picUrl, String principal) {

        RequestFacadeOfCompany mRequestFacadeOfCompany = new RequestFacadeOfCompany();
        mRequestFacadeOfCompany.setToken(LkhdManager.getInstance().getToken());
        Company mCompany = new Company();
        mCompany.setId(id);
        mCompany.setLatitude(latitude);
        mCompany.setLongitude(longitude);
        mCompany.setBussinessLicense(bussinessLicense);
        mCompany.setBussinessPermits(bussinessPermits);
        mCompany.setCompanyAddress(companyAddress);
        mCompany.setCompanyShortAddress(companyShortAddress);
        mCompany.setCompanyLabel(companyLabel);
        mCompany.setCompanyName(companyName);
        mCompany.setIdCard(idCard);
        mCompany.setIdCardFront(idCardFront);
        mCompany.setIdCardBack(idCardBack);
        mCompany.setPicUrl(picUrl);
        // principal is set through the fluent principal(...) call rather than a setter, and its
        // return value is ignored.
        mCompany.principal(principal);
        mRequestFacadeOfCompany.setData(mCompany);
        // Logs the company id only: the ID card, its images and the principal stay out of the log.
        Log.i("asddjasidodios", "" + mCompany.getId());
        SwaggerUtil.getApiClient().createService(CompanyControllerApi.class)
                .updateCompanyByMerchanetsUsingPOST(mRequestFacadeOfCompany)
                .enqueue(new Callback<ResultFacadeOfstring>() {
                    @Override
                    public void onResponse(Call<ResultFacadeOfstring> call, Response<ResultFacadeOfstring> response) {
                        if (response.isSuccessful()) {
                            Boolean isSuccess = response.body().isSuccess();
                            if (isSuccess == true) {
                                // The save returns no company data; to show the values as stored,
                                // the view has to call fetchCompanyByPlatData again.
                                mvpView.finishSaveCompanyData(isSuccess);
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

    //    上传多种格式图片Base64
    public void uploadHeadImg(String base64) {

        String token = LkhdManager.getInstance().getToken();
        RequestFacadeOfRequestUploadVo mRequestFacadeOfRequestUploadVo = new RequestFacadeOfRequestUploadVo();
        mRequestFacadeOfRequestUploadVo.setToken(token);
        RequestUploadVo mRequestUploadVo = new RequestUploadVo();
        // The whole Base64 text goes into a single request body, so the request grows with the
        // image; this code checks neither the length nor the format.
        mRequestUploadVo.setBase64(base64);
        mRequestFacadeOfRequestUploadVo.setData(mRequestUploadVo);
        SwaggerUtil.getApiClient().createService(UploadControllerApi.class)
                .uploadBase64UsingPOST(mRequestFacadeOfRequestUploadVo)
                .enqueue(new Callback<ResultFacadeOfUrlModel>() {
                    @Override
                    public void onResponse(Call<ResultFacadeOfUrlModel> call, Response<ResultFacadeOfUrlModel> response) {
                        // Success here depends only on the HTTP status and a non-null UrlModel.
                        // Because the body's success flag is never read, a 2xx reply that carries
                        // data counts as an upload.
                        if (response.isSuccessful()) {
                            UrlModel mUrlModel = response.body().getData();
                            if (mUrlModel != null) {
                                // This is the only callback in these presenters that checks
                                // mvpView for null, so a reply that arrives while the view is null
                                // is dropped here without any call.
                                if (mvpView != null) {
                                    mvpView.finishUploadHeadImg(mUrlModel);
                                }
                            } else {
                                // A 2xx reply with no data shows the body's message. No view call
                                // is made, so the caller gets no URL from this upload.
                                ToastUtil.getInstance().showToast(response.body().getMessage());
                            }

                        } else {
                            ToastUtil.getInstance().showToast(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultFacadeOfUrlModel> call, Throwable t) {
                        ToastUtil.getInstance().showToast(t.getMessage());
                    }
                });
    }
}
