/*
 * Holds the login token together with the logged-in user's info.
 */
package com.lanrimex.hab.network.entry;

public class ResLogin {

    public String token;

    public ResUserInfo user;
}
