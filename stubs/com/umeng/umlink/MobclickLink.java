// Stand-in for the Umeng U-Link SDK (com.umeng.umlink), written for this app: hands a link that opened
// the app to the listener as its path and query parameters, e.g. ...?action=invite_users&id=7 gives
// {action=invite_users, id=7}. No link (null) calls nothing. There is no server and no install
// attribution, so onInstall and onError are never called.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

public class MobclickLink {

    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        if (uri == null) return;
        HashMap<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        listener.onLink(uri.getPath(), params);
    }
}
