package com.ralrivel.widght;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrivel.LkhdJavaScript;
import com.ralrivel.view.fragment.activity.BaseWebActivity;

/**
 * The app's bridge WebView. registerH5Handler gives the page one handler per
 * InteractionH5Callback method, named like the method. The handler's data becomes the method's
 * arguments: a single String argument is the data itself, a boolean is "true" or "false", an int
 * is the number's text; setRecognRightShareMessage takes a JSON object keyed by its parameter
 * names. Methods with a CallBackFunction get the handler's answer function, and
 * saveCropImgToAlbum answers "true" or "false" through it. The page also gets LkhdJavaScript as
 * the JavaScript interface "lkhd".
 */
public class JsBridgeWebView extends BridgeWebView {
    /** The page's handler that receives a picked photo as Base64 text. */
    public static final String LKHD_SEND_BASE64 = "lkhdSendBase64";

    public interface InteractionH5Callback {
        void takePhoto(String url);

        boolean saveCropImgToAlbum();

        void clearBitmap();

        void transferFunction(CallBackFunction function);

        void transferJumpFunction(CallBackFunction function, Intent intent, String url);

        void transferJumpProtocol(CallBackFunction function, String url);

        void transferAlFunction(CallBackFunction function);

        void transferGoBack(CallBackFunction function);

        void tranferSetNavBarType(CallBackFunction function, int navBarType);

        void setRightButton(CallBackFunction function, String options);

        void showHideTitleBar(boolean isShow);

        void showBannerTop(String adId, CallBackFunction function);

        void showSplashAd(String adId, CallBackFunction function);

        void showNativeAd(String adId, CallBackFunction function);

        void updateBarrageViewStatus(boolean isLog);

        void onPointIdBack(String url);

        void clearHistory();

        void serRightShareButton(boolean isShow);

        void setRecognRightShareMessage(String shareContent, String imgUrl, String shareTitle,
                                        String templateCode, String wechatOpenId, String sceneId);

        void setviewcontrolGone(boolean isShow);

        void lkhdNavBaralpha(String data);

        void lkhdAlbum(String data);
    }

    public JsBridgeWebView(Context context) {
        super(context);
        addJavascriptInterface(new LkhdJavaScript(context), "lkhd");
    }

    public JsBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new LkhdJavaScript(context), "lkhd");
    }

    public void registerH5Handler(InteractionH5Callback callback) {
        registerHandler("takePhoto", (data, function) -> callback.takePhoto(data));
        registerHandler("saveCropImgToAlbum", (data, function) ->
                function.onCallBack(String.valueOf(callback.saveCropImgToAlbum())));
        registerHandler("clearBitmap", (data, function) -> callback.clearBitmap());
        registerHandler("transferFunction", (data, function) -> callback.transferFunction(function));
        // The page names a web address; it opens in a new web screen whose result answers the page.
        registerHandler("transferJumpFunction", (data, function) -> callback.transferJumpFunction(function,
                new Intent(getContext(), BaseWebActivity.class).putExtra(BaseWebActivity.EXTRA_URL, data), data));
        registerHandler("transferJumpProtocol", (data, function) -> callback.transferJumpProtocol(function, data));
        registerHandler("transferAlFunction", (data, function) -> callback.transferAlFunction(function));
        registerHandler("transferGoBack", (data, function) -> callback.transferGoBack(function));
        registerHandler("tranferSetNavBarType", (data, function) ->
                callback.tranferSetNavBarType(function, Integer.parseInt(data.trim())));
        registerHandler("setRightButton", (data, function) -> callback.setRightButton(function, data));
        registerHandler("showHideTitleBar", (data, function) -> callback.showHideTitleBar(Boolean.parseBoolean(data)));
        registerHandler("showBannerTop", (data, function) -> callback.showBannerTop(data, function));
        registerHandler("showSplashAd", (data, function) -> callback.showSplashAd(data, function));
        registerHandler("showNativeAd", (data, function) -> callback.showNativeAd(data, function));
        registerHandler("updateBarrageViewStatus", (data, function) ->
                callback.updateBarrageViewStatus(Boolean.parseBoolean(data)));
        registerHandler("onPointIdBack", (data, function) -> callback.onPointIdBack(data));
        registerHandler("clearHistory", (data, function) -> callback.clearHistory());
        registerHandler("serRightShareButton", (data, function) ->
                callback.serRightShareButton(Boolean.parseBoolean(data)));
        registerHandler("setRecognRightShareMessage", (data, function) -> {
            JsonObject json = JsonParser.parseString(data).getAsJsonObject();
            callback.setRecognRightShareMessage(string(json, "shareContent"), string(json, "imgUrl"),
                    string(json, "shareTitle"), string(json, "templateCode"), string(json, "wechatOpenId"),
                    string(json, "sceneId"));
        });
        registerHandler("setviewcontrolGone", (data, function) ->
                callback.setviewcontrolGone(Boolean.parseBoolean(data)));
        registerHandler("lkhdNavBaralpha", (data, function) -> callback.lkhdNavBaralpha(data));
        registerHandler("lkhdAlbum", (data, function) -> callback.lkhdAlbum(data));
    }

    /** The key's text, or null when the key is missing or null. */
    private static String string(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
