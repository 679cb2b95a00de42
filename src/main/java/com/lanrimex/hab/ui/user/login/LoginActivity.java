/*
 * Drives a phone-number sign-in screen that can also bind a phone number, plus a second sign-in
 * route through the OpenSDK SendAuth request. The phone path runs in order: a valid number enables
 * the send button, sendSms stores the server's verificationId and starts the countdown, a valid
 * code enables the login button, verifySms checks id and code, then loginWithPhone or doBindPhone
 * completes. Both sign-in routes hand a token and user info back to the caller through setResult;
 * the OpenSDK route picks them up from WxPreferences in onResume. Each request's Disposable is
 * added to the base class's mDisposable.
 */
package com.lanrimex.hab.ui.user.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import androidx.annotation.Nullable;

import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.databinding.ActivityLoginBinding;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.entry.ReqLoginWithPhone;
import com.lanrimex.hab.network.entry.ReqVerifySms;
import com.lanrimex.hab.network.entry.ResUserInfo;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.ui.common.WebViewActivity;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.LoginPreferences;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.utils.WxPreferences;
import com.lanrimex.hab.utils.filter.MoneyValueFilter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.disposables.Disposable;

import java.util.Objects;

public class LoginActivity extends BaseActivity {
    public static final String TAG = "LoginActivity";

    /**
     * Intent extra key for the bind flag; the same text is sent as the SMS type when binding.
     */
    public static final String ACTION_BIND_PHONE = "bind_phone";
    /**
     * Intent extra key for a long referrer id; when it is missing or not positive, the typed
     * referrer field is watched instead.
     */
    public static final String REFERRER = "referrer";

    private ActivityLoginBinding mBinding;

    /**
     * Read once from the intent; selects the bind endpoints in sendSms and verifySms and routes a
     * passed code to doBindPhone.
     */
    private boolean isBindPhone;

    /**
     * Sent with loginWithPhone and mirrored into WxPreferences so the OpenSDK route gets it too;
     * typed input replaces it only with positive values.
     */
    private long referrer;

    /**
     * Id returned by the SMS request; verifySms, loginWithPhone and doBindPhone all send it, so a
     * code must be requested first.
     */
    public String verificationId;
    /**
     * Sixty-second countdown ticking once per second, started after each successful SMS request.
     */
    final timer mTimer = new timer(60000, 1000);
    /**
     * Mirrors the agreement checkbox; both sign-in methods stop with a toast while it is false.
     */
    public boolean iAgree = false;

