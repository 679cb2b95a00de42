/*
 * Stores one budget amount for a classification within a book as a Room row, stamped with times
 * and assigned to the app's current book when built. The @Ignore fields classification, used and
 * sumAmount are filled in by callers for display and are not stored; classificationIcon reads the
 * attached classification.
 */
package com.lanrimex.hab.database.entry;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.lanrimex.hab.App;
import com.lanrimex.hab.database.converter.Converter;
import com.lanrimex.hab.utils.Utils;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 预算实体类
 */
@Entity(
        tableName = "budget",
        indices = {
                @Index(value = {"book_id", "classification_id"})
        }
)
@TypeConverters(Converter.class)
public class BudgetEntry implements Serializable {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") public long id;

    @ColumnInfo(name = "created_at") public long createdAt;

    @ColumnInfo(name = "updated_at") public long updatedAt;

    @ColumnInfo(name = "book_id") public long bookId;
    @ColumnInfo(name = "classification_id")  public long classificationId;
    @ColumnInfo(name = "budget") public BigDecimal budget;

    @ColumnInfo(name = "ranking") public long ranking;

    // Create() runs first to stamp both times, and bookId is read from App here, so an entry built
    // while another book is current is filed under that book.
    public BudgetEntry(long classificationId, BigDecimal budget, long ranking){
        Create();
        this.bookId = App.getINSTANCE().getBookId();
        this.classificationId = classificationId;
        this.budget = budget;
        this.ranking = ranking;
    }

    @Ignore
    public ClassificationEntry classification;

    @Ignore
    public BigDecimal used;

    @Ignore
    public SumAmountWithIdEntry sumAmount;

    private void Create() {
        createdAt = System.currentTimeMillis();
        updatedAt = System.currentTimeMillis();
    }

    public int classificationIcon() {
        // Returns 0 when no classification has been attached.
        return classification != null ? Utils.getResId(classification.icon) : 0;
    }
}
