/*
 * Order as the server returns it, with payment details. payment_status is a boxed Integer, so it
 * may be null.
 */
package com.lanrimex.hab.network.entry;

import java.math.BigDecimal;

public class ResOrder {

    public String order_id;

    public String payment_id;

    public String payment_channel;

    public Long product_id;

    public BigDecimal amount;

    public Integer payment_status;

    public Long user_id;

    public String ip;

    public long created_at;

    public long updated_at;

}
