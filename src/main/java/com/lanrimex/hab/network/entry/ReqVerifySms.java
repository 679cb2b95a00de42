/*
 * Carries an id and a value to verify an SMS code.
 */
package com.lanrimex.hab.network.entry;

public class ReqVerifySms {

    public String id;

    public String value;

    public ReqVerifySms(String id, String value) {
        this.id = id;
        this.value = value;
    }
}
