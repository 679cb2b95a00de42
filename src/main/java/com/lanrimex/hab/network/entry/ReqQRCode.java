/*
 * Carries a single code string for a QR code request.
 */
package com.lanrimex.hab.network.entry;

public class ReqQRCode {

    public String code;

    public ReqQRCode(String code) {
        this.code = code;
    }
}
