/*
 * Classification as the server returns it, with its owner, parent link, type, display flag,
 * ordering, system tag and timestamps.
 */
package com.lanrimex.hab.network.entry;

public class ResClassification {

    public Long id;

    public Long user_id;

    public Long parent_id;

    public String name;

    public String icon;

    public int type;

    /** 是否显示 */
    public boolean is_display;

    public int ranking;

    public String system_tag;

    public Long created_at;

    public Long updated_at;

}
