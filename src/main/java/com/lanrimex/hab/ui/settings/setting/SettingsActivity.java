/*
 * Hosts the settings screen: the activity lays out a title bar and back button and places a
 * preference fragment that reacts to taps by opening web pages, email, sharing, the app store or
 * other screens. The fragment and activity share the public NeedRefreshActivity flag. The fragment
 * sets it when a display-affecting option changes, and leaving by the back button or back key then
 * returns RESULT_OK so the caller knows to refresh. Changing the lock option goes through the
 * system credential screen, started on the activity, whose result lands in onActivityResult, which
 * saves the new value and rebuilds the fragment so it shows it.
 */
package com.lanrimex.hab.ui.settings.setting;

import android.app.KeyguardManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.databinding.ActivitySettingsBinding;
import com.lanrimex.hab.ui.classification.ClassificationActivity;
import com.lanrimex.hab.ui.common.WebViewActivity;
import com.lanrimex.hab.ui.settings.about.AboutActivity;
import com.lanrimex.hab.utils.Dialog;
import com.lanrimex.hab.utils.MyBitmapUtils;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.Utils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.Random;

public class SettingsActivity extends BaseActivity {

    public static final String TAG = "SettingsActivity";
    /**
     * Request codes for the credential screen; onActivityResult tells enabling from disabling by
     * which one comes back.
     */
    public static final int REQUEST_CODE_ENABLE_DEVICE_CREDENTIALS = 2101;
    public static final int REQUEST_CODE_DISABLE_DEVICE_CREDENTIALS = 2102;
    public static final int REQUEST_REFRESH_ACTIVITY = 2010;
    public static final String WX_PACKAGE_NAME = "com.tencent.mm";

    /**
     * Set by SettingsFragment when a change needs the calling screen redrawn; read only when
     * leaving through the back button or back key.
     */
    public boolean NeedRefreshActivity = false;