    public static final int REQUEST_REFRESH_USER_INFO = 1000;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityLoginBinding) getDataBinding();
        // Content extends under the status bar, so the title box is padded down by the bar's
        // height to stay visible.
        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        mBinding.titleBox.setPadding(0, getStatusBarHeight(this) , 0 , 0);
        isBindPhone = getIntent().getBooleanExtra(ACTION_BIND_PHONE, false);
        mBinding.setIsBindPhone(isBindPhone);
        referrer = getIntent().getLongExtra(REFERRER, 0);
        mBinding.setReferrer(referrer);
        WxPreferences.setReferrer(referrer);
        // Only without a positive referrer from the intent does the typed referrer field get a
        // watcher.
        if (referrer <= 0) {
            initReferrer();
        }
        initBackBtn();
        initPhone();
        initCode();
        initSendCode();
        initLoginWithPhoneBtn();
        initLoginWithWxBtn();
        initAgree();
        initUserAgreement();
        initPrivacyPolicy();
    }

    private void initAgree() {
        mBinding.agree.setOnCheckedChangeListener((buttonView, isChecked) -> iAgree = isChecked);
    }

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(v -> finish());
    }

    private void initPhone() {
        // Filter is set to a length of 11 with 0 digits, matching an 11-digit phone number.
        mBinding.phoneEdit.setFilters(new InputFilter[]{new MoneyValueFilter().setLen(11).setDigits(0)});
        mBinding.phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An invalid number resets the chain: the send button reverts, the code field is
                // cleared and locked, and login is disabled, so a code can't be sent for a changed
                // number.
                if (Utils.isPhone(s.toString())) {
                    mBinding.sendCode.setEnabled(true);
                    mBinding.sendCode.setTextColor(getResources().getColor(R.color.colorBlack));
                } else {
                    mBinding.sendCode.setEnabled(false);
                    mBinding.sendCode.setText("发送");
                    mBinding.sendCode.setTextColor(getResources().getColor(R.color.main_card_title));
                    mBinding.codeEdit.setEnabled(false);
                    mBinding.codeEdit.setText("");
                    mBinding.loginWithPhoneBtn.setEnabled(false);
                    mBinding.loginWithPhoneBtn.setBackgroundColor(getResources().getColor(R.color.login_btn_disabled));
                }
            }
        });
    }

    private void initCode() {
        mBinding.codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The login button follows only the code's validity; the code field itself is
                // enabled by the timer's onTick.
                if (Utils.isCode(editable.toString())) {
                    mBinding.loginWithPhoneBtn.setEnabled(true);
                    mBinding.loginWithPhoneBtn.setBackgroundColor(getResources().getColor(R.color.typeOutlay));
                } else {
                    mBinding.loginWithPhoneBtn.setEnabled(false);
                    mBinding.loginWithPhoneBtn.setBackgroundColor(getResources().getColor(R.color.login_btn_disabled));
                }
            }
        });
    }

    private void initReferrer() {
        mBinding.referrerEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty or non-numeric text leaves 0, which is ignored; e.g. "123" stores 123,
                // while clearing the field keeps the previous value.
                long referrer = 0;
                try {
                    referrer = Integer.parseInt(editable.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (referrer > 0) {
                    LoginActivity.this.referrer = referrer;
                    WxPreferences.setReferrer(LoginActivity.this.referrer);
                }
            }
        });
    }

    private void initSendCode() {
        mBinding.sendCode.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                sendSms();
            }
        });
    }

    private void initLoginWithPhoneBtn() {
        mBinding.loginWithPhoneBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                verifySms();
            }
        });
    }

    private void initLoginWithWxBtn() {
        mBinding.loginWithWxBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                loginWithWx();
            }
        });
    }

    private void initUserAgreement() {
        // Opens the page in WebViewActivity through its "Url" and "Title" extras.
        mBinding.userAgreement.setOnClickListener(v -> {
            startActivity(new Intent(this, WebViewActivity.class)
                    .putExtra("Url", "https://www.bookkeeping.example/user_agreement.html")
                    .putExtra("Title", "用户协议"));
        });
    }

    private void initPrivacyPolicy() {
        mBinding.privacyPolicy.setOnClickListener(v -> {
            startActivity(new Intent(this, WebViewActivity.class)
                    .putExtra("Url", "https://www.bookkeeping.example/privacy_policy.html")
                    .putExtra("Title", "隐私条款"));
        });
    }


    public void sendSms() {
        // Offline, nothing is requested and the countdown does not start.
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        // Bind mode calls getSmsLogin with type ACTION_BIND_PHONE, normal mode getSms with type
        // "login"; either emits the verification id after handleResult.
        Disposable d = (isBindPhone ? NetWorkManager.getRequest().getSmsLogin(ACTION_BIND_PHONE,Objects.requireNonNull(mBinding.phoneEdit.getText()).toString()):NetWorkManager.getRequest().getSms("login",Objects.requireNonNull(mBinding.phoneEdit.getText()).toString()))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(newId -> {
                    // Saved for verifySms; starting the timer then locks the number and enables
                    // code entry.
                    verificationId = newId;
                    mTimer.start();
                }, throwable -> Tips.show(throwable.getMessage()));
        mDisposable.add(d);
    }


    public void verifySms() {
        // Posts the stored verificationId with the typed code; request errors surface only as a
        // toast from the error callback.
        Disposable disposable = (isBindPhone ? NetWorkManager.getRequest().verifySmsLogin(new ReqVerifySms(verificationId , Objects.requireNonNull(mBinding.codeEdit.getText()).toString()))
                : NetWorkManager.getRequest().verifySms(new ReqVerifySms(verificationId , Objects.requireNonNull(mBinding.codeEdit.getText()).toString())))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(verifyPassed -> {
                    // A false result only shows a toast, leaving the countdown and fields as they
                    // are.
                    if (verifyPassed) {
                        if (isBindPhone) {
                            doBindPhone();
                        } else {
                            loginWithPhone();
                        }
                    } else {
                        Tips.show("验证码错误");
                    }
                }, throwable -> {
                    Tips.show(throwable.getMessage());
                });
        mDisposable.add(disposable);
    }

    public void loginWithPhone() {
        // Checked after the code has passed, so with the box unticked the flow stops here; ticking
        // it and pressing login again re-runs verifySms.
        if (!iAgree) {
            Tips.show("请先阅读并同意《隐私条款》和《用户协议》");
            return;
        }
        if (!Utils.isNetworkConnected()){
            Tips.show("当前网络不通，请检查网络~");
            return ;
        }

        // Sends phone, verificationId and referrer; referrer is 0 when none was given.
        Disposable d = NetWorkManager.getRequest().loginWithPhone(new ReqLoginWithPhone(Objects.requireNonNull(mBinding.phoneEdit.getText()).toString() , verificationId , referrer))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(resLogin -> {
                    Tips.show("登录成功");
                    // The token is stored and also returned, with the user object, to the caller.
                    LoginPreferences.setToken(resLogin.token);
                    Intent intent = new Intent();
                    intent.putExtra("token", resLogin.token);
                    intent.putExtra("user_info", resLogin.user);
                    setResult(RESULT_OK , intent);
                    finish();
                } , Throwable -> Tips.show(Throwable.getMessage()));
        mDisposable.add(d);
    }

    public void loginWithWx() {
        if (!iAgree) {
            Tips.show("请先阅读并同意隐私条款和用户协议");
            return;
        }
        // Without the messaging app installed nothing is sent; otherwise the request leaves this
        // screen and the result is read in onResume.
        if (!App.getINSTANCE().wxApi.isWXAppInstalled()) {
            Tips.show("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // Scope asks for user info; state is a fixed tag.
        req.scope = "snsapi_userinfo";
        req.state = "bookkeeping_wx_login";
        App.getINSTANCE().wxApi.sendReq(req);

    }

    private void clearTimer() {
        mTimer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty token in WxPreferences is taken as a finished OpenSDK sign-in and returned
        // exactly like a phone login.
        if (!(WxPreferences.getToken() == null || WxPreferences.getToken().equals(""))) {
            String token = WxPreferences.getToken();
            ResUserInfo userInfo = WxPreferences.getUserInfo();
            // Token and user info are read before clearing because both are needed afterwards.
            WxPreferences.clear();
            LoginPreferences.setToken(token);
            Intent intent = new Intent();
            intent.putExtra("token", token);
            intent.putExtra("user_info", userInfo);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void doBindPhone() {
        // Uses the two-argument request without a referrer; success returns only RESULT_OK with an
        // empty intent.
        Disposable d = NetWorkManager.getRequest().bindPhone(new ReqLoginWithPhone(Objects.requireNonNull(mBinding.phoneEdit.getText()).toString(), verificationId))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(resUserInfo -> {
                    Tips.show("绑定成功");
                    setResult(RESULT_OK, new Intent());
                    finish();
                }, Throwable -> Tips.show(Throwable.getMessage()));
        mDisposable.add(d);
    }

    /**
     * Countdown whose callbacks drive the enclosing activity's button and field state.
     */
    private class timer extends CountDownTimer {

        private timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            mBinding.sendCode.setEnabled(false);
            mBinding.sendCode.setTextColor(getResources().getColor(R.color.main_card_title));
            // Whole seconds left, e.g. 42500 ms shows 42 before the seconds suffix.
            mBinding.sendCode.setText(millisUntilFinished / 1000 + "秒");
            // Re-applied on every tick, keeping the code field open and the number locked while
            // counting.
            mBinding.codeEdit.setEnabled(true);
            mBinding.phoneEdit.setEnabled(false);
        }

        @Override
        public void onFinish() {
            mBinding.sendCode.setEnabled(true);
            mBinding.sendCode.setTextColor(getResources().getColor(R.color.colorBlack));
            // Re-enables sending with a resend label; the code field stays enabled so a code
            // already received still works.
            mBinding.sendCode.setText("重发");
            mBinding.phoneEdit.setEnabled(true);
        }
    }

}
