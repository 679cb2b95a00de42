/*
 * Budget as the server returns it: the amount for a classification id, with ordering and
 * timestamps.
 */
package com.lanrimex.hab.network.entry;

import java.math.BigDecimal;

public class ResBudget {

    public Long id;

    public long classification_id;

    public BigDecimal budget;

    public int ranking;

    public long created_at;

    public long updated_at;
}
