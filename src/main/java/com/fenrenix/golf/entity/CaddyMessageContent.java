/*
 * Mutable holder for seven message fields, each reached only through a plain getter and setter.
 * Values are stored and returned unchanged, with no checks or conversions.
 */
package com.fenrenix.golf.entity;

public class CaddyMessageContent {

    private String accountId;
    private String content;
    private String icon;
    private String nick;
    /**
     * talkId and talk_nick are separate values, and nothing here keeps them consistent with each
     * other.
     */
    private String talkId;
    private String talk_nick;
    /**
     * time is a 32-bit int that defaults to 0 when never set. Unlike the long time field in
     * CaddyMessage, it cannot hold values above Integer.MAX_VALUE (2147483647).
     */
    private int time;

    public String getAccountId() {
        return accountId;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getNick() {
        return nick;
    }

    public String getTalkId() {
        return talkId;
    }

    public String getTalk_nick() {
        return talk_nick;
    }

    public int getTime() {
        return time;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public void setTalk_nick(String talk_nick) {
        this.talk_nick = talk_nick;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
