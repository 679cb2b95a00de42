/*
 * Shows the account-deletion notice and forwards to LogoutActivity. The confirm button starts that
 * activity with FLAG_ACTIVITY_CLEAR_TOP and closes this screen, while the back and exit buttons
 * only close it. The notice text comes from a string resource, with two character ranges
 * highlighted by getClickableSpan.
 */
package com.lanrimex.hab.ui.user.logout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.databinding.ActivityLogoutNoticeBinding;

public class LogoutNoticeActivity extends BaseActivity {
    
    private ActivityLogoutNoticeBinding mBinding;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout_notice;
    }
    
    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityLogoutNoticeBinding) getDataBinding();
        /*设置沉浸栏*/
        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        mBinding.titleBox.setPadding(0, getStatusBarHeight(this), 0, 0);
        
        initBackBtn();
        
        initConfirmBtn();
        
        // The movement method lets any clickable spans in the text respond to taps; the spans
        // added here only change colors.
        mBinding.link.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.link.setText(getClickableSpan(this));
    }
    
    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(v -> finish());
        mBinding.exit.setOnClickListener( v -> finish());
    }
    
    private void initConfirmBtn() {
        mBinding.confirm.setOnClickListener(v -> {
            Intent intent = new Intent(this, LogoutActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Finishing here takes the notice off the back stack, so going back from
            // LogoutActivity does not return to it.
            finish();
        });
    }
    
    private SpannableString getClickableSpan(Activity activity) {
        SpannableString spannableString = new SpannableString((String) activity.getResources()
                .getText(R.string.logout_notice));
        // The ranges 31 to 41 and 140 to 159 are character offsets into the logout_notice text,
        // with the end excluded; they must follow any change to that text, since setSpan throws
        // when a range runs past the end. Each range gets a typeOutlay background and white text.
        spannableString.setSpan(new BackgroundColorSpan(activity.getResources().getColor(R.color
                .typeOutlay)), 31, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 31, 41, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new BackgroundColorSpan(activity.getResources().getColor(R.color
                .typeOutlay)), 140, 159, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 140, 159, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
