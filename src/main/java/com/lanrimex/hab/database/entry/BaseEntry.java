/*
 * Common id and timestamp columns for entities that extend it. Create, Update and Delete stamp the
 * current time in milliseconds, and Delete only sets deletedAt without removing the row.
 */
package com.lanrimex.hab.database.entry;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

import java.io.Serializable;

public class BaseEntry implements Serializable {

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "id")
    public int id;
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

    public void Update() {
        this.updatedAt = System.currentTimeMillis();
    }

    public void Delete() {
        this.deletedAt = System.currentTimeMillis();
    }

}
