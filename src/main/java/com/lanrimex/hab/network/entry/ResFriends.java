/*
 * One user entry in a page of friends: ids, referrer, contact fields, join time and VIP flag.
 */
package com.lanrimex.hab.network.entry;

public class ResFriends {

    public Long id;

    public Long referrer;

    public String wx_openid;

    public String phone;

    public String nickname;

    public String avatar;

    public long created_at;

    public Boolean is_vip;

    /**
     * Returns the phone number when nickname is the empty string; otherwise it returns the
     * nickname.
     */
    public String getName() {
        return nickname.equals("")? phone : nickname;
    }
}
