/*
 * Stores one book record in the private "localBook" shared preferences file. setBook writes it key
 * by key, and getBook reads it back into a new BookEntry. getBookId and getStartDay each read a
 * single key without building an entry. The reads and the write must use the same key strings, or
 * the lost values come back as their defaults.
 */
package com.lanrimex.hab.utils;

import android.content.SharedPreferences;

import com.lanrimex.hab.database.entry.BookEntry;

public class BookPreferences {
    public static BookEntry getBook() {
        SharedPreferences sharedPreferences = Utils.getContext().getSharedPreferences("localBook", 0);
        // Before any setBook call, this returns id 0 with empty name and remark, and every other
        // long field is 0.
        BookEntry book = new BookEntry();
        book.id = sharedPreferences.getLong("id", 0L);
        book.userId = sharedPreferences.getLong("user_id", 0L);
        book.admin = sharedPreferences.getLong("admin", 0L);
        book.name = sharedPreferences.getString("name", "");
        book.remark = sharedPreferences.getString("remark", "");
        // Unlike name and remark, this defaults to null, so callers must check for null.
        book.backgroundImage = sharedPreferences.getString("background_image", null);
        book.ranking = sharedPreferences.getLong("ranking", 0L);
        book.createdAt = sharedPreferences.getLong("created_at", 0L);
        book.updatedAt = sharedPreferences.getLong("updated_at", 0L);
        // This defaults to 1, not 0, so an unset file still gives start day 1, the same as
        // getStartDay.
        book.startDay = sharedPreferences.getInt("start_day", 1);
        return book;
    }

    public static long getBookId() {
        SharedPreferences sharedPreferences = Utils.getContext().getSharedPreferences("localBook", 0);
        return sharedPreferences.getLong("id", 0L);
    }

    public static int getStartDay() {
        SharedPreferences sharedPreferences = Utils.getContext().getSharedPreferences("localBook", 0);
        return sharedPreferences.getInt("start_day", 1);
    }


    /**
     * The book must be non-null, since its fields are read directly. Every key is overwritten,
     * including null strings.
     */
    public static void setBook(BookEntry book) {
        SharedPreferences sharedPreferences = Utils.getContext().getSharedPreferences("localBook", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("id", book.id);
        editor.putLong("user_id", book.userId);
        editor.putLong("admin", book.admin);
        editor.putString("name", book.name);
        editor.putString("remark", book.remark);
        editor.putString("background_image", book.backgroundImage);
        editor.putLong("ranking", book.ranking);
        editor.putLong("created_at", book.createdAt);
        editor.putLong("updated_at", book.updatedAt);
        editor.putInt("start_day", book.startDay);
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getBook call right after this sees the new values.
        editor.apply();
    }

}
