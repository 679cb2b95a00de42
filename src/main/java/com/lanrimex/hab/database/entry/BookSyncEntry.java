/*
 * Stores the last id synced for each book; book_id is the primary key, so there is one row per
 * book.
 */
package com.lanrimex.hab.database.entry;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "book_sync")
public class BookSyncEntry implements Serializable{

    @PrimaryKey
    @ColumnInfo(name = "book_id")
    public long bookId;
    @ColumnInfo(name = "last_sync_id")
    public long lastSyncId;

}
