package com.ralrivel.wxapi;

/**
 * 微信支付的回调页（微信按这个类名找它）：和 WXEntryActivity 一样，把支付结果转成 WeiXinEvent（3）后关闭
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
