/*
 * Pairs a record type with its summed amount, read from a Room query's type and sum_amount
 * columns.
 */
package com.lanrimex.hab.database.entry;

import androidx.room.ColumnInfo;

import java.math.BigDecimal;

public class TotalAmountEntry {

    @ColumnInfo(name = "type")
    public int type;

    @ColumnInfo(name = "sum_amount")
    public BigDecimal sumAmount;

}
