package com.lanrimex.hab.network.response;

import com.lanrimex.hab.network.exception.ApiException;
import com.lanrimex.hab.network.exception.CustomException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * 将 Response 拆成 data；服务器错误码与网络、解析错误都转成 ApiException
 */
public class ResponseTransformer {

    public static final int SUCCESS = 200;

    public static <T> ObservableTransformer<Response<T>, T> handleResult() {
        return upstream -> upstream
                .onErrorResumeNext((Throwable throwable) -> Observable.error(CustomException.handleException(throwable)))
                .flatMap(response -> response.code == SUCCESS
                        ? Observable.just(response.data)
                        : Observable.error(new ApiException(response.code, response.msg)));
    }
}
