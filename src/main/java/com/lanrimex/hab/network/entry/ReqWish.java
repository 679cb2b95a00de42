/*
 * Request body for a wish: target type, starting and target amounts, target time, linked account
 * and wish text. The boxed id may be null.
 */
package com.lanrimex.hab.network.entry;

import java.math.BigDecimal;

public class ReqWish {

    public Long id;

    public int target_type;

    public BigDecimal starting_amount;

    public BigDecimal target_amount;

    public long target_at;

    public long account_id;

    public String wish;
}
