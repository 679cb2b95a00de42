/*
 * Holds a user's profile from the server and derives a display name and the account's age in whole
 * days.
 */
package com.lanrimex.hab.network.entry;

import java.io.Serializable;
import java.util.Date;

public class ResUserInfo implements Serializable {
    public Long id;
    public Long created_at;
    public Long updated_at;
    public String nickname;
    public String phone;
    public Boolean is_vip;
    public Long vip_expiration;
    public String avatar;
    public String wx_openid;
    public Long referrer;


    /**
     * Falls back to phone only when nickname is exactly empty.
     */
    public String getName(){
        return nickname.equals("")?phone:nickname;
    }

    /**
     * Integer division truncates, so 36 hours since creation gives 1 day, and a created_at of 0
     * gives 0.
     */
    public Integer getDays(){
        if(created_at==0){
            return 0;
        }
        // created_at is in seconds, as the server sends it. The result is clamped to at least 0.
        int offsetDays= (int) ((new Date().getTime()-created_at*1000)/(1000*3600*24));

        if(offsetDays>0){
            return offsetDays;
        }else{
            return 0;
        }

    }
}
