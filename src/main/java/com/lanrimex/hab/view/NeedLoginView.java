/*
 * Shows a prompt layout with a login control that opens LoginActivity. All three constructors end
 * in init, which inflates layout_need_login into this view and wires the click.
 */
package com.lanrimex.hab.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lanrimex.hab.R;
import com.lanrimex.hab.databinding.LayoutNeedLoginBinding;
import com.lanrimex.hab.ui.user.login.LoginActivity;
import com.lanrimex.hab.utils.CustomClickListener;

/**
 * @Classname NeedLoginView
 * @Description 需要登录view
 */
public class NeedLoginView extends LinearLayout {
    private LayoutNeedLoginBinding mBinding;

    public NeedLoginView(Context context) {
        this(context, null);
    }

    public NeedLoginView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public NeedLoginView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_need_login, this, true);
        // The listener is a CustomClickListener, so the launch runs from its onSingleClick
        // callback rather than from onClick.
        mBinding.login.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The context is cast to Activity, so this view must be inflated with an Activity
                // context; the login result returns to that Activity's onActivityResult with
                // request code 1000.
                Intent intent=new Intent(context, LoginActivity.class);
                ((Activity) context).startActivityForResult(intent,1000);
            }
        });
    }
}
