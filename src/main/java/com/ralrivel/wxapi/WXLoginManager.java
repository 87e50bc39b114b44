/*
 * Runs WeChat OAuth login in two calls. login stores the caller's source and sends an auth request
 * through the SDK. The code that comes back is later passed to getAccessToken, which on a new
 * thread trades it for an access token and openid, fetches the user info with two HTTP GETs, and
 * posts the result on EventBus. login must run first, because getAccessToken tags the event with
 * the source that login last stored.
 */
package com.ralrivel.wxapi;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralrivel.R;
import com.ralrivel.base.Constants;
import com.ralrivel.event.WeiXinUserEvent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信授权登录：login() 拉起微信授权，WXEntryActivity 收到 code 后由调用方交给 getAccessToken()，
 * 换取 access_token 并取用户信息，最后发 WeiXinUserEvent。
 */
public class WXLoginManager {
    private static final String TAG = "WXLoginManager";

    /**
     * Used both to create the SDK api and to read the base URL string resource.
     */
    private Activity activity;
    /**
     * Tags the request, so a subscriber only takes the user info it asked for.
     */
    private int source;

    public WXLoginManager(Activity activity) {
        this.activity = activity;
    }

    public void login(int source) {
        // Read later on the worker thread in getAccessToken, so a newer login replaces the tag of
        // a pending one.
        this.source = source;
        IWXAPI api = WXAPIFactory.createWXAPI(activity, Constants.WX_APP_ID, true);
        // The app is registered with the SDK before the request is sent.
        api.registerApp(Constants.WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        // The userinfo scope is what allows the later sns/userinfo call with the token this code
        // buys.
        req.scope = "snsapi_userinfo";
        req.state = "backend_login";
        api.sendReq(req);
    }

    /**
     * On a background thread: code -> access_token + openid -> user info, then posts
     * WeiXinUserEvent(source, userInfo, json). An error reply (errcode) is only logged.
     */
    public void getAccessToken(final String code) {
        // Read on the calling thread before the worker starts, so the worker needs the activity
        // only for source.
        final String baseUrl = activity.getString(R.string.wx_api_base_url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                Gson gson = new Gson();
                try {
                    HttpUrl tokenUrl = HttpUrl.get(baseUrl + "sns/oauth2/access_token").newBuilder()
                            .addQueryParameter("appid", Constants.WX_APP_ID)
                            .addQueryParameter("code", code)
                            .addQueryParameter("grant_type", "authorization_code")
                            .build();
                    JsonObject token = gson.fromJson(get(client, tokenUrl), JsonObject.class);
                    // An error reply carries errcode; in that case no event is posted and the
                    // caller hears nothing.
                    if (token.has("errcode")) {
                        Log.e(TAG, "access_token: " + token);
                        return;
                    }
                    // Both query values come from the token reply; a reply without errcode is
                    // expected to hold both keys.
                    HttpUrl userUrl = HttpUrl.get(baseUrl + "sns/userinfo").newBuilder()
                            .addQueryParameter("access_token", token.get("access_token").getAsString())
                            .addQueryParameter("openid", token.get("openid").getAsString())
                            .build();
                    String userJson = get(client, userUrl);
                    // The user JSON is parsed twice: once loosely to look for errcode, then into
                    // WXUserInfo, and the raw text is passed on as well.
                    if (gson.fromJson(userJson, JsonObject.class).has("errcode")) {
                        Log.e(TAG, "userinfo: " + userJson);
                        return;
                    }
                    WXUserInfo userInfo = gson.fromJson(userJson, WXUserInfo.class);
                    // Posted from the worker thread, so subscribers run there unless their thread
                    // mode says otherwise.
                    EventBus.getDefault().post(new WeiXinUserEvent(source, userInfo, userJson));
                } catch (IOException e) {
                    // Network failures are only logged; as with error replies, no event follows.
                    Log.e(TAG, "getAccessToken", e);
                }
            }
        }).start();
    }

    /**
     * Runs the call synchronously on the worker thread and reads the whole body as text;
     * try-with-resources closes the response afterwards.
     */
    private static String get(OkHttpClient client, HttpUrl url) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }
}
