/*
 * Carries one aggregated result: a label in subscript, its type, the summed amount, and separate
 * income and outlay handling-fee totals, all mapped by column name.
 */
package com.lanrimex.hab.database.entry;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 统计分析
 */
@Entity()
public class SumAmountEntry implements Serializable{

    @ColumnInfo(name = "subscript") public String subscript;
    @ColumnInfo(name = "type") public int type;// 0 支出 1 收入
    @ColumnInfo(name = "sum_amount") public BigDecimal sumAmount;// 总金额
    @ColumnInfo(name = "sum_income_handling_fee") public BigDecimal sumIncomeHandlingFee;
    @ColumnInfo(name = "sum_outlay_handling_fee") public BigDecimal sumOutlayHandlingFee;
}
