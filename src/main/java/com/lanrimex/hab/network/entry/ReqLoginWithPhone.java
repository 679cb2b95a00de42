/*
 * Login request made of a phone number, a verification code and an optional referrer id.
 */
package com.lanrimex.hab.network.entry;

public class ReqLoginWithPhone {

    public String phone;

    public String code;

    public long referrer;

    public ReqLoginWithPhone(String phone, String code, long referrer) {
        this.phone = phone;
        this.code = code;
        this.referrer = referrer;
    }

    /**
     * With this constructor referrer is not set, so it keeps its default value of 0.
     */
    public ReqLoginWithPhone(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
