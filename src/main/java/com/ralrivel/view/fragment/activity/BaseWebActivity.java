/*
 * Hosts a WebViewFragment in a full-screen activity with its own title bar, and loads the intent's
 * URL only once the fragment reports through inited() that its web view exists. Once it is
 * attached, the fragment drives the screen through the WebViewFragmentInterface callbacks: page
 * title, right-hand action text tied to a JS bridge callback, title-bar style, share data and
 * going back. The title-bar back buttons and the hardware back key step through web history before
 * finishing. The static titleType and seeAll are read in onCreate and reset in finish, so a caller
 * sets them just before launching. A view can also be rendered to a half-size JPEG under DCIM and
 * added to the media store.
 */
package com.ralrivel.view.fragment.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.ralrivel.R;
import com.ralrivel.base.BaseActivity;
import com.ralrivel.base.LkhdManager;
import com.ralrivel.databinding.ActivityBaseWebBinding;
import com.ralrivel.swaggerclient.SwaggerUtil;
import com.ralrivel.utils.AppUtils;
import com.ralrivel.utils.SharedPreferencesUtils;
import com.ralrivel.view.fragment.WebViewFragment;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.lkhd.swagger.data.api.AppUserShareControllerApi;
import com.lkhd.swagger.data.entity.AppShareVo;
import com.lkhd.swagger.data.entity.AppUsualShare;
import com.lkhd.swagger.data.entity.RequestFacadeOfAppShareVo;
import com.lkhd.swagger.data.entity.ResultFacadeOfAppUsualShare;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the fragment's callback target; nothing reaches it until initWebView registers it.
 */
public class BaseWebActivity extends BaseActivity implements WebViewFragment.WebViewFragmentInterface{

    /**
     * Intent extra keys: the URL to load, an int activity id (default -1), whether the launcher is
     * the more-activities screen, and an optional title.
     */
    public final static String EXTRA_URL = "url";
    public final static String EXTRA_ACTIVITY_ID = "activity_id";
    public final static String EXTRA_NEED_RIGHT_MORE = "is_need_right_more";
    public final static String EXTRA_FROM_MOREACTIVITY = "is_from_moreActivity";
    public final static String EXTRA_TITLE = "activity_title";//可能为空
    private ImageView qr_code;
    private TextView commodity_introduction;
    private TextView tv_money_introduction;
    private TextView tv_recommended;
    private TextView tv_tradename;
    private String urlData;
    private Boolean isUpdate = false;
    /**
     * Request code that onActivityResult routes to jumpFunction, passing it the "result_string"
     * extra.
     */
    private static final int JUMP_TO_GET_DATA_REQUEST = 1101;

    private static final String TAG = "BaseWebActivity";
    private ActivityBaseWebBinding binding;

    private boolean isFromMoreActivity = false;
    private boolean isShouldClearHistory = false;

    private WebViewFragment webViewFragment = new WebViewFragment();
    /**
     * Updated on each finished page; back handlers compare it with mUrl. It starts empty, so
     * equals is safe before the first page finishes.
     */
    private String currentUrl = "";

    /**
     * Back-forward list index of the first page that finished loading; pageCount only makes sure
     * it is captured once.
     */
    private int firstDetailPageIndex;
    private int pageCount = 0;
    public static int titleType=0;//标题栏样式，大于0时在onCreate中应用

    /**
     * When false, onCreate hides tvRight. It is static and shared by every instance, so finish
     * restores it to true.
     */
    public static boolean seeAll = true;

    public UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            //分享成功
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    private RelativeLayout rlt_album;

    private RelativeLayout rlt_textcopy;

    /**
     * Filled either directly by setRecognRightShareMessage or later by the asynchronous
     * getShareData response.
     */
    private String sharetitle,sharedescription,ShareUrl;

    private String Sharetype;

    private String shareimageurl;
    private String goodsId;
    private ImageView iv_ablum;
    private ImageView iv_head;
    private ImageView iv_specialtymall;
    private RelativeLayout ll_ablum_click;

    private TextView iv_user;
    private String ShareGone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.fullScreen(this);
        AppUtils.setStatusTextColor(true, this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_base_web);

        // Cached before bindViews runs, because setListener attaches click handlers to btnReturn
        // and tvRightTitle.
        tvTitle = binding.layoutTitle.tvTitle;
        tvRightTitle =  binding.layoutTitle.tvWebviewTitleRight;
        btnRightMore =  binding.layoutTitle.btnRightMore;
        btnReturn =  binding.layoutTitle.btnReturn;
        binding.layoutTitle.ivAnnouncementBack.setVisibility(View.VISIBLE);

