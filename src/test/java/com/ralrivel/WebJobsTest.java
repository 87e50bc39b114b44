/*
 * Robolectric tests drive BaseWebActivity, opened from the login screen's policy link, and its
 * JsBridgeWebView. They feed page messages through handleMessageFromPage and browser callbacks
 * through the ShadowWebView's clients, then check views, the JavaScript sent back into the page,
 * started intents and toasts. openPolicyPage sets the shared fields web and webView, so every test
 * calls it before touching either. The tests fake the camera, permission, crop and WeChat steps by
 * taking the next for-result intent from the activity's shadow and handing a result back with
 * receiveResult, or through fromWeChat.
 */
package com.ralrivel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrivel.event.AlPayCancleEvent;
import com.ralrivel.event.AlPayEvent;
import com.ralrivel.utils.SharedPreferencesUtils;
import com.ralrivel.view.fragment.activity.BaseWebActivity;
import com.ralrivel.view.fragment.activity.LoginActivity;
import com.ralrivel.view.fragment.activity.PhotoPreviewAfterPickActivity;
import com.ralrivel.widght.JsBridgeWebView;
import com.ralrivel.wxapi.WXEntryActivity;
import com.ralrivel.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** The in-app web page, its JS bridge, files and photos for the page, WeChat results. */
public class WebJobsTest extends AppTestCase {
    /**
     * The address the login screen's policy link is expected to load; it also serves as the first
     * history entry when the test pushes entries.
     */
    private static final String POLICY = "https://www.policies.example/h5/c-user-policies/index.html";

    /**
     * Null until openPolicyPage runs, so tap, text and the other helpers that read these fields
     * must come after it.
     */
    private BaseWebActivity web;
    private JsBridgeWebView webView;

    @Test
    public void policyLinkOpensPageWhoseBridgeStylesTitleBarAndBackStepsThroughHistory() {
        loggedIn();
        openPolicyPage();
        ShadowWebView page = shadowOf(webView);
        assertEquals(POLICY, page.getLastLoadedUrl());
        // Handing the title to the chrome client is what fills tv_title; nothing else sets it in
        // this test.
        page.getWebChromeClient().onReceivedTitle(webView, "用户协议");
        assertEquals("用户协议", text(R.id.tv_title));

        // Bar type "2" is expected to paint rll_model #1890FF.
        webView.handleMessageFromPage("tranferSetNavBarType", "2", "");
        assertEquals(Color.parseColor("#1890FF"),
                ((ColorDrawable) web.findViewById(R.id.rll_model).getBackground()).getColor());
        webView.handleMessageFromPage("setRecognRightShareMessage", "{\"wechatOpenId\":\"client_invite\"}", "");
        // The share address arrives later than the message, so the test polls for the private
        // field to become non-null instead of reading it at once.
        waitUntil(() -> ReflectionHelpers.getField(web, "ShareUrl") != null);
        assertTrue(ReflectionHelpers.<String>getField(web, "ShareUrl").contains("/share/client_invite?companyId="));
        assertTrue(ReflectionHelpers.<String>getField(web, "sharetitle").endsWith("邀请您来下单"));

        // the user follows a link on the page, then steps back to the first page and closes it
        page.pushEntryToHistory(POLICY);
        // Two entries give the WebView a page to go back to, so the back arrow below steps back
        // instead of closing.
        page.pushEntryToHistory("https://www.policies.example/h5/terms.html");
        page.getWebViewClient().onPageFinished(webView, "https://www.policies.example/h5/terms.html");
        // the page's right-hand label answers the page, and leaves the back arrow its taps
        webView.handleMessageFromPage("setRightButton", "保存", "js_1");
        assertEquals("保存", text(R.id.tv_webview_title_right));
        tap(web.findViewById(R.id.tv_webview_title_right));
        assertEquals("WebViewJavascriptBridge._callback(\"js_1\",\"保存\")", page.getLastEvaluatedJavascript());
        tap(web.findViewById(R.id.iv_announcement_back));
        // One goBack and no finish: with history behind it, the arrow only steps back.
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        // the page asks to start afresh: its address loads again and the history goes after that load
        webView.handleMessageFromPage("clearHistory", "", "");
        // clearHistory waits for the next finished load, so wasClearHistoryCalled is asserted only
        // after onPageFinished for POLICY.
        page.getWebViewClient().onPageFinished(webView, POLICY);
        assertTrue(page.wasClearHistoryCalled());
        webView.handleMessageFromPage("transferGoBack", "", "");
        // With the history cleared, transferGoBack closes the screen instead of stepping back.
        assertTrue(web.isFinishing());
    }

