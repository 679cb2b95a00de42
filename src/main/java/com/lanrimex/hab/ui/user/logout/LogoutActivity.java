/*
 * Runs the account-deletion screen: it shows the signed-in user taken from App, decides from that
 * user's wx_openid and phone whether a WeChat step and an SMS step must be passed, and only then
 * lets the logout button send the delete request. Each step leaves two results: a state flag shown
 * through the binding, and a code later sent to the server. wxCode arrives in onResume from
 * WxPreferences; phoneCode comes from the SMS request in sendSms and is confirmed in
 * showVerifyPhoneDialog. The click listeners read this shared state through the static accessors
 * at the end.
 */
package com.lanrimex.hab.ui.user.logout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.databinding.ActivityLogoutBinding;
import com.lanrimex.hab.databinding.DialogLogoutCheckPhoneBinding;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.entry.ReqDeleteUser;
import com.lanrimex.hab.network.entry.ReqVerifySms;
import com.lanrimex.hab.network.entry.ResUserInfo;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.utils.ButtonHandler;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.MyBitmapUtils;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.utils.WxPreferences;
import com.lanrimex.hab.utils.filter.MoneyValueFilter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.reflect.Field;
import java.util.Objects;

import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class LogoutActivity extends BaseActivity {

    private ActivityLogoutBinding mBinding;

    /**
     * Flags come in pairs. The need flags are set once in onInit from the profile, and the state
     * flags turn true when a step succeeds, so a step counts as passed if it is not needed or its
     * state is true; sendingSms is true only while an SMS request is in flight.
     */
    private boolean verifyPhoneState = false;
    private boolean verifyWxState = false;
    private boolean needVerifyPhone = false;
    private boolean needVerifyWx = false;
    private boolean sendingSms = false;

    /**
     * These codes are sent with the delete request, and either stays null when its step is not
     * needed; a non-null phoneCode also stops sendSms from asking for a second SMS.
     */
    private String phoneCode;
    private String wxCode;
    private ResUserInfo userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityLogoutBinding) getDataBinding();
        /*设置沉浸栏*/
        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        // Top padding of one status-bar height keeps the title below the status bar once the
        // layout no longer fits system windows.
        mBinding.titleBox.setPadding(0, getStatusBarHeight(this), 0, 0);

        // Read once here; the same object also supplies the phone number shown in the SMS dialog.
        userInfo = App.getINSTANCE().getUserInfo();

        /*设置绑定用户信息到布局*/
        mBinding.setUser(userInfo);

        /*加载头像*/
        if (!userInfo.avatar.equals("")) {
            MyBitmapUtils bitmapUtils = new MyBitmapUtils();
            bitmapUtils.disPlay(mBinding.avatar, userInfo.avatar);
        }

        /*检查是否需要验证微信*/
        if (userInfo.wx_openid != null && !userInfo.wx_openid.equals("")) {
            // A step's listener is wired only when the profile has the matching value, so a user
            // with neither wx_openid nor phone needs no verification and reaches the confirm
            // dialog directly.
            needVerifyWx = true;
            mBinding.setNeedVerifyWx(true);
            initVerifyWx();
        }
        /*检查是否需要验证手机*/
        if (userInfo.phone != null && !userInfo.phone.equals("")) {
            needVerifyPhone = true;
            mBinding.setNeedVerifyPhone(true);
            initVerifyPhone();
        }

        /*初始化返回按钮*/
        initBackBtn();

        /*初始化注销按钮*/
        initLogoutBtn();
    }

    @Override
    protected void onResume() {
        // Any non-empty token found in WxPreferences is taken as the WeChat code and marks that
        // step done; clearing it right after means a later resume cannot pick up the same token
        // again.
        super.onResume();
        /*获取access token*/
        if (WxPreferences.getToken() != null && !WxPreferences.getToken().equals("")) {
            wxCode = WxPreferences.getToken();
            verifyWxState = true;
            mBinding.setVerifyWxState(true);
            /*清除access token*/
            WxPreferences.clear();
        }
    }

    /*初始化返回按钮*/
    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(v -> {
            finish();
        });
    }

    private void initLogoutBtn() {
        mBinding.logoutBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // WeChat is checked before the phone, so a user missing both steps is told about
                // WeChat first; neither check blocks when its need flag is false.
                if (getNeedVerifyWx(LogoutActivity.this) && !getVerifyWxState(LogoutActivity.this)) {
                    Tips.show("请先验证微信");
                    return;
                }
                if (getNeedVerifyPhone(LogoutActivity.this) &&
                        !getVerifyPhoneState(LogoutActivity.this)) {
                    Tips.show("请先验证手机");
                    return;
                }

                AlertDialog dialog = new AlertDialog.Builder(LogoutActivity.this)
                        .setTitle("确定要执行注销操作吗？")
                        .setMessage("这将删除您在汤圆记账服务器上的所有数据，且无法恢复！")
                        .setPositiveButton("确定", (d, w) -> {
                            // Runs only after confirmation, and the codes are read at this moment;
                            // on error only the message is shown and the screen stays open, so the
                            // user can try again.
                            Disposable disposable = NetWorkManager.getRequest()
                                    .deleteUser(new ReqDeleteUser(getWxCode(LogoutActivity.this),
                                            getPhoneCode(LogoutActivity.this)))
                                    .compose(ResponseTransformer.handleResult())
                                    .compose(SchedulerProvider.getInstance().applySchedulers())
                                    .subscribe(b -> {
                                        Tips.show("注销成功");
                                        // Other components learn through the "onDeleteUser" event
                                        // that the account is gone. The string must match what the
                                        // subscribers expect. Sticky, because InfoActivity is
                                        // stopped (unregistered) behind this screen.
                                        EventBus.getDefault().postSticky("onDeleteUser");
                                        finish();
                                    },e-> {
                                        Tips.show(e.getMessage());
                                    });
                            mDisposable.add(disposable);
                        })
                        .setNegativeButton("取消", (d, w) -> {
                        }).create();
                dialog.show();
                // getButton is called after show because the dialog's buttons are only set up once
                // it is shown; this colors the confirm button red.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
            }
        });
    }

    /*初始化验证微信*/
    private void initVerifyWx() {
        mBinding.verifyWx.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Once WeChat is verified, further taps do nothing.
                if (getVerifyWxState(LogoutActivity.this)) {
                    return;
                }
                if (!App.getINSTANCE().wxApi.isWXAppInstalled()) {
                    Tips.show("您还未安装微信客户端");
                    return;
                }
                // Sends a WeChat auth request with a fixed scope and state; nothing here waits for
                // a reply, and the screen only looks for a token in onResume.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "tangyuanjizhang_wx_verify";
                App.getINSTANCE().wxApi.sendReq(req);
            }
        });
    }

    /*初始化验证手机*/
    private void initVerifyPhone() {
        mBinding.verifyPhone.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Once the phone is verified, further taps do nothing.
                if (getVerifyPhoneState(LogoutActivity.this)) {
                    return;
                }

                sendSms();
            }
        });
    }

    public void sendSms() {
        // A phoneCode already received means an SMS was sent for this screen, so the dialog is
        // reopened rather than requesting another message.
        if (phoneCode != null) {
            showVerifyPhoneDialog();
            return;
        }
        // Drops taps while a request is pending; the flag is reset on both success and error, so a
        // failed send can be retried.
        if (sendingSms) {
            return;
        }
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        sendingSms = true;
        // The server's reply is kept as phoneCode: it is paired with the typed digits in
        // verifySmsLogin and later sent with the delete request.
        Disposable disposable = NetWorkManager.getRequest()
                .getSmsLogin("delete", "")
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(code -> {
                    sendingSms = false;
                    phoneCode = code;
                    showVerifyPhoneDialog();
                }, e -> {
                    sendingSms = false;
                    Tips.show(e.getMessage());
                });
        mDisposable.add(disposable);
    }

    /*获取验证码对话框*/
    @SuppressLint("SetTextI18n")
    public void showVerifyPhoneDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater);
        // A new binding and dialog are built on each call, so text typed in an earlier dialog is
        // not carried over.
        DialogLogoutCheckPhoneBinding mCdPhoneBinding = DataBindingUtil.bind(
                inflater.inflate(R.layout.dialog_logout_check_phone, null));
        // The filter is configured with zero digits and a length of 6, matching the six-character
        // check on confirm.
        mCdPhoneBinding.codeEdit.setFilters(
                new InputFilter[]{new MoneyValueFilter().setDigits(0).setLen(6)});
        mCdPhoneBinding.sendMessage.setText("验证码已发送至" + userInfo.phone + "，请注意查收");

        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("验证手机号")
                .setView(mCdPhoneBinding.getRoot())
                .setPositiveButton("确定", (d, w) -> {
                    Editable code = mCdPhoneBinding.codeEdit.getText();
                    Objects.requireNonNull(code);
                    String smsCode = code.toString().trim();
                    // Only input that is exactly six characters after trimming is sent; for
                    // example " 12345 " trims to five characters and triggers no request.
                    if (smsCode.length() == 6) {
                        Disposable disposable = NetWorkManager.getRequest()
                                .verifySmsLogin(new ReqVerifySms(phoneCode, smsCode))
                                .compose(ResponseTransformer.handleResult())
                                .compose(SchedulerProvider.getInstance().applySchedulers())
                                .subscribe(result -> {
                                    // A false result keeps the dialog open with an error tip; true
                                    // dismisses it and sets the phone state that the logout button
                                    // checks.
                                    if (result) {
                                        d.dismiss();
                                        verifyPhoneState = true;
                                        mBinding.setVerifyPhoneState(true);
                                    } else {
                                        Tips.show("验证码错误");
                                    }
                                }, e -> {
                                    Tips.show(e.getMessage());
                                });
                        mDisposable.add(disposable);
                    }
                })
                .setNegativeButton("取消", (d, w) -> d.dismiss())
                .create();

        /*替换对话框的按钮处理器，使点击确定后对话框不自动关闭*/
        try {
            // Reaches the dialog's private mAlert object, then its mHandler field, and puts a
            // ButtonHandler for this dialog in its place; any exception on the way is swallowed,
            // leaving the dialog's own handler unchanged.
            Field alert = dialog.getClass().getDeclaredField("mAlert");
            alert.setAccessible(true);
            Object mAlert = alert.get(dialog);
            Field mHandler = mAlert.getClass().getDeclaredField("mHandler");
            mHandler.setAccessible(true);
            mHandler.set(mAlert, new ButtonHandler(dialog));
        } catch (Exception e) {
        }

        dialog.show();
    }


    /**
     * Plain reads of the instance fields; the anonymous click listeners call them with
     * LogoutActivity.this.
     */
    static boolean getVerifyPhoneState(LogoutActivity t) {
        return t.verifyPhoneState;
    }

    static boolean getVerifyWxState(LogoutActivity t) {
        return t.verifyWxState;
    }

    static boolean getNeedVerifyPhone(LogoutActivity t) {
        return t.needVerifyPhone;
    }

    static boolean getNeedVerifyWx(LogoutActivity t) {
        return t.needVerifyWx;
    }

    static String getPhoneCode(LogoutActivity t) {
        return t.phoneCode;
    }

    static String getWxCode(LogoutActivity t) {
        return t.wxCode;
    }
}
