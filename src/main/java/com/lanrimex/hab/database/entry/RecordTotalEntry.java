/*
 * Holds a count of records with separate outlay and income sums, set only through the constructor;
 * it is a plain holder, not a Room entity.
 */
package com.lanrimex.hab.database.entry;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 统计总额
 */
public class RecordTotalEntry implements Serializable {
    public RecordTotalEntry(int total, BigDecimal outlaySumAmount, BigDecimal incomeSumAmount){
        this.total = total;
        this.outlaySumAmount = outlaySumAmount;
        this.incomeSumAmount = incomeSumAmount;
    }

    public int total;
    public BigDecimal outlaySumAmount;
    public BigDecimal incomeSumAmount;
}
