/*
 * Serializable string record for one scoring entry, carrying a match id, names, a site name, a
 * time and a total, exposed both as public fields and through plain getters and setters.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;

public class ScoringListObject implements Serializable{
    //赛事Id
    public  String matchId;
    public  String parNames;
    //球场名
    public  String siteName;
    //开球时间
    public  String time;
    //总杆
    public  String totalPar;
    /**
     * Every field is a String, including time and totalPar, so any numeric use needs parsing by
     * the caller; because the fields are public, writes can bypass the setters.
     */
    public  String _id;
    public String getMatchId() {
        return matchId;
    }

    public String getParNames() {
        return parNames;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getTime() {
        return time;
    }

    public String getTotalPar() {
        return totalPar;
    }

    public String get_id() {
        return _id;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setParNames(String parNames) {
        this.parNames = parNames;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotalPar(String totalPar) {
        this.totalPar = totalPar;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
