/*
 * Stores the current book member in the private "book_user" shared preferences file. setBookUser
 * writes every field, and getBookUser rebuilds a BookUserEntry with empty-string, 0 or false
 * defaults. getRole reads only the role, but it first checks the user against the book held by
 * App.
 */
package com.lanrimex.hab.utils;

import android.content.SharedPreferences;

import com.lanrimex.hab.App;
import com.lanrimex.hab.database.entry.BookUserEntry;

public class BookUserPreferences {
    public static BookUserEntry getBookUser() {
        SharedPreferences sharedPreferences = Utils.getContext().getSharedPreferences("book_user", 0);
        BookUserEntry bookUserEntry = new BookUserEntry();
        bookUserEntry.id = sharedPreferences.getLong("id", 0);
        bookUserEntry.nickname = sharedPreferences.getString("nickname", "");
        bookUserEntry.avatar = sharedPreferences.getString("avatar", "");
        bookUserEntry.wxOpenid = sharedPreferences.getString("wx_openid", "");
        bookUserEntry.phone = sharedPreferences.getString("phone", "");
        bookUserEntry.referrer = sharedPreferences.getLong("referrer", 0);
        bookUserEntry.isVip = sharedPreferences.getBoolean("is_vip", false);
        bookUserEntry.vipExpiration = sharedPreferences.getLong("vip_expiration", 0);
        bookUserEntry.createdAt = sharedPreferences.getLong("created_at", 0);
        bookUserEntry.updatedAt = sharedPreferences.getLong("updated_at", 0);
        // The role defaults to 0 when nothing has been saved.
        bookUserEntry.role = sharedPreferences.getInt("role", 0);
        return bookUserEntry;
    }

    /**
     * For example, if the current user id is 7 and the book's userId is 7, the result is 4
     * whatever is stored. If the book's userId is 9, the stored role is returned, or 0 if it was
     * never saved.
     */
    public static int getRole() {
        // The book's creator always gets role 4
        if(App.getINSTANCE().getCurrentUserId() == App.getINSTANCE().getBook().userId)
            return 4;
        else{
        SharedPreferences sharedPreferences = Utils.getContext().getSharedPreferences("book_user", 0);
        return sharedPreferences.getInt("role", 0);
        }
    }

    public static void setBookUser(BookUserEntry bookUser) {
        // A null member is ignored silently, so the previously stored values stay in place.
        if (bookUser == null) return;
        SharedPreferences sharedPreferences = Utils.getContext().getSharedPreferences("book_user", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("id", bookUser.id);
        editor.putString("nickname", bookUser.nickname);
        editor.putString("avatar", bookUser.avatar);
        editor.putString("wx_openid", bookUser.wxOpenid);
        editor.putString("phone", bookUser.phone);
        editor.putLong("referrer", bookUser.referrer);
        editor.putBoolean("is_vip", bookUser.isVip);
        editor.putLong("vip_expiration", bookUser.vipExpiration);
        editor.putLong("created_at", bookUser.createdAt);
        editor.putLong("updated_at", bookUser.updatedAt);
        editor.putInt("role", bookUser.role);
        editor.apply();
    }


}
