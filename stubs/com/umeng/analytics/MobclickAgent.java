// Stand-in for the Umeng analytics SDK (com.umeng.analytics), written for this app: analytics are not
// sent anywhere, so the page collection mode is ignored.
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
