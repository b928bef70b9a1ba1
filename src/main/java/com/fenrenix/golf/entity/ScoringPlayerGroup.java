/*
 * Serializable container for one scoring group: the players, several par and par-name lists, the
 * site, display names and match flags. It performs no computation; callers fill and read the
 * public lists directly or through getters and setters that hand out and accept the same list
 * objects without copying. Most list and map fields start empty, nextPars starts null, isCreator
 * defaults to true and isClose to false. None of the fields is transient, so serializing a group
 * also writes its ScoringSite and every ScoringPlayer it holds.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class ScoringPlayerGroup implements Serializable {
    /**
     * scoringPlayers, temPlayer, sortTemPlayer and playerList are four separate lists; adding a
     * player to one does not add it to the others.
     */
    public ArrayList<ScoringPlayer> scoringPlayers = new ArrayList<ScoringPlayer>();
    public ArrayList<ScoringPlayer> temPlayer = new ArrayList<ScoringPlayer>();
    public ArrayList<ScoringPlayer> sortTemPlayer = new ArrayList<ScoringPlayer>();
    public ArrayList<Integer> pars = new ArrayList<Integer>();
    /**
     * No initializer, so getNextPars returns null until setNextPars is called, unlike pars and
     * allnextPars, which start as empty lists.
     */
    public ArrayList<Integer> nextPars;
    public ArrayList<Integer> allpars = new ArrayList<Integer>();
    public ArrayList<Integer> allnextPars = new ArrayList<>();
    public ArrayList<String> allparNames = new ArrayList<String>();
    public ScoringSite scoringSite;
    public String firstSiteName;
    public String secondSiteName;
    /**
     * Starts as an empty string rather than null, as do firstSiteName_true and
     * secondSiteName_true, while firstSiteName and secondSiteName start null.
     */
    public String picName = "";
    public long time;
    public ArrayList<String> parNames = new ArrayList<String>();
    public String location;
    public ArrayList<ScoringPlayer> playerList = new ArrayList<ScoringPlayer>();
    /**
     * Keys and values are boxed Integers; get on an absent key returns null, and unboxing that
     * into an int throws NullPointerException.
     */
    public HashMap<Integer, Integer> bgMap = new HashMap<Integer, Integer>();
    /**
     * LinkedHashMap keeps keys in insertion order.
     */
    public LinkedHashMap<String, Integer> parMap = new LinkedHashMap<String, Integer>();
    private String roomId;
    private int matchStatus;
    /**
     * Defaults to true, so a group counts as the creator's until setCreator(false) is called.
     */
    private boolean isCreator = true;
    private boolean isClose = false;
    /**
     * These field names start with a capital letter; their setters assign them without this, which
     * works because the parameter names differ in case.
     */
    private String ScoringMatchId;
    private String ScoringMatchName;
    private String lastPicUrl; //赛事图片
    private String shareUrl;
    private String firstSiteName_true = "";
    private String secondSiteName_true = "";

    public String getFirstSiteName() {
        return firstSiteName;
    }

    public String getFirstSiteName_true() {
        return firstSiteName_true;
    }

    public String getLastPicUrl() {
        return lastPicUrl;
    }

    /**
     * @return the location
     */
    public String getLocation() {
        return location;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    /**
     * @return the nextPars
     */
    public ArrayList<Integer> getNextPars() {
        return nextPars;
    }

    /**
     * @return the parNames
     */
    public ArrayList<String> getParNames() {
        return parNames;
    }

    /**
     * @return the pars
     */
    public ArrayList<Integer> getPars() {
        // Returns the live list, so edits made through the result change this group.
        return pars;
    }

    /**
     * @return the picName
     */
    public String getPicName() {
        return picName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getScoringMatchId() {
        return ScoringMatchId;
    }

    public String getScoringMatchName() {
        return ScoringMatchName;
    }

    public ArrayList<ScoringPlayer> getScoringPlayers() {
        return scoringPlayers;
    }

    public ScoringSite getScoringSite() {
        return scoringSite;
    }

    public String getSecondSiteName() {
        return secondSiteName;
    }

    public String getSecondSiteName_true() {
        return secondSiteName_true;
    }

    public long getTime() {
        return time;
    }

    public boolean isClose() {
        return isClose;
    }

    public boolean isCreator() {
        return isCreator;
    }

    /**
     * Only stores the flag; nothing in this class reacts to it.
     */
    public void setClose(boolean isClose) {
        this.isClose = isClose;
    }

    public void setCreator(boolean isCreator) {
        this.isCreator = isCreator;
    }

    public void setFirstSiteName(String firstSiteName) {
        this.firstSiteName = firstSiteName;
    }

    public void setFirstSiteName_true(String firstSiteName_true) {
        this.firstSiteName_true = firstSiteName_true;
    }

    public void setLastPicUrl(String lastPicUrl) {
        this.lastPicUrl = lastPicUrl;
    }

    /**
     * @param location the location to set
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Stored as given with no range check; it is 0 until set.
     */
    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    /**
     * @param nextPars the nextPars to set
     */
    public void setNextPars(ArrayList<Integer> nextPars) {
        this.nextPars = nextPars;
    }

    /**
     * @param parNames the parNames to set
     */
    public void setParNames(ArrayList<String> parNames) {
        this.parNames = parNames;
    }

    /**
     * @param pars the pars to set
     */
    public void setPars(ArrayList<Integer> pars) {
        this.pars = pars;
    }

    /**
     * @param picName the picName to set
     */
    public void setPicName(String picName) {
        this.picName = picName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setScoringMatchId(String scoringMatchId) {
        ScoringMatchId = scoringMatchId;
    }

    public void setScoringMatchName(String scoringMatchName) {
        ScoringMatchName = scoringMatchName;
    }

    /**
     * Replaces the list reference; the previous list is no longer reachable through this group.
     */
    public void setScoringPlayers(ArrayList<ScoringPlayer> scoringPlayers) {
        this.scoringPlayers = scoringPlayers;
    }

    public void setScoringSite(ScoringSite scoringSite) {
        this.scoringSite = scoringSite;
    }

    public void setSecondSiteName(String secondSiteName) {
        this.secondSiteName = secondSiteName;
    }

    public void setSecondSiteName_true(String secondSiteName_true) {
        this.secondSiteName_true = secondSiteName_true;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Leaves out shareUrl, firstSiteName_true and secondSiteName_true, and expands each nested
     * player and the site through their own toString, so the output can be long.
     */
    @Override
    public String toString() {
        return "ScoringPlayerGroup [scoringPlayers=" + scoringPlayers
                + ", temPlayer=" + temPlayer + ", sortTemPlayer=" + sortTemPlayer
                + ", pars=" + pars + ", nextPars=" + nextPars + ", allpars="
                + allpars + ", allnextPars=" + allnextPars + ", allparNames="
                + allparNames + ", scoringSite=" + scoringSite
                + ", firstSiteName=" + firstSiteName + ", secondSiteName="
                + secondSiteName + ", picName=" + picName + ", time=" + time
                + ", parNames=" + parNames + ", location=" + location
                + ", playerList=" + playerList + ", bgMap=" + bgMap
                + ", parMap=" + parMap + ", roomId=" + roomId
                + ", matchStatus=" + matchStatus + ", isCreator=" + isCreator
                + ", isClose=" + isClose + ", ScoringMatchId=" + ScoringMatchId
                + ", ScoringMatchName=" + ScoringMatchName + ", lastPicUrl="
                + lastPicUrl + "]";
    }
}
