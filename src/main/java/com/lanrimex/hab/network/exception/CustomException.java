/*
 * Maps any Throwable to an ApiException that carries a numeric error code and the throwable's own
 * message.
 */
package com.lanrimex.hab.network.exception;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

public class CustomException {
    /**
     * 未知错误
     */
    public static final int UNKNOWN = 1000;

    /**
     * 解析对象错误
     */
    public static final int PARSE_ERROR = 1001;

    /**
     * 网络错误
     */
    public static final int NETWORK_ERROR = 1002;

    /**
     * 协议出错
     */
    public static final int HTTP_ERROR = 1003;



    /**
     * JSON and text parse failures map to PARSE_ERROR. Refused connections, unknown hosts and
     * socket timeouts map to NETWORK_ERROR.
     */
    public static ApiException handleException(Throwable e) {
        ApiException ex;
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException ) {
            ex = new ApiException(PARSE_ERROR, e.getMessage());
        }else if (e instanceof ConnectException){
            ex = new ApiException(NETWORK_ERROR, e.getMessage());
        }else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException){
            ex = new ApiException(NETWORK_ERROR, e.getMessage());
        }else {
            // Any other throwable gets UNKNOWN; its message is passed on as is and may be null.
            ex = new ApiException(UNKNOWN, e.getMessage());
        }
        return ex;
    }
}
