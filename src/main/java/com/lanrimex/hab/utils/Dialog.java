/*
 * Three static helpers show AlertDialogs for gated features: two ask the user to log in, one
 * offers VIP. A button with a null listener only closes the dialog. The other positive buttons
 * start an activity.
 */
package com.lanrimex.hab.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.lanrimex.hab.ui.user.login.LoginActivity;
import com.lanrimex.hab.ui.vip.VipActivity;

/**
 * 需要登录、需要 VIP 的提示框
 */
public class Dialog {

    /**
     * 需要登录：确定后打开登录页，结果（请求码 1000）交给 activity 的 onActivityResult
     */
    public static void showNeedLoginDialog(Activity activity) {
        // An Activity is required here because startActivityForResult belongs to Activity, not
        // Context.
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("该功能需要登录后使用，是否立即登录?")
                .setPositiveButton("去登录", (dialog, which) ->
                        activity.startActivityForResult(new Intent(activity, LoginActivity.class), 1000))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 需要登录：只提示，不跳转（登录在首页侧滑栏完成）
     */
    public static void showNeedLoginDialogNotJump(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("该功能需要登录后使用，请先在首页侧滑栏中登录")
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * 需要 VIP：确定后打开 VIP 页
     */
    public static void showNeedVipDialog(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context passed should be an Activity.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("该功能为VIP专享，是否开通VIP?")
                .setPositiveButton("去开通", (dialog, which) ->
                        context.startActivity(new Intent(context, VipActivity.class)))
                .setNegativeButton("取消", null)
                .show();
    }
}
