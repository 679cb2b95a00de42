/*
 * Holds the server's order id and the WeChat Pay parameters (app id, partner id, prepay id, nonce,
 * timestamp, sign) as string pairs.
 */
package com.lanrimex.hab.network.entry;

import java.util.Map;

public class ResWxOrder {

    /**
     * pay_param : {"appid":"YOUR_WX_APP_ID","partnerid":"YOUR_PARTNER_ID","prepayid":"YOUR_PREPAY_ID","package":"Sign=WXPay","noncestr":"YOUR_NONCE_STR","timestamp":"1653031020","sign":"YOUR_SIGN"}
     * order_id : YOUR_ORDER_ID
     */

    public Map<String,String> pay_param;
    public String order_id;

}
