// Stand-in for the unserved com.android.net.remote network library: the error of a non-zero envelope code.
package com.android.net.remote;

public class HttpException extends RuntimeException {
    private final String code;

    public HttpException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
