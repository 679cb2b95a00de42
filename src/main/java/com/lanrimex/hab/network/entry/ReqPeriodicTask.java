/*
 * Serializable request for a recurring transaction: from and to accounts, classification, amount,
 * handling fee, type, start and end times, period string and remark. It declares no constructor,
 * so callers create it empty and set the fields.
 */
package com.lanrimex.hab.network.entry;

import java.io.Serializable;
import java.math.BigDecimal;

public class ReqPeriodicTask implements Serializable {

    public long from_account_id;

    public long to_account_id;

    public long classification_id;

    public BigDecimal amount;

    public BigDecimal handling_fee;

    public int type;

    public long start_at;

    public long end_at;

    public String period;

    public String remark;

}
