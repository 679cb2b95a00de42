package com.lanrimex.hab.network.entry;

import java.io.Serializable;

/**
 * Adds a book role to the user info response and turns that role into a display label. The four
 * role constants run from 1 (observer) to 4 (creator).
 */
public class ResBookUserInfo extends ResUserInfo implements Serializable {

    public static final int BookUserRoleObserver = 1; // 观察者

    public static final int BookUserRoleNormal = 2; // 普通成员

    public static final int BookUserRoleAdmin = 3; // 管理员

    public static final int BookUserRoleCreator = 4; // 创建者

    public int role;

    /**
     * Matches role against the four constants and returns the label for the match; any other
     * value, such as 0 or 5, matches no case and gives an empty string.
     */
    public String getRoleStr() {
        String role_str ="";
        switch (role) {
            case ResBookUserInfo.BookUserRoleObserver:
                role_str = "观察者";
                break;
            case ResBookUserInfo.BookUserRoleNormal:
                role_str = "普通成员";
                break;
            case ResBookUserInfo.BookUserRoleAdmin:
                role_str = "管理员";
                break;
            case ResBookUserInfo.BookUserRoleCreator:
                role_str = "创建者";
                break;
        }
        return role_str;
    }
}
