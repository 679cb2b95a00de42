/*
 * One page of record logs; has_next tells whether another page follows.
 */
package com.lanrimex.hab.network.entry;

import java.util.List;

public class ResRecordLogPage {
    public boolean has_next;
    public List<ResRecordLog> data;
}
