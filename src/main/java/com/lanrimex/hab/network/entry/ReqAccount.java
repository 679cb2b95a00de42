/*
 * Request body for an account, with public fields for name, icon, type, balance, card details,
 * credit limit, billing and repayment days, ordering and borrow and return times; it has two
 * constructors, a full one and an empty one.
 */
package com.lanrimex.hab.network.entry;

import java.math.BigDecimal;

public class ReqAccount {

    public boolean is_hide;

    public String name;

    public String icon;

    public int type;

    public BigDecimal amount;

    public boolean is_total_assets;

    public String remark;

    public String card_number;

    public BigDecimal credits;

    public int billing_day;

    public int repayment_day;

    public long ranking;

    public long borrow_at;

    public long return_at;

    /**
     * Copies every argument into its field; is_hide is not a parameter, so it stays false unless
     * it is set directly afterwards.
     */
    public ReqAccount(
            String name,
            String icon,
            int type,
            BigDecimal amount,
            boolean is_total_assets,
            String remark,
            String card_number,
            BigDecimal credits,
            int billing_day,
            int repayment_day,
            long ranking,
            long borrow_at,
            long return_at
    ) {
        this.name = name;
        this.icon = icon;
        this.type = type;
        this.amount = amount;
        this.is_total_assets = is_total_assets;
        this.remark = remark;
        this.card_number = card_number;
        this.credits = credits;
        this.billing_day = billing_day;
        this.repayment_day = repayment_day;
        this.ranking = ranking;
        this.borrow_at = borrow_at;
        this.return_at = return_at;
    }

    /**
     * Leaves every field at its Java default (null, zero or false), so callers can fill it field
     * by field.
     */
    public ReqAccount() {}
}
