package com.lanrimex.hab.network.response;

/**
 * 接口返回的外层结构：code 为 ResponseTransformer.SUCCESS 时 data 为结果，否则 msg 为错误信息
 */
public class Response<T> {
    public int code;
    public String msg;
    public T data;
}
