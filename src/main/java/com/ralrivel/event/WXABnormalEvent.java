package com.ralrivel.event;

/**
 * 微信支付异常
 */
public class WXABnormalEvent {
}
