package com.ralrivel.event;

/**
 * A WeChat result: type 1 is a login code, 2 a share result, 3 a payment result. errCode is the
 * SDK's code (0 success, -2 cancelled, -4 denied).
 */
public class WeiXinEvent {
    private int type;
    private int errCode;
    private String errorStr;
    private String code;

    public WeiXinEvent(int type, int errCode, String errorStr, String code) {
        this.type = type;
        this.errCode = errCode;
        this.errorStr = errorStr;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrorStr() {
        return errorStr;
    }

    public String getCode() {
        return code;
    }
}
