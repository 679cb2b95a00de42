/*
 * Book as the server returns it: its ids, settings, timestamps and the list of members, where each
 * member carries a role.
 */
package com.lanrimex.hab.network.entry;

import java.util.List;

public class ResBook {

    public Long id;

    public String name;

    public String remark;

    public String background_image;

    public int ranking;

    public int start_day;

    public Long admin;

    public Long user_id;

    public Long ct_record_max_id;

    public Long created_at;

    public Long updated_at;

    public List<ResBookUserInfo> users;

}
