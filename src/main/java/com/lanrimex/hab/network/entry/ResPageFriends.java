/*
 * Wraps one page of ResFriends entries with the total count and the page number.
 */
package com.lanrimex.hab.network.entry;

import java.util.List;

public class ResPageFriends {

    public Long total;

    public Long page;

    public List<ResFriends> data;

}
