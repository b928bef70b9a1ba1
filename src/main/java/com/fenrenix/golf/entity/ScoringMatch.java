/*
 * Serializable match record with creator, join state, status, players and sharing fields. It only
 * stores values, and each setter keeps the passed reference, so list fields such as icons and
 * players are shared with whoever set them. The fixed serialVersionUID lets serialized forms keep
 * loading while field changes stay compatible.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ScoringMatch implements Serializable {
    /**
     * Fixed at 1L, so adding or removing fields does not change it; older serialized instances
     * still deserialize, with fields they lack left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    private String content;
    private String creator;
    private String creatorId;
    private ArrayList<String> icons;
    private String id;
    private String image_url;
    /**
     * These are int flags rather than booleans; the class does no checks, so any int value is kept
     * as given.
     */
    private int is_creator;
    private int is_join;
    private String name;

    /**
     * Null until setPlayers is called, since there is no initializer; callers iterating players
     * must handle that.
     */
    private ArrayList<Player> players;
    private int status;
    /**
     * A long whose unit the class does not fix, so writers and readers must agree on one.
     */
    private long time;
    private int wg_num;
    private String password;
    private String shareUrl;

    public String getContent() {
        return content;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreatorId() {
        return creatorId;
    }

    /**
     * Returns the stored list itself, so edits through the result change this match.
     */
    public ArrayList<String> getIcons() {
        return icons;
    }

    public String getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getIs_creator() {
        return is_creator;
    }

    public int getIs_join() {
        return is_join;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public ArrayList<Player> getPlayers() {
        return players;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public int getWg_num() {
        return wg_num;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setIcons(ArrayList<String> icons) {
        this.icons = icons;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIs_creator(int is_creator) {
        this.is_creator = is_creator;
    }

    public void setIs_join(int is_join) {
        this.is_join = is_join;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlayers(ArrayList<Player> players) {
        this.players = players;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setWg_num(int wg_num) {
        this.wg_num = wg_num;
    }
}
