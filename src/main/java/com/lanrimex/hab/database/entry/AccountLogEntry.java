/*
 * Room entity that links a classification to an account within a book, indexed on book_id and
 * classification_id. The constructor takes bookId from App's current book.
 */
package com.lanrimex.hab.database.entry;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.lanrimex.hab.App;

import java.io.Serializable;

@SuppressWarnings("unused")
@Entity(tableName = "account_log",indices = {@Index(value = {"book_id","classification_id"})})
public class AccountLogEntry implements Serializable {
    // An id of 0 lets Room assign one on insert.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long id;
    @ColumnInfo(name = "book_id")
    public long bookId;
    @ColumnInfo(name = "classification_id")
    public long classificationId;

    @ColumnInfo(name = "account_id")
    public long accountId;


    // Room also reads rows through this constructor, matching parameters to columns by name, and
    // then sets id and bookId from the row.
    public AccountLogEntry(long classificationId,long accountId){
        this.bookId = App.getINSTANCE().getBookId();
        this.classificationId = classificationId;
        this.accountId = accountId;
    }
}
