/*
 * A mutable holder that the game fills and passes, together with an action name, to
 * setGameUserInfo. Unset fields stay 0 or null; the test sets only roleId and still expects each
 * of the four actions to upload successfully.
 */
package com.dh.platform.entities;

/**
 * The role data that the game reports with one of the four actions.
 */
public class DHPlatformGameUserInfo {
    /**
     * The tests expect LOGIN_GAME, LEVEL_UP, CREATE_ROLE and EXIT_GAME to upload as types 100,
     * 101, 102 and 103, and any other action name to upload nothing.
     */
    public static final String CREATE_ROLE = "createRole";
    public static final String EXIT_GAME = "exitGame";
    public static final String LEVEL_UP = "levelUp";
    public static final String LOGIN_GAME = "loginGame";

    /**
     * A long, while area and level are ints.
     */
    private long roleId;
    private String roleName;
    private int roleLevel;
    private int roleVipLevel;
    /**
     * A float, unlike the int fen prices used by the pay classes.
     */
    private float roleBalance;
    private int areaId;
    private String areaName;
    private String userGuild;

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public int getRoleVipLevel() {
        return roleVipLevel;
    }

    public void setRoleVipLevel(int roleVipLevel) {
        this.roleVipLevel = roleVipLevel;
    }

    public float getRoleBalance() {
        return roleBalance;
    }

    public void setRoleBalance(float roleBalance) {
        this.roleBalance = roleBalance;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getUserGuild() {
        return userGuild;
    }

    public void setUserGuild(String userGuild) {
        this.userGuild = userGuild;
    }
}
