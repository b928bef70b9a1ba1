/*
 * Serializable bean describing one scorecard player through private fields, with plain getters and
 * setters that neither copy nor check values.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;

/**
 * 记分牌球手基本信息
 */
public class PlayerInfo implements Serializable {
    private String auth;
    /**
     * 球手姓名或地址簿的名字
     */
    private String playerName;
    /**
     * 球手电话号码
     */
    private String playerPhone;
    /**
     * 排序标识
     */
    private String sortKey;

    /**
     * Held as an int code. It stays 0 until setTeeColor is called, while the string fields stay
     * null until they are set.
     */
    private int teeColor;

    public String getAuth () {
        return auth;
    }

    public String getPlayerName () {
        return playerName;
    }

    public String getPlayerPhone () {
        return playerPhone;
    }


    /**
     * Returned as stored; any ordering between players is left to code that compares these keys.
     */
    public String getSortKey () {
        return sortKey;
    }

    public int getTeeColor () {
        return teeColor;
    }

    public void setAuth (String auth) {
        this.auth = auth;
    }

    public void setPlayerName (String playerName) {
        this.playerName = playerName;
    }

    public void setPlayerPhone (String playerPhone) {
        this.playerPhone = playerPhone;
    }

    public void setSortKey (String sortKey) {
        this.sortKey = sortKey;
    }

    public void setTeeColor (int teeColor) {
        this.teeColor = teeColor;
    }
}
