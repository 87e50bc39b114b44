/*
 * View callbacks for store details: an image-upload UrlModel without a flag, company data, and a
 * flag-only save result.
 */
package com.ralrivel.iview;

import com.ralrivel.base.BaseMvpView;
import com.lkhd.swagger.data.entity.Company;
import com.lkhd.swagger.data.entity.UrlModel;

public interface IViewStoreDetails extends BaseMvpView {
    void finishUploadHeadImg(UrlModel urlModel);

    void finishCompanyByPlatData(Boolean success, Company company);

    void finishSaveCompanyData(Boolean success);
}
