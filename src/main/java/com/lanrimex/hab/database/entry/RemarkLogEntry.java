/*
 * Stores a raw bill remark against a classification in the current book as a Room row indexed by
 * book and classification.
 */
package com.lanrimex.hab.database.entry;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.lanrimex.hab.App;

import java.io.Serializable;

/**
 * 账单备注metadata
 */
@Entity(
        tableName = "remark_log",
        indices = {
                @Index(value = {"book_id", "classification_id"})
        }
)
public class RemarkLogEntry implements Serializable {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") public long id;
    // The initializer runs before the constructor body, so each new instance takes App's book id
    // at the moment it is created.
    @ColumnInfo(name = "book_id") public long bookId = App.getINSTANCE().getBookId();
    @ColumnInfo(name = "classification_id") public long classificationId;
    @ColumnInfo(name = "remark") public String remark;// 备注，账单备注的原始记录

    public RemarkLogEntry(long classificationId, String remark){
        this.classificationId = classificationId;
        this.remark = remark;
    }
}
