/*
 * Receives the SDK's replies for this app, turns each login, share or payment reply into a
 * WeiXinEvent on the default EventBus, and closes the screen. The same api object serves the first
 * intent in onCreate and any later one in onNewIntent.
 */
package com.ralrivel.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralrivel.base.Constants;
import com.ralrivel.event.WeiXinEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录授权、分享、支付的回调页：把结果转成 WeiXinEvent（1 登录 code，2 分享结果，3 支付结果）后关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per screen; handleIntent reads the reply from the intent and calls back
        // onReq or onResp with this object as handler.
        api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID, true);
        // An intent WeChat didn't send has nothing to hand over.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest reply, so later reads don't see the one that
        // started the screen.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests sent from WeChat are ignored; only replies are passed on.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Auth and message replies are told apart by class and payment by its command type; any
        // other reply posts nothing but still closes the screen below.
        if (resp instanceof SendAuth.Resp) {
            EventBus.getDefault().post(new WeiXinEvent(1, resp.errCode, resp.errStr, ((SendAuth.Resp) resp).code));
        } else if (resp instanceof SendMessageToWX.Resp) {
            EventBus.getDefault().post(new WeiXinEvent(2, resp.errCode, resp.errStr, null));
        } else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WeiXinEvent(3, resp.errCode, resp.errStr, null));
        }
        // Reached for every reply, so the screen never stays open after one answer.
        finish();
    }
}
