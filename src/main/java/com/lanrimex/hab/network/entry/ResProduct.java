/*
 * Describes one purchasable VIP product: its length in days, list and discounted prices, and
 * whether it is preselected. Field names match the keys in the sample below.
 */
package com.lanrimex.hab.network.entry;

import java.math.BigDecimal;

public class ResProduct {

            /**
             * id : 1
             * created_at : 1616822320
             * updated_at : 1620664566
             * days : 30
             * subject : VIP一个月
             * name : VIP会员（月）
             * description : VIP会员一个月
             * price : 9.9
             * price_discount : 9.9
             * is_checked : true
             */

            public Long id;
            /**
             * Seconds since the epoch, as in the sample values.
             */
            public long created_at;
            public long updated_at;
            public int days;
            public String subject;
            public String name;
            public String description;
            /**
             * BigDecimal keeps prices such as 9.9 exact.
             */
            public BigDecimal price;
            public BigDecimal price_discount;
            public boolean is_checked;


}
