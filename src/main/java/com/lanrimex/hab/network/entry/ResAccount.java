/*
 * Account as the server returns it, with its id and creation and update times added to the request
 * fields. Here ranking is an int, while ReqAccount sends it as a long.
 */
package com.lanrimex.hab.network.entry;

import java.math.BigDecimal;

public class ResAccount {

    public Long id;

    public String name;

    public String icon;

    public int type;

    public boolean is_total_assets;

    public boolean is_hide;

    public BigDecimal amount;

    public String remark;

    public String card_number;

    public BigDecimal credits;

    public int billing_day;

    public int repayment_day;

    public int ranking;

    public long borrow_at;

    public long return_at;

    public long created_at;

    public long updated_at;
}