    private ActivitySettingsBinding mBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {

        mBinding = (ActivitySettingsBinding) getDataBinding();

        // With fitsSystemWindows off, the title box is padded down by the status-bar height so its
        // content sits below the status bar.
        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        mBinding.titleBox.setPadding(0, getStatusBarHeight(this), 0, 0);
        initBackBtn();
        initSettingsFragment();
    }

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(view -> {
            // Only a flagged change reports RESULT_OK; otherwise finish leaves the default
            // canceled result.
            if (NeedRefreshActivity) {
                setResult(RESULT_OK, new Intent());
            }
            finish();
        });
    }

    public void initSettingsFragment() {
        // Replacing rather than adding swaps in a fresh fragment on each call, which rereads the
        // stored preferences; onActivityResult relies on this after saving the lock setting.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.settings, new SettingsFragment())
                .commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The credential screen is started on the activity, so its result arrives here rather than
        // in the fragment.
        if (requestCode == REQUEST_CODE_ENABLE_DEVICE_CREDENTIALS) {
            if (resultCode == RESULT_OK) {
                // Only a confirmed credential changes the stored secret value; the fragment's
                // listener never saves it itself.
                PreferenceManager.getDefaultSharedPreferences(this)
                        .edit()
                        .putString("secret", "system_password")
                        .apply();
                initSettingsFragment();
                Tips.show("锁屏密码已启用");
            } else {
                Tips.show("锁屏密码验证失败");
            }
        } else if (requestCode == REQUEST_CODE_DISABLE_DEVICE_CREDENTIALS) {
            if (resultCode == RESULT_OK) {
                PreferenceManager.getDefaultSharedPreferences(this)
                        .edit()
                        .putString("secret", "no_password")
                        .apply();
                initSettingsFragment();
                Tips.show("锁屏密码已禁用");
            } else {
                Tips.show("锁屏密码验证失败");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Handles the hardware back key the same way as the back button, so the refresh result is
        // not lost.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (NeedRefreshActivity) {
                setResult(RESULT_OK, new Intent());
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {

        public String oldSecretSetting;

        // 调用系统锁屏
        private void callDeviceCredentials(int requestCode) {
            // Stops with a tip when the device has no secure lock set, since there is nothing to
            // confirm against.
            KeyguardManager mKeyguardManager = (KeyguardManager) requireActivity().getSystemService(Context.KEYGUARD_SERVICE);
            if (!mKeyguardManager.isKeyguardSecure()) {
                Tips.show("未检测到系统锁屏密码");
                return;
            }
            Intent authIntent = null;
            // The confirm-credential intent needs API 21; on older systems the user gets a tip and
            // authIntent stays null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                authIntent = mKeyguardManager.createConfirmDeviceCredentialIntent(null, null);
            } else {
                Tips.show("您的系统版本不支持该操作~");
            }
            // A null intent ends here, so nothing is started and the stored setting stays as it
            // was.
            if (null == authIntent) return;
            requireActivity().startActivityForResult(authIntent, requestCode);
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.settings_preferences, rootKey);
        }

        @Override
        public boolean onPreferenceTreeClick(Preference preference) {
            // Each key must appear below: any key not listed reaches the default branch and throws
            // IllegalStateException, so a new preference in settings_preferences needs a case
            // here.
            switch (preference.getKey()) {
                case "user_agreement":
                    // Web-page entries pass the address and the preference title as the Url and
                    // Title extras for WebViewActivity.
                    startActivity(new Intent(getActivity(), WebViewActivity.class)
                            .putExtra("Url", "https://www.app-site.example/user_agreement.html")
                            .putExtra("Title", preference.getTitle()));
                    break;
                case "privacy_policy":
                    startActivity(new Intent(getActivity(), WebViewActivity.class)
                            .putExtra("Url", "https://www.app-site.example/privacy_policy.html")
                            .putExtra("Title", preference.getTitle()));
                    break;
                case "help":
                    startActivity(new Intent(getActivity(), WebViewActivity.class)
                            .putExtra("Url", "https://help.app-site.example/")
                            .putExtra("Title", preference.getTitle()));
                    break;
                case "about":
                    startActivity(new Intent(getActivity(), AboutActivity.class));
                    break;
                case "version":
                    startActivity(new Intent(getActivity(), WebViewActivity.class)
                            .putExtra("Url", "https://www.app-site.example/update_log.html")
                            .putExtra("Title", preference.getTitle()));
                    break;
                case "feedback":
                    // The subject and body are appended as query parameters of a mailto URI, and
                    // ACTION_SENDTO with that data limits the chooser to mail handlers.
                    String mailUri = "mailto:" + "feedback@app-site.example"
                            + "?subject=" + "使用反馈"
                            + "&body=" + "在此输入您的建议或吐槽，我们会尽快回复";
                    Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
                    mailIntent.setData(Uri.parse(mailUri));
                    startActivity(Intent.createChooser(mailIntent, "Send email"));
                    break;
                case "wx_open":
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager)
                            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText( "Label", "汤圆记账");
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);

                    // Text is put on the clipboard before the install check, so it is there
                    // whether or not the package is installed; the tip is shown in both cases.
                    if (Utils.checkAppInstalled(WX_PACKAGE_NAME)) {
                        // Opens the installed app's launcher activity directly by package and
                        // class name; NEW_TASK starts it in its own task.
                        Intent intent = new Intent();
                        ComponentName cmp = new ComponentName(
                                WX_PACKAGE_NAME,
                                "com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                    }
                    Tips.show("公众号已复制，打开微信搜索即可关注");
                    break;
                case "market":
                    // Hands this app's package and a store package to Utils.goAppShop.
                    Utils.goAppShop(requireActivity(), "com.lanrimex.hab", "com.huawei.appmarket");
                    break;
                case "edit_classification":
                    startActivity(new Intent(getActivity(), ClassificationActivity.class));
                    break;
                case "share":
                    WXWebpageObject webpageObject = new WXWebpageObject();
                    // The invite link carries the current user id as its id parameter.
                    webpageObject.webpageUrl = "https://www.app-site.example/code.html?action=invite_users&id="+ App.getINSTANCE().getCurrentUserId();
                    WXMediaMessage message = new WXMediaMessage(webpageObject);
                    message.title = App.getINSTANCE().getUserInfo().getName() + "送您汤圆记账月卡VIP";
                    String[] suggestions = getResources().getStringArray(R.array.suggestions);
                    // nextInt(length) picks an index from 0 to length-1, e.g. 0 to 4 for five
                    // suggestions; the array must not be empty, since nextInt(0) throws.
                    message.description = suggestions[new Random().nextInt(suggestions.length)];

                    String avatarPath = App.getINSTANCE().getUserInfo().avatar;
                    Bitmap thumb = BitmapFactory.
                            decodeResource(getResources(), R.drawable.default_avatar);
                    // An empty avatar path falls back to the bundled default avatar; any other
                    // path is looked up through MyBitmapUtils.getCache.
                    Bitmap avatar = TextUtils.equals(avatarPath, "") ?
                            thumb : new MyBitmapUtils().getCache(avatarPath);

                    // The chosen bitmap is turned into bytes for the message thumbnail.
                    message.thumbData = Utils.bitmapToBiteArray(avatar);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = message;
                    req.scene = SendMessageToWX.Req.WXSceneSession; //分享到聊天界面
                    req.userOpenId = "";
                    // Sends through the shared API object held by App.
                    App.getINSTANCE().wxApi.sendReq(req);
                    break;
                case "thousands_format_number":
                    ((SettingsActivity)requireActivity()).NeedRefreshActivity = true;
                    break;
                case "key_vibration":
                // These keys need no click handling here; their values are saved by the preference
                // framework, and four of them get change listeners in onDisplayPreferenceDialog.
                case "record_account":
                case "change_color":
                case "first_screen_bookkeeping":
                case "show_record_time":
                case "secret":
                case "pie_chart_color":
                case "add_button_position":
                case "digital_font":
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + preference.getKey());
            }
            // Returns the framework's own result for the click after the case-specific work above.
            return super.onPreferenceTreeClick(preference);
        }

        @Override
        public void onDisplayPreferenceDialog(Preference preference) {
            // Listeners are attached just before each list dialog opens, replacing any earlier one
            // on the same preference.
            switch (preference.getKey()) {
                case "add_button_position":
                    ((ListPreference) preference).setOnPreferenceChangeListener((preference1, newValue) -> {
                        // Compares the stored value, or end if none is stored, with the pick; e.g.
                        // stored end and new end leaves the flag unset. Returning true lets the
                        // framework save the new value.
                        String oldValue = PreferenceManager
                                .getDefaultSharedPreferences(requireContext())
                                .getString("add_button_position", "end");
                        if (!oldValue.equals(newValue)) {
                            ((SettingsActivity)requireActivity()).NeedRefreshActivity = true;
                        }
                        return true;
                    });
                    break;
                case "pie_chart_color":
                    ((ListPreference) preference).setOnPreferenceChangeListener((preference1, newValue) -> {
                        // Same pattern as above, with single as the default when nothing is
                        // stored.
                        String oldValue = PreferenceManager
                                .getDefaultSharedPreferences(requireContext())
                                .getString("pie_chart_color", "single");
                        if (!oldValue.equals(newValue)) {
                            ((SettingsActivity)requireActivity()).NeedRefreshActivity = true;
                        }
                        return true;
                    });
                    break;
                case "digital_font":
                    ((ListPreference) preference).setOnPreferenceChangeListener((preference1, newValue) -> {
                        // Same pattern, with teko as the default.
                        String oldValue = PreferenceManager
                                .getDefaultSharedPreferences(requireContext())
                                .getString("digital_font", "teko");
                        if (!oldValue.equals(newValue)) {
                            ((SettingsActivity)requireActivity()).NeedRefreshActivity = true;
                        }
                        return true;
                    });
                    break;
                case "secret":
                    ((ListPreference) preference).setOnPreferenceChangeListener((preference1, newValue) -> {
                        String oldValue = PreferenceManager
                                .getDefaultSharedPreferences(requireContext())
                                .getString("secret", "no_password");
                        // Non-VIP users see the VIP dialog and the change is refused before any
                        // comparison.
                        if (!App.getINSTANCE().isVip()) {
                            Dialog.showNeedVipDialog(requireActivity());
                            return false;
                        }
                        if (!oldValue.equals(newValue)) {
                            // Moving away from system_password asks to disable it, and any other
                            // change asks to enable it; both go through callDeviceCredentials.
                            if (TextUtils.equals(oldValue, "system_password")) {
                                //禁用系统密码
                                callDeviceCredentials(REQUEST_CODE_DISABLE_DEVICE_CREDENTIALS);
                            } else {
                                //启用系统密码
                                callDeviceCredentials(REQUEST_CODE_ENABLE_DEVICE_CREDENTIALS);
                            }
                        }
                        // Always false, so the choice is never saved here; onActivityResult saves
                        // it only after the credential check succeeds.
                        return false;
                    });
                    break;
            }
            super.onDisplayPreferenceDialog(preference);
        }

        @Override
        public void onStart() {
            super.onStart();
            // Runs on every start, painting the list white and setting the version summary text.
            getListView().setBackgroundColor(getResources().getColor(R.color.colorWhite));
            getPreferenceManager().findPreference("version")
                    .setSummary("2.3.1");
        }
    }
}
