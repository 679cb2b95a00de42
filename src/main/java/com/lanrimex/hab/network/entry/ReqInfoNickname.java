/*
 * Carries a new nickname for a user-info update.
 */
package com.lanrimex.hab.network.entry;

public class ReqInfoNickname {

    public String nickname;

    public ReqInfoNickname(String nickname) {
        this.nickname = nickname;
    }
}
