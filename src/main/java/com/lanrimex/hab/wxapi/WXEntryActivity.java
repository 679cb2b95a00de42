/*
 * Receives WeChat's auth result and routes it by the suffix of the request's state string, leaving
 * the outcome in WxPreferences before the screen closes itself. A "_wx_verify" state stores the
 * raw auth code as the token. A "_wx_bind" state sends the code to the bind call and stores "ok"
 * on success. Any other state, including null, logs in with the code plus the saved referrer, then
 * stores the returned user and token. Every path ends in finish(), including errors, non-OK
 * responses and intents handleIntent rejects. The network subscriptions live in a
 * CompositeDisposable that onDestroy clears.
 */
package com.lanrimex.hab.wxapi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrimex.hab.App;
import com.lanrimex.hab.databinding.ActivityWxEntryBinding;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.entry.ReqLoginWithWx;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.WxPreferences;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.reactivex.disposables.CompositeDisposable;

/**
 * WeChat's callback screen for auth requests. The answer is handed on through WxPreferences, which
 * LoginActivity (login token and user info), InfoActivity ("ok" after binding) and LogoutActivity
 * (the auth code that verifies a deletion) read when they resume.
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Holds the bind and login subscriptions. Clearing it in onDestroy disposes any call still in
     * flight, so its callbacks do not run after the screen is gone.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityWxEntryBinding.inflate(getLayoutInflater()).getRoot());
        // handleIntent returns false when the intent is not a WeChat callback. Without this
        // finish() the screen would stay open with no callback left to close it.
        if (!App.getINSTANCE().wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDisposable.clear();
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled here; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled, denied or failed auth, and responses that are not auth responses, leave
        // WxPreferences unchanged. Readers therefore find no new token.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK || !(resp instanceof SendAuth.Resp)) {
            finish();
            return;
        }
        SendAuth.Resp auth = (SendAuth.Resp) resp;
        // Only the suffix of the state matters. A null state fails both tests and falls through to
        // the login branch.
        if (auth.state != null && auth.state.endsWith("_wx_verify")) {
            // Verification makes no server call: the one-time code itself is handed on under the
            // token key.
            WxPreferences.setToken(auth.code);
            finish();
        } else if (auth.state != null && auth.state.endsWith("_wx_bind")) {
            mDisposable.add(NetWorkManager.getRequest().bindWx(new ReqLoginWithWx(auth.code))
                    .compose(ResponseTransformer.handleResult())
                    .compose(SchedulerProvider.getInstance().applySchedulers())
                    .subscribe(ok -> {
                        // The bind response value is not kept; the fixed string "ok" in the token
                        // slot is the only result written.
                        WxPreferences.setToken("ok");
                        finish();
                    }, throwable -> {
                        // On failure the error message is shown and nothing is stored.
                        Tips.show(throwable.getMessage());
                        finish();
                    }));
        } else {
            // The referrer saved earlier through setReferrer is sent with the code; it is 0 when
            // none was set.
            mDisposable.add(NetWorkManager.getRequest().loginWithWx(new ReqLoginWithWx(auth.code, WxPreferences.getReferrer()))
                    .compose(ResponseTransformer.handleResult())
                    .compose(SchedulerProvider.getInstance().applySchedulers())
                    .subscribe(resLogin -> {
                        // The user fields are written before the token. Anything in this process
                        // that reads the token afterwards already finds the matching user.
                        WxPreferences.setUserInfo(resLogin.user);
                        WxPreferences.setToken(resLogin.token);
                        finish();
                    }, throwable -> {
                        Tips.show(throwable.getMessage());
                        finish();
                    }));
        }
    }
}
