package com.lanrimex.hab.network;

import com.lanrimex.hab.network.request.Request;
import com.lanrimex.hab.utils.LoginPreferences;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求管理：Retrofit 实例，每个请求带上登录 token
 */
public class NetWorkManager {

    /**
     * System property that replaces Request.HOST as the base URL (it must end with "/"), so that
     * runs and tests can point the app at a server on this machine.
     */
    public static final String HOST_PROPERTY = "hab.host";

    private static final NetWorkManager INSTANCE = new NetWorkManager();

    private static Request request;

    public static NetWorkManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        // The token is read on every call, so a login or logout takes effect at once.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", LoginPreferences.getToken())
                        .build()))
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(HOST_PROPERTY, Request.HOST))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        request = retrofit.create(Request.class);
    }

    public static Request getRequest() {
        return request;
    }
}
