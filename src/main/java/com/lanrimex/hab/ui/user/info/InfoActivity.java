/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone and WeChat binding, VIP,
 * logout and account deletion. The profile is first drawn from LoginPreferences. getUserInfo then
 * refreshes it from the server, saves it, posts it on EventBus, and redraws only when updated_at
 * changed, which also sets infoChanged. Avatar and nickname edits each send a request and, on
 * success, call getUserInfo again. Results from child screens (image pick, crop, phone binding,
 * VIP) come back through onActivityResult and are dispatched by request code. On close,
 * infoChanged decides whether the caller gets RESULT_OK; logout and deletion return RESULT_OK with
 * action "logout".
 */
package com.lanrimex.hab.ui.user.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.databinding.ActivityInfoBinding;
import com.lanrimex.hab.databinding.DialogEditNicknameBinding;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.entry.ReqInfoAvatar;
import com.lanrimex.hab.network.entry.ReqInfoNickname;
import com.lanrimex.hab.network.entry.ResUserInfo;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.ui.user.login.LoginActivity;
import com.lanrimex.hab.ui.user.logout.LogoutNoticeActivity;
import com.lanrimex.hab.ui.vip.VipActivity;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.LoginPreferences;
import com.lanrimex.hab.utils.MyBitmapUtils;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.Utils;
import com.lanrimex.hab.utils.WxPreferences;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class InfoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private static final String TAG = "InfoActivity";

    /**
     * Request codes matched in onActivityResult. Phone binding uses the literal 1000 instead of a
     * constant here.
     */
    private static final int REQUEST_PHOTO = 101;
    private static final int REQUEST_CROP = 102;
    private static final int REQUEST_VIP = 103;
    private static final int REQUEST_CAMERA = 101;

    /**
     * Assigned in onInit before any init* method runs, since every listener setup goes through it.
     */
    private ActivityInfoBinding mBinding;

    /**
     * Becomes true only when a refreshed profile has a different updated_at. The back paths read
     * it to decide whether to send RESULT_OK so the caller reloads.
     */
    private boolean infoChanged = false;

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(v -> {
            // The result intent carries no extras. Only the RESULT_OK code tells the caller
            // something changed; otherwise it gets the default cancelled result.
            if (infoChanged) {
                setResult(RESULT_OK, new Intent());
            }
            finish();
        });
    }

    private void initAvatar() {
        mBinding.avatar.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Starts the pick, crop, then upload chain; each step continues in
                // onActivityResult.
                goPhotoAlbum();
            }
        });
    }

    private void initNickname() {
        mBinding.nickname.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The edit field is prefilled with the cached nickname. userInfo is already set by
                // initUserInfo during onInit, before any tap can arrive.
                final DialogEditNicknameBinding dialogBinding = DataBindingUtil.bind(((LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.dialog_edit_nickname, null));
                dialogBinding.nameEdit.setText(userInfo.nickname);

                new AlertDialog.Builder(InfoActivity.this).setTitle("修改昵称").setView(dialogBinding.getRoot()).setPositiveButton("确定", (dialogInterface, i) -> {
                    String nickname = Objects.requireNonNull(dialogBinding.nameEdit.getText()).toString().trim();
                    // Input is trimmed first, so "  Ann " is sent as "Ann", while blank or
                    // whitespace-only input closes the dialog without a request.
                    if (nickname.length() > 0) {
                        updateNickname(nickname);
                    }
                }).setNegativeButton("取消",null).show();
            }
        });
    }

    private void logoutBtn() {
        mBinding.logout.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                AlertDialog dialog = new AlertDialog.Builder(InfoActivity.this).setTitle("提示").setMessage("确定要退出登录吗？")
                        .setPositiveButton("退出", (dialogInterface, i) -> {
                            // The server logout must succeed before local login data is cleared.
                            // On error only a toast appears and the user stays signed in here.
                            if (!Utils.isNetworkConnected()) {
                                Tips.show("当前网络不通，请检查网络~");
                                return;
                            }
                            mDisposable.add(NetWorkManager.getRequest().logout().compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(response -> {
                                // 删除用户信息
                                LoginPreferences.logout();
                                setResult(RESULT_OK, new Intent().putExtra("action", "logout"));
                                finish();
                            }, error -> Tips.show(error.getMessage())));
                        }).setNegativeButton("取消", (dialogInterface, i) -> {

                }).create();
                dialog.show();
                // The button is fetched after show(), once the dialog's views exist, so the red
                // colour can be applied to it.
                Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setTextColor(Color.RED);
            }
        });
    }

    private void deleteUserBtn() {
        mBinding.deleteUser.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The outcome of deletion does not come back as an activity result. It arrives as
                // the sticky "onDeleteUser" event handled in onEvent.
                Intent i = new Intent(InfoActivity.this, LogoutNoticeActivity.class);
                startActivity(i);
            }
        });
    }

    private void goPhotoAlbum() {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_PICK);
        i.setType("image/*");
        startActivityForResult(i, REQUEST_PHOTO);
    }

    /**
     * Returns false when no installed app handles the crop action, so the caller can tell the user
     * cropping is unsupported.
     */
    private boolean photoClip(Uri uri) {
        Intent i = new Intent("com.android.camera.action.CROP");
        i.setDataAndType(uri, "image/*");

        i.putExtra("crop", false);
        i.putExtra("circleCrop", false);
        // A 1:1 aspect ratio and a 240x240 output with return-data true make the cropped bitmap
        // come back inline as the "data" extra, read under REQUEST_CROP.
        i.putExtra("aspectX", 1);
        i.putExtra("aspectY", 1);
        i.putExtra("outputX", 240);
        i.putExtra("outputY", 240);
        i.putExtra("return-data", true);

        // Checking resolveActivity first avoids ActivityNotFoundException, because this crop
        // action is not present on every device.
        if (i.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(i, REQUEST_CROP);
            return true;
        }
        return false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back key is consumed here by returning true, with the same result rule as the
        // on-screen back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (infoChanged) {
                setResult(RESULT_OK, new Intent());
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Same rule as the other back paths: RESULT_OK is sent only when infoChanged is true.
        if (infoChanged) {
            setResult(RESULT_OK, new Intent());
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Tips.show("请同意相关权限，负责无法使用该功能");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch requires RESULT_OK, so a cancelled pick, crop, binding or VIP screen
        // changes nothing.
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK) {
            // The picked image's Uri goes straight on to cropping. If no cropper exists, nothing
            // is uploaded.
            if (!photoClip(data.getData())) {
                Tips.show("您的系统不支持图片剪切");
            }
        } else if (requestCode == REQUEST_CROP && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                // The cropped bitmap is Base64-encoded and uploaded. Missing extras or a missing
                // bitmap fall through to the crop-failed toast.
                Bitmap photo = extras.getParcelable("data");
                if (photo != null) {
                    String imgString = Utils.bitmapToBase64(photo);
                    updateAvatar(imgString);
                    return;
                }
            }
            Tips.show("剪切失败");
        } else if (requestCode == 1000 && resultCode == RESULT_OK) {
            getUserInfo();
        } else if (requestCode == REQUEST_VIP && resultCode == RESULT_OK) {
            getUserInfo();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityInfoBinding) getDataBinding();
        // Content is drawn under the status bar, so the title box is padded down by the status bar
        // height to keep it visible.
        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        mBinding.titleBox.setPadding(0, getStatusBarHeight(this), 0, 0);

        initBackBtn();
        initAvatar();
        initNickname();
        logoutBtn();
        deleteUserBtn();
        // The refresh's callback compares against userInfo, which initUserInfo on the next line
        // sets from the cache.
        getUserInfo();
        initUserInfo();
        initBindPhone();
        initBindWx();
        initVip();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty value in WxPreferences is read once and cleared right away, so it acts only
        // on this resume. Only "ok" triggers a refresh; any other value is discarded.
        if (WxPreferences.getToken() == null || WxPreferences.getToken().equals("")) {
            return;
        }
        String action = WxPreferences.getToken();
        WxPreferences.clear();
        if (action.equals("ok")) {
            getUserInfo();
        }
    }


    /**
     * Cached profile loaded from LoginPreferences. It is read by the click handlers and by the
     * updated_at comparison in getUserInfo.
     */
    private ResUserInfo userInfo;


    private void initUserInfo() {
        userInfo = LoginPreferences.getUserInfo();
        mBinding.setData(userInfo);
        // An empty avatar string skips loading and keeps whatever image the layout already shows.
        if (!userInfo.avatar.equals("")) {
            new MyBitmapUtils().disPlay(mBinding.avatar, userInfo.avatar);
        }
    }

    private void getUserInfo() {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
            // The call is wrapped by handleResult and the shared schedulers. Its disposable joins
            // mDisposable with the other requests.
            mDisposable.add(NetWorkManager.getRequest().getUserInfo()
                    .compose(ResponseTransformer.handleResult())
                    .compose(SchedulerProvider.getInstance().applySchedulers())
                    .subscribe(
                            info -> {
                                // 保存用户信息
                                LoginPreferences.setUserInfo(info);
                                // The post happens before the change check, so subscribers receive
                                // the fresh profile even when nothing changed.
                                EventBus.getDefault().post(info);

                                // updated_at acts as the change marker. Equal values mean no
                                // redraw and leave infoChanged as it was.
                                if (userInfo.updated_at.equals(info.updated_at)) {
                                    return;
                                }

                                infoChanged = true;

                                // initUserInfo rereads LoginPreferences, which was just updated
                                // with info, and redraws from it.
                                initUserInfo();

                            }, error -> Tips.show(error.getMessage())));

    }


    private void updateAvatar(String imgString) {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
            // The avatar is sent as Base64 text inside ReqInfoAvatar. On success the profile is
            // refetched to pick up the new image.
            mDisposable.add(NetWorkManager.getRequest().updateAvatar(new ReqInfoAvatar(imgString))
                    .compose(ResponseTransformer.handleResult())
                    .compose(SchedulerProvider.getInstance().applySchedulers())
                    .subscribe(
                            f -> {
                                Tips.show("修改成功");
                                getUserInfo();
                            }, e -> Tips.show(e.getMessage())));

    }

    private void updateNickname(String nickname) {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
            // On success the nickname is not set locally; the refetch supplies it along with the
            // new updated_at.
            mDisposable.add(NetWorkManager.getRequest().updateNickname(new ReqInfoNickname(nickname))
                    .compose(ResponseTransformer.handleResult())
                    .compose(SchedulerProvider.getInstance().applySchedulers())
                    .subscribe(
                            f -> {
                                Tips.show("修改成功");
                                getUserInfo();
                            }, e -> Tips.show(e.getMessage())));

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop. Because the subscriber is sticky, an
        // "onDeleteUser" posted while stopped is still delivered on the next onStart.
        EventBus.getDefault().register(InfoActivity.this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(InfoActivity.this);
    }

    /**
     * Only "onDeleteUser" acts; other strings are ignored. It clears login data and returns the
     * same "logout" result as the logout button.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String action) {
        if (action.equals("onDeleteUser")) {
            // 删除用户信息
            LoginPreferences.logout();
            setResult(RESULT_OK, new Intent().putExtra("action", "logout"));
            finish();
        }
    }

    private void initBindPhone() {
        mBinding.bindPhone.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Does something only when no phone is bound. It opens LoginActivity in binding
                // mode with request code 1000.
                if (userInfo.phone == null || userInfo.phone.equals("")) {
                    Intent i = new Intent(InfoActivity.this, LoginActivity.class);
                    i.putExtra("bind_phone", true);
                    startActivityForResult(i, 1000);
                }
            }
        });
    }

    private void initBindWx() {
        mBinding.bindWx.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Acts only when no WeChat openid is bound and the WeChat app is installed. The
                // bind outcome is not returned here; onResume picks it up via WxPreferences.
                if (userInfo.wx_openid == null || userInfo.wx_openid.equals("")) {
                    if (!App.getINSTANCE().wxApi.isWXAppInstalled()) {
                        Tips.show("您还未安装微信客户端");
                        return;
                    }

                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "tangyuanjizhang_wx_bind";
                    App.getINSTANCE().wxApi.sendReq(req);
                }
            }
        });
    }

    private void initVip() {
        mBinding.vip.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // A RESULT_OK from the VIP screen triggers a profile refresh in onActivityResult.
                startActivityForResult(new Intent(InfoActivity.this, VipActivity.class), REQUEST_VIP);
            }
        });
    }
}
