package com.lanrimex.hab.wxapi;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrimex.hab.App;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's callback screen for payments: stores the payment's result code in
 * wx_pay_result_node/code, which VipActivity reads and clears when it resumes.
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the intent is not a WeChat callback, the screen closes without storing anything.
        if (!App.getINSTANCE().wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Every result is stored, including errors and cancellations; 0 is ERR_OK. This file is
        // separate from "wx", so WxPreferences.clear() leaves it alone.
        getSharedPreferences("wx_pay_result_node", Context.MODE_PRIVATE).edit().putInt("code", resp.errCode).apply();
        finish();
    }
}
