/*
 * Carries a QR code payload and a companion code string from the server.
 */
package com.lanrimex.hab.network.entry;

import java.io.Serializable;

/**
 * description : 二维码
 */
public class ResQRCode implements Serializable {
    public String qrcode;
    public String code;
}
