/*
 * WeChat login request made of an authorization code and an optional referrer id.
 */
package com.lanrimex.hab.network.entry;

public class ReqLoginWithWx {

    public String code;

    public long referrer;

    public ReqLoginWithWx(String code, long referrer) {
        this.code = code;
        this.referrer = referrer;
    }

    /**
     * Leaves referrer at its default value of 0.
     */
    public ReqLoginWithWx(String code) {
        this.code = code;
    }
}
