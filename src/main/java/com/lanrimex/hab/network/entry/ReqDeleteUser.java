/*
 * Carries a WeChat code and a phone code for a delete-user request.
 */
package com.lanrimex.hab.network.entry;

public class ReqDeleteUser {
    public String wx_code;
    public String phone_code;

    public ReqDeleteUser(String wx_code, String phone_code) {
        this.wx_code = wx_code;
        this.phone_code = phone_code;
    }
}
