package com.lanrimex.hab.network.exception;

/**
 * 接口错误：服务器返回的错误码与信息，或 CustomException 中的本地错误码
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * 3000 means the login has expired.
     */
    public int getCode() {
        return code;
    }
}