    @Test
    public void fileInputOpensChooserAfterCameraPermissionAndRecordedVideoGoesToPage() {
        openPolicyPage();
        // A one-element array lets the lambda store the Uri[] it receives, since a lambda may
        // capture only effectively final locals.
        Uri[][] chosen = new Uri[1][];
        askForFile(files -> chosen[0] = files);
        // The chooser popup appears only after the camera permission is answered, so no popup
        // exists before this call.
        answerCameraPermission(PackageManager.PERMISSION_GRANTED);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());

        click(popup.getContentView().findViewById(R.id.btn_camera_pop_video));
        assertFalse(popup.isShowing());
        // Picking video closes the popup and starts an ACTION_VIDEO_CAPTURE activity for a result.
        IntentForResult camera = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.intent.getAction());
        Uri video = Uri.parse("content://media/external/video/media/7");
        // The recorded clip's data Uri reaches the page's callback as a one-element array.
        shadowOf(web).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(video));
        assertArrayEquals(new Uri[]{video}, chosen[0]);
    }

    @Test
    public void refusedCameraPermissionShowsToastAndNoChooserAndAnswersThePage() {
        openPolicyPage();
        boolean[] answered = new boolean[1];
        // WebView expects every onShowFileChooser callback to get an answer, so the test checks
        // that a refusal still calls it.
        askForFile(files -> answered[0] = true);
        answerCameraPermission(PackageManager.PERMISSION_DENIED);
        waitForToast("请开启相机权限才可以使用此功能");
        // Null means no popup window was shown at all in this test.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertTrue(answered[0]);
    }

    @Test
    public void pageTakePhotoGoesThroughCameraAndCropAndGetsBase64() throws Exception {
        openPolicyPage();
        File overlay = new File(web.getCacheDir(), "overlay.png");
        // The 300x200 overlay sets the crop size, and so the 3:2 shape of the photo the page
        // receives.
        writePng(overlay, 300, 200);
        webView.handleMessageFromPage("takePhoto", overlay.getAbsolutePath(), "");

        IntentForResult camera = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // the camera writes the photo where EXTRA_OUTPUT points (external-files-path "external_files")
        try (OutputStream out = new FileOutputStream(cameraOutput(camera))) {
            // The camera result carries no data, so the app has to read the photo from the file it
            // named in EXTRA_OUTPUT; the test writes a 1200x1600 JPEG there.
            Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(web).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The crop screen starts after the camera result, not during receiveResult, so the test
        // waits for it.
        waitUntil(() -> shadowOf(web).peekNextStartedActivityForResult() != null);
        IntentForResult crop = shadowOf(web).getNextStartedActivityForResult();
        // The crop width and height are the overlay's pixel size, 300 and 200.
        assertEquals(300, crop.intent.getIntExtra("clip_width", 0));
        assertEquals(200, crop.intent.getIntExtra("clip_height", 0));

        PhotoPreviewAfterPickActivity preview = start(PhotoPreviewAfterPickActivity.class, crop.intent);
        click(preview.findViewById(R.id.tv_photo_preview_confirm));
        // The preview's own result code and intent go back to the web screen, as the platform
        // would return them.
        shadowOf(web).receiveResult(crop.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        // the page gets the photo cut to the overlay's 3:2, as JPEG Base64
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        // The text between the first '(' and the last ')' is the argument list, so wrapping it in
        // brackets parses it as a JSON array; for example send("A","b") gives ["A","b"].
        JSONArray args = new JSONArray("[" + js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')) + "]");
        assertEquals(JsBridgeWebView.LKHD_SEND_BASE64, args.getString(0));
        byte[] jpeg = Base64.decode(args.getString(1), Base64.DEFAULT);
        Bitmap sent = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // 720 by 480 keeps the overlay's ratio: 300/200 = 720/480 = 1.5.
        assertEquals(720, sent.getWidth());
        assertEquals(480, sent.getHeight());
    }

    @Test
    public void cameraLeavingItsPhotoEmptyShowsToastAndAppGoesOn() throws Exception {
        openPolicyPage();
        // The overlay path is never created here; the test stops at the camera step, so only the
        // photo matters.
        webView.handleMessageFromPage("takePhoto", "overlay.png", "");
        IntentForResult camera = shadowOf(web).getNextStartedActivityForResult();
        // An empty file at the output path stands for a camera that saved nothing; the app must
        // show the toast and start no crop.
        assertTrue(cameraOutput(camera).createNewFile());
        shadowOf(web).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitForToast("获取图片失败，请检查相机功能。");
        assertNull(shadowOf(web).peekNextStartedActivityForResult());
    }

    @Test
    public void pageGeolocationRequestAsksTheUser() {
        openPolicyPage();
        boolean[] allowed = new boolean[1];
        shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://www.host.example",
                (origin, allow, retain) -> allowed[0] = allow);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The prompt puts the requesting origin first.
        assertEquals("https://www.host.example 请求获取您的位置信息", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(allowed[0]);
    }

    @Test
    public void weChatShareAndPaymentResultsReachThePage() {
        openPolicyPage();
        // payment results for a page that asked for none are let pass
        PayResp pay = new PayResp();
        pay.errCode = BaseResp.ErrCode.ERR_OK;
        fromWeChat(WXPayEntryActivity.class, pay);
        // Both events are posted with no page callback waiting; EventBus logs at ERROR when a
        // subscriber throws, so the check below shows the subscribers handle them without a
        // pending request.
        EventBus.getDefault().post(new AlPayEvent());
        EventBus.getDefault().post(new AlPayCancleEvent());
        waitForToast("支付成功~");
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(l -> l.type == android.util.Log.ERROR));
        // The page registers js_pay; the next payment result is expected to answer it through
        // _callback.
        webView.handleMessageFromPage("transferFunction", "", "js_pay");

        SendMessageToWX.Resp share = new SendMessageToWX.Resp();
        share.errCode = BaseResp.ErrCode.ERR_OK;
        fromWeChat(WXEntryActivity.class, share);
        waitForToast("分享成功");
        // A successful share also pushes a native-started call, id native_1, telling the page the
        // network state is "YES".
        assertEquals("WebViewJavascriptBridge._call(\"LKHDNetWorkStatesChange\",\"YES\",\"native_1\")",
                shadowOf(webView).getLastEvaluatedJavascript());

        fromWeChat(WXPayEntryActivity.class, pay);
        waitForToast("支付成功~");
        // Now that js_pay is waiting, the same successful payment answers it with "true".
        assertEquals("WebViewJavascriptBridge._callback(\"js_pay\",\"true\")",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void lkhdInterfaceGivesPageTheTokenAndStoresBackButton() {
        loggedIn();
        openPolicyPage();
        // The object the WebView has registered under the JavaScript name lkhd.
        LkhdJavaScript lkhd = (LkhdJavaScript) shadowOf(webView).getJavascriptInterface("lkhd");
        // getToken returns the value stored under the preference key token.
        assertEquals(SharedPreferencesUtils.getPreferenceValue("token"), lkhd.getToken());
        lkhd.setBackButton("首页", "https://www.host.example/home", "返回");
        // setBackButton stores its three arguments, in order, under inter_home_title,
        // inter_home_url and inter_back_name.
        assertEquals("首页", SharedPreferencesUtils.getPreferenceValue("inter_home_title"));
        assertEquals("https://www.host.example/home", SharedPreferencesUtils.getPreferenceValue("inter_home_url"));
        assertEquals("返回", SharedPreferencesUtils.getPreferenceValue("inter_back_name"));
    }

    /** The user taps the user-policy link on the login screen; the web screen opens with the app's intent. */
    private void openPolicyPage() {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.tv_user_protocol));
        // The intent the login screen started is handed to BaseWebActivity unchanged, so the web
        // screen sees what the app itself would send.
        web = start(BaseWebActivity.class, nextStarted(login));
        shadowOf(login).getNextStartedActivityForResult(); // the same start, also on Robolectric's for-result stack
        webView = web.findViewById(R.id.webview_base);
    }

    /** A finger's tap on the middle of the view, through the window. */
    private void tap(View view) {
        // Width, height and location stay zero until a layout runs, which would put the tap at the
        // window's corner, so frame() comes first.
        frame();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The tap lands on the view's centre: a view at (100, 40) that is 80 by 48 is tapped at
        // (140, 64).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // DOWN at 0 ms and UP at 10 ms at one point go through the activity's dispatch, so
        // whichever view is under that point receives them, as it would for a finger.
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        web.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private String text(int id) {
        return ((TextView) web.findViewById(id)).getText().toString();
    }

    /** The page's file input, as the WebView reports it. */
    private void askForFile(ValueCallback<Uri[]> callback) {
        // No FileChooserParams are given; the app's chooser is expected to cope with null.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, callback, null);
        idle();
    }

    /** The user answers the platform's permission dialog for the camera. */
    private void answerCameraPermission(int result) {
        IntentForResult request = shadowOf(web).getNextStartedActivityForResult();
        // Robolectric shows the runtime permission request as a for-result intent with this
        // action; the extras below answer it with one name and one result in matching positions.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.intent.getAction());
        shadowOf(web).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        idle();
    }

    /** The file the camera writes to: EXTRA_OUTPUT, under external-files-path "external_files". */
    private File cameraOutput(IntentForResult camera) {
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // EXTRA_OUTPUT's path starts with /external_files/; removing that prefix maps it into
        // getExternalFilesDir(null), so /external_files/a.jpg becomes <external files dir>/a.jpg.
        return new File(web.getExternalFilesDir(null), output.getPath().substring("/external_files/".length()));
    }

    /**
     * Writes a blank ARGB bitmap of the given size as PNG at quality 100 and closes the stream
     * even on failure.
     */
    private static void writePng(File file, int width, int height) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
