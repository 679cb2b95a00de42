/*
 * Bundles a book with one member's user info and book role.
 */
package com.lanrimex.hab.network.entry;

import java.io.Serializable;

public class ResInviteInfo implements Serializable {

    public ResBook book;

    public ResBookUserInfo user;

}
