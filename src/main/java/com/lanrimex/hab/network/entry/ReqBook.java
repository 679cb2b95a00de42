/*
 * Request body for a book, with its name, remark, background image, ordering and start day.
 */
package com.lanrimex.hab.network.entry;

public class ReqBook {

    public String name;

    public String remark;

    public String background_image;

    public long ranking;

    public int start_day;

    public ReqBook(String name, String remark, String background_image, long ranking, int start_day) {
        this.name = name;
        this.remark = remark;
        this.background_image = background_image;
        this.ranking = ranking;
        this.start_day = start_day;
    }

    /**
     * Leaves all fields null or zero, so callers can set them one by one.
     */
    public ReqBook() {}
}
