/*
 * Application subclass that stores itself as a static instance in onCreate and sets up utilities,
 * the network manager and a global RxJava error handler. It registers the WXAPI SDK and the
 * UMConfigure analytics SDK only after the user has agreed to the privacy policy. Book, role, user
 * id and user info are read through the preference helpers, while the token lives only in this
 * object, set by setToken and cleared by logout.
 */
package com.lanrimex.hab;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.lanrimex.hab.database.entry.BookEntry;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.entry.ResUserInfo;
import com.lanrimex.hab.utils.BookPreferences;
import com.lanrimex.hab.utils.BookUserPreferences;
import com.lanrimex.hab.utils.LoginPreferences;
import com.lanrimex.hab.utils.Utils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Date;

public class App extends Application {

    public IWXAPI wxApi;

    /**
     * Null until onCreate runs, so getINSTANCE returns null before that.
     */
    private static App INSTANCE;

    public static App getINSTANCE(){
        return INSTANCE;
    }

    private String token;

    private BookEntry book;

    private ResUserInfo userInfo;

    /**
     * 设置RxJava的全局异常处理(捕获未处理的异常，避免应用崩溃)
     */
    private void setRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
    }

    public BookEntry getBook() {
        return BookPreferences.getBook();
    }

    public long getBookId() {
        return BookPreferences.getBookId();
    }

    public int getRole() {
        return BookUserPreferences.getRole();
    }

    public int getStartDay() {
        return BookPreferences.getStartDay();
    }

    public String getToken() {
        return token;
    }

    // Not getUserId(): ContextWrapper already has a hidden int getUserId() (the Android user).
    public long getCurrentUserId() {
        return LoginPreferences.getUserId();
    }

    public ResUserInfo getUserInfo() {
        return LoginPreferences.getUserInfo();
    }

    public boolean isLogin() {
        return getCurrentUserId() > 0;
    }

    public boolean isVip() {
        if (!isLogin()) return false;
        // Each getUserInfo call goes through LoginPreferences. The result is true only when is_vip
        // is set and vip_expiration is strictly later than the current epoch milliseconds, so an
        // expiration equal to now counts as expired.
        return getUserInfo().is_vip && getUserInfo().vip_expiration > new Date().getTime();
    }

    public void logout() {
        // Clears only the three in-memory fields; the preference-backed getters are not touched
        // here.
        book = null;
        userInfo = null;
        token = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first so that code run by the later init calls can already reach getINSTANCE.
        INSTANCE = this;

        // Utils.init comes before regToWx and regToUM, which read the config preferences through
        // Utils.getContext().
        Utils.init(this);
        NetWorkManager.getInstance().init();
        setRxJavaErrorHandler();
        regToWx();
        regToUM();
    }

    public void regToUM() {
        // 用户同意隐私政策后才初始化SDK
        SharedPreferences privacyPolicy = Utils.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        boolean isAgree = privacyPolicy.getBoolean("agree_privacy_policy", false);
        if (!isAgree) {
            return;
        }

        UMConfigure.init(this, 1, "");

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public void regToWx() {
        // 用户同意隐私政策后才初始化SDK
        SharedPreferences privacyPolicy = Utils.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        // A missing flag defaults to false, so wxApi stays null until this method is called after
        // consent has been stored.
        boolean isAgree = privacyPolicy.getBoolean("agree_privacy_policy", false);
        if (!isAgree) {
            return;
        }
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(this, Utils.getMetaData("WX_APPID"), true);
        // 将应用的appId注册到微信
        wxApi.registerApp(Utils.getMetaData("WX_APPID"));
    }

    public void setBook(BookEntry book) {
        this.book = book;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserInfo(ResUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
