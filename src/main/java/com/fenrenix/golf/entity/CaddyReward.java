/*
 * Holder for a reward record with seven fields and plain getters and setters. Because it
 * implements Serializable, instances can be written and read with Java object serialization, since
 * every field is a primitive or a String.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;

public class CaddyReward implements  Serializable{

    /**
     * ctime is a primitive long, so an unset value reads as 0.
     */
    private long ctime;
    private String icon;
    private String message;
    private String message_number;
    /**
     * money and message_number are kept as Strings. Any sum or comparison of them must parse the
     * text first, and that parsing will fail on non-numeric input.
     */
    private String money;
    private String nick;
    private String _id;

    public long getCtime() {
        return ctime;
    }

    public String getIcon() {
        return icon;
    }

    public String getMessage() {
        return message;
    }

    public String getMessage_number() {
        return message_number;
    }

    public String getMoney() {
        return money;
    }

    public String getNick() {
        return nick;
    }

    public String get_id() {
        return _id;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessage_number(String message_number) {
        this.message_number = message_number;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
