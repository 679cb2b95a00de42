/*
 * Shows the splash layout, then after a short delay opens MainActivity and finishes itself, so
 * pressing Back from the main screen does not return here.
 */
package com.lanrimex.hab.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.lanrimex.hab.MainActivity;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;

public class SplashActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        // The 1500 ms delay runs on a Handler bound to the current (main) thread's looper, which
        // is where startActivity and finish must be called.
        new Handler().postDelayed(() -> {
            // 打开主页
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // 结束启动页
            finish();
        }, 1500);

    }
}
