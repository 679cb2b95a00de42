/*
 * Carries one book_id and its count from a Room query result.
 */
package com.lanrimex.hab.database.entry;

import androidx.room.ColumnInfo;

import java.io.Serializable;

public class SumBookRecordEntry implements Serializable {

    @ColumnInfo(name = "book_id")
    public long book_id;

    @ColumnInfo(name = "count")
    public int count;

}
