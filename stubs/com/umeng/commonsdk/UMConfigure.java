// Stand-in for the Umeng common SDK (com.umeng.commonsdk), written for this app: analytics are not
// sent anywhere, so init does nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
