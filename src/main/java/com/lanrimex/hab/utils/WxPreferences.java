/*
 * Keeps the WeChat login hand-off in one private SharedPreferences file named "wx". It holds three
 * things: a token string, a flattened copy of the user record with one key per field, and a login
 * referrer id. Each setter writes with apply(), so a getter called right afterwards in the same
 * process already sees the new value, even though the disk write may still be pending. Missing
 * keys read back as empty strings, 0 or false. clear() wipes every key in the file, the login
 * referrer included.
 */
package com.lanrimex.hab.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanrimex.hab.network.entry.ResUserInfo;

/**
 * 微信登录、绑定的回传信息：token 与用户信息由微信回调页写入，推荐人由登录页写入
 */
public class WxPreferences {

    /**
     * Several results share this one key: a login token, a WeChat auth code or the literal "ok". A
     * later write replaces whatever an earlier one left.
     */
    public static void setToken(String token) {
        SharedPreferences.Editor sp = Utils.getContext().getSharedPreferences("wx", Context.MODE_PRIVATE).edit();
        sp.putString("token", token);
        sp.apply();
    }

    /**
     * With nothing stored, or after clear(), this reads as an empty string rather than null.
     */
    public static String getToken() {
        SharedPreferences sharedPref = Utils.getContext().getSharedPreferences("wx", Context.MODE_PRIVATE);
        return sharedPref.getString("token", "");
    }

    public static void setUserInfo(ResUserInfo data) {
        // A null user leaves the previously stored fields as they were instead of clearing them.
        if (data == null) {
            return;
        }
        SharedPreferences.Editor sp = Utils.getContext().getSharedPreferences("wx", Context.MODE_PRIVATE).edit();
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

    /**
     * Always builds a fresh object. With nothing stored it returns a user with id 0, empty
     * strings, false and zero times, never null.
     */
    public static ResUserInfo getUserInfo() {
        SharedPreferences sharedPref = Utils.getContext().getSharedPreferences("wx", Context.MODE_PRIVATE);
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

    // 推荐人，微信登录时提交
    public static void setReferrer(long referrer) {
        SharedPreferences.Editor sp = Utils.getContext().getSharedPreferences("wx", Context.MODE_PRIVATE).edit();
        // Stored under "login_referrer", apart from the user's own "referrer" key written by
        // setUserInfo. Saving a login result therefore leaves this value intact.
        sp.putLong("login_referrer", referrer);
        sp.apply();
    }

    public static long getReferrer() {
        SharedPreferences sharedPref = Utils.getContext().getSharedPreferences("wx", Context.MODE_PRIVATE);
        return sharedPref.getLong("login_referrer", 0);
    }

    // 清除
    public static void clear() {
        SharedPreferences.Editor sp = Utils.getContext().getSharedPreferences("wx", Context.MODE_PRIVATE).edit();
        sp.clear();
        sp.apply();
    }
}
