/*
 * Plain mutable holder for a message record. It has ten fields, each reached only through its own
 * getter and setter, with no validation, defaults or derived values. Nothing is computed between
 * the fields, so whatever a setter stores is exactly what the matching getter returns.
 */
package com.fenrenix.golf.entity;

public class CaddyMessage {

    private String accountId;
    private String caddy_icon;
    private String caddy_id;
    /**
     * caddy_message_time is a primitive long, so a record that never had its time set reads as 0
     * rather than null.
     */
    private long caddy_message_time;
    private String content;
    private String nick;
    private String talkId;
    private String talk_nick;
    /**
     * UserId starts with a capital letter. setUserId can therefore assign it without "this.",
     * because the lowercase parameter userId is a different name and does not shadow it.
     */
    private String UserId;
    /**
     * _id is reached through get_id and set_id rather than the usual getId and setId pair.
     */
    private String _id;

    public String getAccountId() {
        return accountId;
    }

    public String getCaddy_icon() {
        return caddy_icon;
    }

    public String getCaddy_id() {
        return caddy_id;
    }

    public long getCaddy_message_time() {
        return caddy_message_time;
    }

    public String getContent() {
        return content;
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

    public String getUserId() {
        return UserId;
    }

    public String get_id() {
        return _id;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCaddy_icon(String caddy_icon) {
        this.caddy_icon = caddy_icon;
    }

    public void setCaddy_id(String caddy_id) {
        this.caddy_id = caddy_id;
    }

    public void setCaddy_message_time(long caddy_message_time) {
        this.caddy_message_time = caddy_message_time;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
