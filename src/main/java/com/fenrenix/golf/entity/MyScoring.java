/*
 * Plain bean for one scoreboard entry linking a site name, a scoreboard id and an event id with an
 * int creator flag. Each field has only a matching getter and setter with no checks, so nulls pass
 * through unchanged.
 */
package com.fenrenix.golf.entity;

public class MyScoring {
    private String siteName;
    /**
     * 记分牌id
     */
    private String circuseeId;
    /**
     * 活动id
     */
    private String eventId;
    /**
     * 记分人（0：计分人，1：被邀请人）
     */
    private int is_creator;

    public String getCircuseeId () {
        return circuseeId;
    }

    public String getEventId () {
        return eventId;
    }

    public int getIs_creator () {
        return is_creator;
    }

    public String getSiteName () {
        return siteName;
    }

    public void setCircuseeId (String circuseeId) {
        this.circuseeId = circuseeId;
    }

    public void setEventId (String eventId) {
        this.eventId = eventId;
    }

    public void setIs_creator (int is_creator) {
        this.is_creator = is_creator;
    }

    public void setSiteName (String siteName) {
        this.siteName = siteName;
    }

    @Override
    public String toString () {
        // The text lists siteName, circuseeId and eventId only; is_creator does not appear in it.
        return "MyScoring [siteName=" + siteName + ", circuseeId=" + circuseeId + ", eventId=" + eventId + "]";
    }
}
