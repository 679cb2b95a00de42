/*
 * Base for the app's activities. onCreate sets up a transparent, edge-to-edge status bar, inflates
 * the subclass's data-binding layout from getLayoutId and only then calls onInit, so subclasses
 * can use getDataBinding inside onInit. It owns a CompositeDisposable for screen subscriptions and
 * a lazily built, non-cancelable loading dialog, and both are torn down in onDestroy. It also
 * offers helpers for the status bar height, a foreground check and a broadcast that makes
 * DailyIEWidget refresh.
 */
package com.lanrimex.hab.base;

import android.app.ActivityManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrimex.hab.DailyIEWidget;
import com.lanrimex.hab.databinding.AlertLoadingBinding;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * Activity 基类：数据绑定布局、订阅管理、加载弹框
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set in onCreate just before onInit; it is null before that.
     */
    private ViewDataBinding mDataBinding;

    /**
     * Subscriptions of the screen; all of them are disposed in onDestroy.
     */
    protected CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * The dialog and its binding are created together on the first showLoadingDialog and reused
     * after that.
     */
    private AlertDialog mLoadingDialog;
    private AlertLoadingBinding mLoadingBinding;

    protected abstract int getLayoutId();

    protected abstract void onInit(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is drawn under a transparent status bar; each screen pads its title box by
        // getStatusBarHeight. Dark status bar icons are used outside night mode.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Masks the night bits of uiMode, so dark status bar icons are also chosen when night mode
        // is undefined, not only when it is off.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Must come after super.onCreate and before onInit, so the binding is ready when
        // subclasses initialize.
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        onInit(savedInstanceState);
    }

    /**
     * Unchecked cast: the caller's binding type must match the class generated for getLayoutId, or
     * a ClassCastException is thrown where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    protected <T extends ViewDataBinding> T getDataBinding() {
        return (T) mDataBinding;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name; getIdentifier returns 0 when it is absent, and
        // then the height is reported as 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 显示加载弹框；已显示时只更新文字
     */
    protected void showLoadingDialog(String text) {
        if (mLoadingDialog == null) {
            mLoadingBinding = AlertLoadingBinding.inflate(getLayoutInflater());
            mLoadingDialog = new AlertDialog.Builder(this).setView(mLoadingBinding.getRoot()).setCancelable(false).create();
        }
        mLoadingBinding.loadingText.setText(text);
        // Repeated calls while the dialog is showing only change the text. Skipping show while
        // finishing keeps a dialog from being opened on an activity that is going away.
        if (!mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.show();
        }
    }

    protected void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Whether this app's process is the foreground one, i.e. the user has not left the app.
     */
    public boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null process list counts as not being in the foreground.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Both checks are needed: the entry must have foreground importance and also be this
            // app's process.
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 刷新桌面小部件
     */
    public void updateAppWidget() {
        ComponentName widget = new ComponentName(this, DailyIEWidget.class);
        // Collects the ids of every placed instance of the widget. AppWidgetProvider passes
        // ACTION_APPWIDGET_UPDATE with a non-empty EXTRA_APPWIDGET_IDS on to onUpdate, so with no
        // widget on the home screen nothing runs. setComponent makes this an explicit broadcast to
        // that one provider.
        int[] ids = AppWidgetManager.getInstance(this).getAppWidgetIds(widget);
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.setComponent(widget);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away. dispose then cancels every
        // subscription, and anything added to mDisposable afterwards is disposed at once.
        dismissLoadingDialog();
        mDisposable.dispose();
        super.onDestroy();
    }
}
