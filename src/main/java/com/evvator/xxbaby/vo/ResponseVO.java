package com.evvator.xxbaby.vo;

/**
 * The server's envelope {code, msg, data}; code 200 is success.
 */
public class ResponseVO<T> {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
