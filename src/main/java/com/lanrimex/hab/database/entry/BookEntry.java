/*
 * Room entity for a ledger book with its owner, admin, start day, background and ranking; users,
 * the record count and the selection flag are kept in memory only. Every instance, including those
 * Room builds when reading rows, first gets fresh timestamps and the current user from App. Room
 * then replaces these with the stored values.
 */
package com.lanrimex.hab.database.entry;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.lanrimex.hab.App;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
@Entity(tableName = "book")
public class BookEntry implements Serializable {
    @NonNull
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long id;
    @ColumnInfo(name = "user_id")
    public long userId;
    @ColumnInfo(name = "name")
    public String name;
    /**
     * 备注
     */
    @ColumnInfo(name = "remark")
    public String remark;
    //管理员
    @ColumnInfo(name = "admin")
    public long admin;

    @ColumnInfo(name = "background_image")
    public String backgroundImage;

    //起始日
    @ColumnInfo(name = "start_day")
    public int startDay;

    //隐藏
    @ColumnInfo(name = "is_hide")
    public Boolean isHide;
    @ColumnInfo(name = "ranking")
    public long ranking;

    /**
     * Only the size of this list matters to getDescription; a null list is treated as unshared.
     */
    @Ignore
    public List<BookUserEntry> users;
    @Ignore
    public int records;
    @Ignore
    public boolean isChecked;
    @Ignore
    public long ct_record_max_id;

    @NonNull
    @ColumnInfo(name = "created_at")
    public long createdAt;
    @ColumnInfo(name = "updated_at")
    public long updatedAt;
    @ColumnInfo(name = "deleted_at")
    public long deletedAt;

    public void Create() {
        this.createdAt = System.currentTimeMillis();
        this.updatedAt = System.currentTimeMillis();
    }

    /**
     * For a new book, createdAt and updatedAt are both set to the construction time.
     */
    public BookEntry() {
        Create();
        this.userId = App.getINSTANCE().getCurrentUserId();
    }

    @Ignore
    public String getDescription() {
        // For example, 12 records and 3 users give "共有 12 条账单 | 3人共享"; one user or a null list
        // adds nothing.
        String suf = "共有 " + records + " 条账单";
        if (this.users != null && users.size() > 1) {
            suf += " | " + this.users.size() + "人共享";
        }

        return suf;

    }
}
