/*
 * Request body for a classification: parent link, name, icon, system tag, type, ordering and a
 * display flag. One constructor includes the id and the other leaves it out.
 */
package com.lanrimex.hab.network.entry;

public class ReqClassification {

    public long id;

    public long parent_id;

    public String name;

    public String icon;
    public String system_tag;

    /**
     * 类型
     */
    public int type;

    public long ranking;

    public boolean is_display;

    /**
     * Full form; sets all eight fields, id included.
     */
    public ReqClassification(long id, long parent_id, String name, String icon, String system_tag, int type, long ranking, boolean is_display) {
        this.id = id;
        this.parent_id = parent_id;
        this.name = name;
        this.icon = icon;
        this.system_tag = system_tag;
        this.type = type;
        this.ranking = ranking;
        this.is_display = is_display;
    }

    /**
     * Sets the same fields as the full constructor except id, which keeps its default of 0.
     */
    public ReqClassification(long parent_id, String name, String icon, String system_tag, int type, long ranking, boolean is_display) {
        this.parent_id = parent_id;
        this.name = name;
        this.icon = icon;
        this.system_tag = system_tag;
        this.type = type;
        this.ranking = ranking;
        this.is_display = is_display;
    }

    /**
     * Leaves every field at its default, so callers can set fields directly.
     */
    public ReqClassification() {}
}
