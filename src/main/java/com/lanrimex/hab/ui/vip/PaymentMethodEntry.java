/*
 * Plain holder that pairs a payment option's display label with the name of its icon.
 */
package com.lanrimex.hab.ui.vip;

public class PaymentMethodEntry {
    public String name;
    public  String icon;
    public PaymentMethodEntry() {
    }
    public PaymentMethodEntry(String name, String icon) {
        this.name = name;
        this.icon = icon;
    }
}
