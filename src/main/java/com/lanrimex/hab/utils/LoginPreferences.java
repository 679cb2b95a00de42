/*
 * Stores the login token and the user's profile fields in the login preferences file and reads
 * them back. The token and the profile are written by separate calls, and isLogged needs both: a
 * non-empty token and a stored id above zero. logout empties the whole file, so the token and the
 * profile are removed together.
 */
package com.lanrimex.hab.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanrimex.hab.network.entry.ResUserInfo;

/**
 * 登录信息
 */
public class LoginPreferences {

    /**
     * apply writes to disk asynchronously, but later reads in the same process see the new value
     * at once.
     */
    public static void setToken(String token) {
        SharedPreferences.Editor sp = Utils.getContext().getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        sp.putString("token", token);
        sp.apply();
    }

    public static String getToken() {
        SharedPreferences sharedPref = Utils.getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        // Returns the empty string when no token has been saved.
        return sharedPref.getString("token", "");
    }

    public static void setUserInfo(ResUserInfo data) {
        // A null profile is ignored, and the previously stored fields stay in place.
        if (data == null) {
            return;
        }
        SharedPreferences.Editor sp = Utils.getContext().getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        // Each field goes to its own key in one editor, so the single apply stores them together.
        // The token key is not touched.
        sp.putLong("id", data.id);
        sp.putString("nickname", data.nickname);
        sp.putString("avatar", data.avatar);
        sp.putString("wx_openid", data.wx_openid);
        sp.putString("phone", data.phone);
        sp.putLong("referrer", data.referrer);
        sp.putBoolean("is_vip", data.is_vip);
        sp.putLong("vip_expiration", data.vip_expiration);
        sp.putLong("created_at", data.created_at);
        sp.putLong("updated_at", data.updated_at);
        sp.apply();
    }

    public static ResUserInfo getUserInfo() {
        SharedPreferences sharedPref = Utils.getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        // Always builds a new object. With nothing stored, it holds id 0, empty strings and false.
        ResUserInfo data = new ResUserInfo();
        data.id = sharedPref.getLong("id", 0);
        data.nickname = sharedPref.getString("nickname", "");
        data.avatar = sharedPref.getString("avatar", "");
        data.wx_openid = sharedPref.getString("wx_openid", "");
        data.phone = sharedPref.getString("phone", "");
        data.referrer = sharedPref.getLong("referrer", 0);
        data.is_vip = sharedPref.getBoolean("is_vip", false);
        data.vip_expiration = sharedPref.getLong("vip_expiration", 0);
        data.created_at = sharedPref.getLong("created_at", 0);
        data.updated_at = sharedPref.getLong("updated_at", 0);
        return data;
    }

    public static long getUserId() {
        SharedPreferences sharedPref = Utils.getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        return sharedPref.getLong("id", 0);
    }

    // 是否登录
    public static boolean isLogged() {
        String token = getToken();
        ResUserInfo data = getUserInfo();
        // For example, a saved token with no saved profile reads id 0 and so reports not logged
        // in.
        return !token.equals("") && data.id > 0;
    }

    // 退出登录
    public static void logout() {
        SharedPreferences.Editor sp = Utils.getContext().getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        sp.clear();
        sp.apply();
    }
}
