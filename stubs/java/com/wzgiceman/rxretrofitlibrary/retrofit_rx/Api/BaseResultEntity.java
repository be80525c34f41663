// Stand-in for the unserved RxRetrofit library: the server's {code, message, data} envelope, kept whole.
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api;

public class BaseResultEntity<T> {
    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
