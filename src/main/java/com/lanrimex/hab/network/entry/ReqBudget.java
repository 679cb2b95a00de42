/*
 * Request body that ties a budget amount and an ordering value to a classification id.
 */
package com.lanrimex.hab.network.entry;

import java.math.BigDecimal;

public class ReqBudget {

    public long classification_id;

    public BigDecimal budget;

    public long ranking;

    public ReqBudget(long classification_id, BigDecimal budget, long ranking) {
        this.classification_id = classification_id;
        this.budget = budget;
        this.ranking = ranking;
    }

    public ReqBudget() {}
}
