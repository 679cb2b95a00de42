/*
 * Serializable request that assigns a role number to one book member, given by id.
 */
package com.lanrimex.hab.network.entry;

import java.io.Serializable;

public class ReqUpdateBookUser implements Serializable {

    public int role;

    public long member_id;

    public ReqUpdateBookUser(int role, long member_id) {
        this.role = role;
        this.member_id = member_id;
    }

    /**
     * Leaves role and member_id at 0, so callers can set them directly.
     */
    public ReqUpdateBookUser() {}
}
