/*
 * Holds one summed amount keyed by id, with a subscript, icon and type, as read by Room. The child
 * list is not a column and nests further entries under this one.
 */
package com.lanrimex.hab.database.entry;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Entity
public class SumAmountWithIdEntry implements Serializable {

    @ColumnInfo(name = "id")
    public long id;

    @ColumnInfo(name = "subscript")
    public String subscript;

    @ColumnInfo(name = "icon")
    public String icon;

    @ColumnInfo(name = "type")
    public int type;

    @ColumnInfo(name = "sum_amount")
    public BigDecimal sumAmount;

    /**
     * Room fills rows through the no-argument constructor, so child stays null there. Only the
     * five-argument constructor starts it as an empty list.
     */
    @Ignore
    public List<SumAmountWithIdEntry> child;

    public SumAmountWithIdEntry() {
    }

    @Ignore
    public SumAmountWithIdEntry(long id, String subscript, String icon, int type, BigDecimal sumAmount) {
        this.id = id;
        this.subscript = subscript;
        this.icon = icon;
        this.type = type;
        this.sumAmount = sumAmount;
        this.child = new ArrayList<>();
    }
}
