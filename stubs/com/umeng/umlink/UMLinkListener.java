// Stand-in for the Umeng U-Link SDK (com.umeng.umlink), written for this app: the callbacks of link
// handling.
package com.umeng.umlink;

import android.net.Uri;

import java.util.HashMap;

public interface UMLinkListener {

    void onLink(String path, HashMap<String, String> query_params);

    void onInstall(HashMap<String, String> install_params, Uri uri);

    void onError(String error);
}
