/*
 * Downloads merchant home data and the app version record through generated API services, and
 * downloads an APK file to external storage. Each fetch builds a request and enqueues it. When the
 * HTTP status is 2xx and the body's success flag is true, the fetch hands the data to the view
 * held by BasePresenter, and other replies mostly become toasts. downloadApp runs synchronously on
 * the calling thread: it streams the URL into a file under PATH_DOWNLOAD_APK, saves the file name
 * to preferences and reports progress through showProgress and dismissProgress.
 */
package com.ralrivel.presenter;

import android.os.Environment;
import android.util.Log;

import com.ralrivel.base.BasePresenter;
import com.ralrivel.base.LkhdManager;
import com.ralrivel.iview.IViewHome;
import com.ralrivel.swaggerclient.SwaggerUtil;
import com.ralrivel.utils.LangUtils;
import com.ralrivel.utils.SharedPreferencesUtils;
import com.ralrivel.utils.ToastUtil;
import com.lkhd.swagger.data.api.AppVersionControllerApi;
import com.lkhd.swagger.data.api.CompanyControllerApi;
import com.lkhd.swagger.data.entity.AppVersion;
import com.lkhd.swagger.data.entity.RequestFacadeOfstring;
import com.lkhd.swagger.data.entity.ResultFacadeOfAppVersion;
import com.lkhd.swagger.data.entity.ResultFacadeOfResultMyStoreHomeData;
import com.lkhd.swagger.data.entity.ResultMyStoreHomeData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import me.iwf.photopicker.utils.FileUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePresenter extends BasePresenter<IViewHome>{

    public HomePresenter(IViewHome iViewHome) {
        super(iViewHome);
    }

    /**
     * Folder for downloaded APKs, built once from the external storage root when the class loads;
     * downloadApp appends the file name taken from the URL.
     */
    private final static String PATH_DOWNLOAD_APK = Environment.getExternalStorageDirectory() + "/DownloadFile";

   /**
    * Sends only the session token. finishMineMerchantData is reached only when the status is 2xx,
    * the success flag is true and data is non-null, so Success is always true there; a null data
    * gives neither a callback nor a toast.
    */
   public void fetchHomeMerchantData(){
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

           // Transport failures end here and produce no toast and no view callback.
           @Override
           public void onFailure(Call<ResultFacadeOfResultMyStoreHomeData> call, Throwable t) {

           }
       });
   }

   /**
    * Unlike fetchHomeMerchantData, a non-2xx status or a false success flag produces nothing at
    * all; the toast appears only when the call succeeded but carried no AppVersion.
    */
   public void fetchAppVersionData(){
        SwaggerUtil.getApiClient().createService(AppVersionControllerApi.class).getAppVersionUsingPOST().enqueue(new Callback<ResultFacadeOfAppVersion>() {
            @Override
            public void onResponse(Call<ResultFacadeOfAppVersion> call, Response<ResultFacadeOfAppVersion> response) {
                if (response.isSuccessful()) {
                    Boolean Success = response.body().isSuccess();
                    if (Success) {

                        AppVersion data = response.body().getData();
                        if (data != null) {
                            mvpView.finishAppVersionData(Success, data);
                        }else {
                            ToastUtil.getInstance().showToast(response.body().getMessage());
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ResultFacadeOfAppVersion> call, Throwable t) {

            }
        });
   }

   /**
    * Blocks until the whole body is read, so it must be called off the Android main thread, where
    * network access is refused.
    */
   public void downloadApp(String apkUrl){

       // Stays empty when the folder cannot be created or the URL has no slash, so the File below
       // gets an empty path and opening it fails with an IOException that the catch turns into the
       // failure toast.
       String downPath = "";
       InputStream is = null;
       OutputStream os = null;
       try {
           //以尾部的名字命名,判断文件夹存不存在
           if (FileUtils.createOrExistsDir(PATH_DOWNLOAD_APK)) {
               int start = apkUrl.lastIndexOf('/');
               if (start != -1) {
                   // The substring keeps the leading slash: a URL ending in /files/app.apk gives
                   // apkName "/app.apk", downPath PATH_DOWNLOAD_APK + "/app.apk", and "/app.apk"
                   // is stored under the key versionapk.
                   String apkName = apkUrl.substring(start);
                   downPath = PATH_DOWNLOAD_APK + apkName;
                   SharedPreferencesUtils.savePreferenceValue("versionapk", apkName);
               }
           }

           URL url = new URL(apkUrl);
           URLConnection conn = url.openConnection();
           is = conn.getInputStream();
           int filesize = conn.getContentLength();//获取到文件的大小

           // Any earlier download with the same name is deleted before writing starts.
           File file = new File(downPath);
           if (file.exists()) {
               file.delete();
           }
           // Reads at most 1024 bytes per pass; allLen counts the bytes written so far.
           byte[] buffer = new byte[1024];
           int len;
           os = new FileOutputStream(file);
           int allLen = 0;
           while ((len = is.read(buffer)) != -1) {
               os.write(buffer, 0, len);
               allLen += len;
               // Example with filesize 2048 and allLen 512: percent is 0.25, percent * 100 prints
               // as "25.0", and the text before the dot parses to 25. This truncates, so 99.9
               // becomes 99.
               double percent = (double) allLen / filesize;
               //计算百分比 转为整数
               int progress = LangUtils.parseInt(Double.toString(percent * 100).split("\\.")[0]);
               // Only reported when the server sent a length; with -1 the percentage would come
               // out negative.
               if (filesize > 0) {
                   mvpView.showProgress(progress);
               }
               // Integer division: allLen / filesize is 1 only once every byte has arrived, so
               // 2048 / 2048 * 100 = 100 closes the progress, while 2047 / 2048 gives 0.
               if (allLen / filesize * 100 == 100) {
                   mvpView.dismissProgress();
               }
           }
           // A size the server did not send (-1) gives no percentage: the download is done when the stream ends.
           if (filesize <= 0) {
               mvpView.dismissProgress();
           }
           // Normal-path close; the finally block closes whatever an exception left open.
           is.close();
           os.close();
       } catch (MalformedURLException e) {
           ToastUtil.getInstance().showCenterToast("下载失败");
           Log.e("sadnskadndjddd",e.toString());
           e.printStackTrace();
       } catch (IOException e) {
           ToastUtil.getInstance().showCenterToast("下载失败");
           Log.e("sadnskadndjddd",e.toString());
           e.printStackTrace();
       } finally {
           if (is != null) {
               try {
                   is.close();
               } catch (IOException e) {
                   e.printStackTrace();
               }
           }
           if (os != null) {
               try {
                   os.close();
               } catch (IOException e) {
                   e.printStackTrace();
               }
           }
       }
   }

}
