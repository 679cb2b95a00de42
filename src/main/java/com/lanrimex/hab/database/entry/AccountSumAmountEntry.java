/*
 * Holds one result row of a summed amount per account type. typeStr is a display label that is
 * never read from the query.
 */
package com.lanrimex.hab.database.entry;

import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import java.math.BigDecimal;

public class AccountSumAmountEntry {

@ColumnInfo(name="sum_amount")
public BigDecimal sumAmount;

@ColumnInfo(name = "type")
public int type;

@Ignore
public String typeStr;

public AccountSumAmountEntry() {
}

public AccountSumAmountEntry(int type, String typeStr, BigDecimal sumAmount) {
   this.type = type;
   this.typeStr = typeStr;
   this.sumAmount = sumAmount;
}

}
