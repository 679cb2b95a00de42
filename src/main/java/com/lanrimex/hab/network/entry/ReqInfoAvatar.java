/*
 * Carries a new avatar string for a user-info update.
 */
package com.lanrimex.hab.network.entry;

public class ReqInfoAvatar {

    public String avatar;

    public ReqInfoAvatar(String avatar) {
        this.avatar = avatar;
    }
}
