// Stand-in for the Alipay SDK (com.alipay.sdk.app), written for this app: a billing stand-in that never
// takes a payment. payV2 always answers as a payment the user cancelled (resultStatus 6001), so no
// order is ever paid through it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
