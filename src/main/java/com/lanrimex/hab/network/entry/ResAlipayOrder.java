/*
 * Holds the order id and the payment parameter string of an Alipay order.
 */
package com.lanrimex.hab.network.entry;

public class ResAlipayOrder {

    public String order_id;

    public String pay_param;
}
