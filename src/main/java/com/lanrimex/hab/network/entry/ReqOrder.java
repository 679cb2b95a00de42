/*
 * Order request for one product, given by a boxed Long id.
 */
package com.lanrimex.hab.network.entry;

public class ReqOrder {

    public Long product_id;

    public ReqOrder(Long product_id) {
        this.product_id = product_id;
    }

    public ReqOrder() {}
}