        // This runs before the back-arrow listener is set below, and setOnClickListener replaces,
        // so for type 1 the listener set below is the one that stays.
        if(titleType>0){
            shfwSetNavBarType(titleType);
        }

        if(!seeAll){
            binding.layoutTitle.tvRight.setVisibility(View.GONE);
        }
        // If there is history and the start URL is showing, the activity finishes. Otherwise it
        // steps back, e.g. opened at A and navigated to B: currentUrl is B, not A, so the view
        // returns to A.
        binding.layoutTitle.ivAnnouncementBack.setOnClickListener(v -> {
            // Clears any right-hand action text so a stale action is not shown for the previous
            // page.
            tvRightTitle.setText("");
            if (webViewFragment.webView.canGoBack()) {
                if (currentUrl.equals(mUrl)) {
                    finish();
                }
                webViewFragment.webView.goBack();
            } else {
                finish();
            }
        });

        binding.layoutTitle.tvRight.setOnClickListener(view -> {
        });

        bindViews();
        processLogic(savedInstanceState);
    }

    /**
     * Reads the launch extras, adds the fragment and applies the status-bar preference. The URL
     * itself is loaded later, in inited.
     */
    protected void bindViews() {
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        mActivityId = getIntent().getIntExtra(EXTRA_ACTIVITY_ID, -1);
        // Only for activity id 1000 is tvRight hidden here; the default -1 leaves it as onCreate
        // set it.
        if (mActivityId == 1000) {
            binding.layoutTitle.tvRight.setVisibility(View.GONE);

        }
        isFromMoreActivity = getIntent().getBooleanExtra(EXTRA_FROM_MOREACTIVITY, false);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        initWebView();
        setListener();
        final String bHidden = SharedPreferencesUtils.getPreferenceValue("bottomTabHidden");
        if (bHidden!=null){
            bHidden.equals("true");
        }
        // Only the exact string "true" adds the fullscreen flag; null or any other value leaves
        // the status bar. onDestroy removes this key.
        final String statusBar = SharedPreferencesUtils.getPreferenceValue("statusBarHidden");
        if (statusBar!=null){
            if (statusBar.equals("true")){
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }

    }

    /**
     * Resets the static style fields so a value set for one launch does not carry over into the
     * next.
     */
    @Override
    public void finish() {
        titleType = 0;
        seeAll = true;
        super.finish();
    }

    protected void setListener() {
        btnReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvRightTitle.setText("");
                // Same history rule as the back arrow in onCreate.
                if (webViewFragment.webView.canGoBack()) {
                    if(currentUrl.equals(mUrl)){
                        finish();
                    }
                    webViewFragment.webView.goBack();
                } else {
                    finish();
                }
            }
        });

        tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored bridge callback gets the visible text. With no text or no registered
                // callback, a tap does nothing.
                if (!tvRightTitle.getText().equals("") && currentFunction != null) {
                    currentFunction.onCallBack(tvRightTitle.getText().toString());
                }
            }
        });
    }

    /**
     * Builds a request carrying the session token and a share type, falling back to
     * "client_invite" when type is null, then posts it asynchronously. The share fields change
     * only when a successful response arrives, so reading them right after this call gives their
     * previous values.
     */
    protected void getShareData(String type){
        RequestFacadeOfAppShareVo shareVo= new RequestFacadeOfAppShareVo();
        shareVo.setToken(LkhdManager.getInstance().getToken());
        AppShareVo app = new AppShareVo();
        app.setChannelActivityId(null);
        if(type!=null){
            app.setType(type);
        }else {
            app.setType("client_invite");
        }
        shareVo.setData(app);
        SwaggerUtil.getApiClient().createService(AppUserShareControllerApi.class).getShareUrlUsingPOST(shareVo).enqueue(new Callback<ResultFacadeOfAppUsualShare>() {
            @Override
            public void onResponse(Call<ResultFacadeOfAppUsualShare> call, Response<ResultFacadeOfAppUsualShare> response) {
               // Both the HTTP status and the body's own success flag must hold before the fields
               // are overwritten.
               if(response.isSuccessful()&&response.body().isSuccess()){
                   AppUsualShare vo = response.body().getData();
                   Log.i("adaaAppUsualShare", vo+"" );
                   ShareUrl = vo.getShareUrl();
                   sharetitle = vo.getTitle();
                   sharedescription = vo.getDescription();
                   shareimageurl = vo.getImgUrl();
               }
            }

            @Override
            public void onFailure(Call<ResultFacadeOfAppUsualShare> call, Throwable t) {

            }
        });
    }

    /**
     * Dims or restores the whole window; poponDismissListener puts it back to 1.0 when a popup
     * closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //0.0-1.0
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // isFinishing is true only after finish, so pausing for another screen posts nothing. The
        // Integer 0 event goes out only when a screen launched from the more-activities screen is
        // closing.
        if (isFinishing() && isFromMoreActivity) {
            EventBus.getDefault().post(0);
        }
        dismissLoadingDialog();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the page-set flags so the next web screen starts without them.
        SharedPreferencesUtils.removePreferenceValue("RecognShareVGone");
        SharedPreferencesUtils.removePreferenceValue("setBackButton");
        SharedPreferencesUtils.removePreferenceValue("topTabHidden");
        SharedPreferencesUtils.removePreferenceValue("bottomTabHidden");
        SharedPreferencesUtils.removePreferenceValue("statusBarHidden");
    }

    ImageView btnReturn;
    TextView tvTitle;
    TextView tvRightTitle;
    ImageView btnRightMore;

    /**
     * Start URL from the intent; it is loaded in inited and compared with currentUrl by the back
     * handlers.
     */
    private String mUrl;
    private int mActivityId;
    private String title;

    private void initWebView() {
        // Registered before the fragment is added so its first callbacks, including inited, reach
        // this activity. commit runs later, so the web view cannot be used yet at this point.
        webViewFragment.setWebViewFragmentInterface(this);
        getSupportFragmentManager().beginTransaction().add(R.id.mFrameLayout, webViewFragment).commit();
    }

    private void initShareAlbumData(Long goodsId) {

    }

    private void initPictureData(String goodsId) {

    }

    /**
     * The back key is always consumed on key-up; every other key returns false and is passed on.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return isConsumeBackKey();
        }
        return false;
    }

    /**
     * 接管back按键
     */
    private boolean isConsumeBackKey() {
        // Unlike the title-bar buttons, this does not compare with the start URL; it always steps
        // back while history remains and returns true.
        if (webViewFragment.webView.canGoBack()) {
            webViewFragment.webView.goBack();
        } else {
            finish();
        }
        return true;
    }

    @Override
    public void inited() {
        // Called by the fragment once its web view exists; the fragment gets its own copy of the
        // start URL before loading.
        webViewFragment.mUrl = mUrl;
        webViewFragment.webView.loadUrl(mUrl);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment sees every result first; only this activity's own request code is handled
        // below.
        webViewFragment.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {
            case JUMP_TO_GET_DATA_REQUEST:
                if (resultCode != RESULT_OK) {
                    break;
                }
                // Needs RESULT_OK, non-null data and a registered jumpFunction. The extra may
                // still be null and is passed on as it is.
                if (data != null) {
                    if (jumpFunction != null) {
                        String resultString = data.getStringExtra("result_string");
                        jumpFunction.onCallBack(resultString);
                    }
                }
                break;

            default:

                break;
        }
    }

    @Override
    public void lkhdNavBaralpha(String statusBarAlpha) {

    }

    @Override
    public void onPageStarted() {

    }

    @Override
    public void onWebChromeClientReceiveTitle(WebView view, String title) {
        // The page's title replaces any EXTRA_TITLE set in bindViews.
        tvTitle.setText(title);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        currentUrl = url;
        WebBackForwardList copyBackForwardList = view.copyBackForwardList();
        // pageCount is raised only here, so only the first finished page records its index.
        if (pageCount == 0) {
            firstDetailPageIndex = copyBackForwardList.getCurrentIndex();
            pageCount++;
        }
        // The right action is hidden on every page load, so each page must call
        // rightButtonCallback again to show it.
        tvRightTitle.setText("");
        tvRightTitle.setVisibility(View.GONE);
        // Activity id 101 keeps whatever status text color the page set; every other id is reset.
        if (mActivityId != 101) {
            AppUtils.setStatusTextColor(true, this);
        }
        binding.layoutTitle.btnTitleRight.setVisibility(View.GONE);
    }

    private CallBackFunction currentFunction;
    private CallBackFunction jumpFunction;

    @Override
    public void rightButtonCallback(CallBackFunction function, String title) {
        Log.i(TAG, title);
        tvRightTitle.setVisibility(View.VISIBLE);
        tvRightTitle.setText(title);
        // A null callback keeps the previously stored one while the text still changes.
        if (function != null) {
            currentFunction = function;
        }
    }

    @Override
    public void serRightShareButton(boolean show) {

    }

    @Override
    public void setviewcontrolGone(boolean Gone) {

    }

    @Override
    public   void setRecognRightShareMessage(String sharetitle, String sharedescription, String shareimageurl, String shareUrl, String shareType, String goodsId) {
        // With a share type, the passed title, description, image, URL and goods id are not
        // stored; the server response fills the fields instead. Without one, the passed values are
        // stored directly and Sharetype is cleared.
        if(shareType!=null){
            Sharetype = shareType;
            if(Sharetype!=null){
                getShareData(Sharetype);

            }
        }else {
            Sharetype = null;
            this.ShareUrl = shareUrl;
            this.sharetitle = sharetitle;
            this.sharedescription = sharedescription;
            this.shareimageurl = shareimageurl;
            this.goodsId = goodsId;
        }
    }

    @Override
    public void lkhdAlbum(String goodsId) {
        this.goodsId = goodsId;
        initPictureData(goodsId);
    }

    @Override
    public void shfwGoBack() {
        // Same behaviour as the hardware back key.
        if (webViewFragment.webView.canGoBack()) {
            webViewFragment.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void shfwSetNavBarType(int navBarType) {
        Log.i("adadadadd", ""+navBarType );
        // Applied for every type; values other than 1, 2 or 3 get only these two hides.
        binding.layoutTitle.viewLineBottom.setVisibility(View.GONE);
        binding.layoutTitle.tvRight.setVisibility(View.GONE);
        if(navBarType==1){
            binding.layoutTitle.ivAnnouncementBack.setVisibility(View.VISIBLE);
            binding.layoutTitle.adadadadaa.setVisibility(View.GONE);
            binding.ivBaseBack.setVisibility(View.VISIBLE);
            // Type 1 installs its own history-aware back handler, without the start-URL check.
            binding.layoutTitle.ivAnnouncementBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (webViewFragment.webView.canGoBack()) {
                        webViewFragment.webView.goBack();
                    } else {
                        finish();
                    }
                }
            });
            binding.ivBaseBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }else if(navBarType==2){
            binding.ivBaseBack.setVisibility(View.GONE);
            // Type 2 sets a fixed title-bar color with a white back icon and title text.
            binding.layoutTitle.rllModel.setBackgroundColor(Color.parseColor("#1890FF"));
            binding.layoutTitle.adadadadaa.setVisibility(View.VISIBLE);
            binding.layoutTitle.ivAnnouncementBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_white));
            binding.layoutTitle.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        }else if(navBarType==3){
            binding.ivBaseBack.setVisibility(View.GONE);
            binding.layoutTitle.adadadadaa.setVisibility(View.GONE);
        }
    }

    @Override
    public void jumpFunction(CallBackFunction callBack, String jumpdata) {

    }

    /**
     * The view must already be laid out, since createBitmap rejects a zero width or height. The
     * full-size drawing is scaled by 0.5 on each side, e.g. 1080x1920 becomes 540x960. The name is
     * a 14-digit timestamp plus ".JPEG", so two saves within one second get the same name.
     */
    public void SaveBitmapFromView(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        view.draw(c);
        // 宽高各缩小为0.5倍
        Matrix m = new Matrix();
        m.postScale(0.5f, 0.5f);
        Bitmap croppedBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String imgName = sdf.format(new Date()) + ".JPEG";
        saveBitmap(croppedBitmap, imgName);
    }

    /**
     * 保存Bitmap图片到外部存储的DCIM目录
     *
     * @param mBitmap 需要保存的Bitmap图片
     * @param imgName 图片名称,时间作为区分
     */
    public void saveBitmap(Bitmap mBitmap, String imgName) {
        String savePath;
        File filePic;
        // Build.BRAND is matched exactly and case-sensitively; that one brand writes under
        // DCIM/Camera/, all others directly under DCIM/.
        if (android.os.Build.BRAND.equals("Xiaomi")) {
            savePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        } else {
            savePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
        }

        filePic = new File(savePath + imgName);
        // An existing file of the same name is deleted, so a later save replaces an earlier one.
        if (filePic.exists()) {
            filePic.delete();
        }
        try (FileOutputStream fos = new FileOutputStream(filePic)) {
            // The media-store copy is inserted only when compression at quality 90 succeeds. IO
            // errors are printed and then ignored.
            if (mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush();
                fos.close();
                MediaStore.Images.Media.insertImage(getContentResolver(), filePic.getAbsolutePath(), imgName, null);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The scan broadcast is sent whether or not the write succeeded.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.parse("file://" + savePath + imgName);
        intent.setData(uri);
        sendBroadcast(intent);
    }


    /**
     * Restores full window opacity when a popup closes, undoing backgroundAlpha dimming.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);

        }
    }

    private void showRecommendPop(Context context) {

    }

    private void initInfoData() {

    }

}
