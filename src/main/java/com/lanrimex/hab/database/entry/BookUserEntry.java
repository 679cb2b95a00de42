package com.lanrimex.hab.database.entry;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity(tableName = "book_user")
public class BookUserEntry implements Serializable {
    @NonNull
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long id;
    @ColumnInfo(name = "book_id")
    public long bookId;
    @ColumnInfo(name = "user_id")
    public long userId;
    @ColumnInfo(name = "role")
    public int role;
    //是否VIP
    @ColumnInfo(name = "is_vip")
    public boolean isVip;
    //VIP过期时间
    @ColumnInfo(name = "vip_expiration")
    public long vipExpiration;


    @ColumnInfo(name = "referrer")
    public long referrer;
    @ColumnInfo(name = "phone")
    public String phone;
    //微信OpenID
    @ColumnInfo(name = "wx_openid")
    public String wxOpenid;
    /**
     * 昵称
     */
    @ColumnInfo(name = "nickname")
    public String nickname;
    /**
     * 头像
     */
    @ColumnInfo(name = "avatar")
    public String avatar;
    @NonNull
    @ColumnInfo(name = "created_at")
    public long createdAt;
    @ColumnInfo(name = "updated_at")
    public long updatedAt;


    public BookUserEntry() {
    }

    //天数
    @Ignore
    public Integer getDays() {
        //时间戳为0
        if (this.createdAt == 0) {
            return 0;
        }
        //当前时间
        Date firstDate = new Date();
        // createdAt is in seconds, as the server sends it. The elapsed milliseconds are floored to
        // whole days by dividing by 86400000; 36 hours gives 1. A createdAt in the future is clamped to 0.
        int days = (int) ((firstDate.getTime() - this.createdAt * 1000) / 86400000L);
        if (days < 0) {
            days = 0;
        }
        return days;
    }

    @Ignore
    public String getName() {
        // A null or empty nickname falls back to the
        // phone number.
        if (nickname == null || nickname.equals("")) {
            return this.phone;
        }
        return this.nickname;
    }

}
