/*
 * Read-only score row: all eight fields are strings with getters and no setters, so numeric scores
 * reach callers as text.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;

/**
 * One player's row of a game's score table; holes are the comma-joined hole scores.
 */
public class GameScoreUser implements Serializable {

    private String rank;
    private String name;
    private String gross;
    private String net;
    private String holes;
    private String in;
    private String out;
    private String peoria;

    public String getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public String getGross() {
        return gross;
    }

    public String getNet() {
        return net;
    }

    public String getHoles() {
        return holes;
    }

    /**
     * The in and out values are text kept apart from gross and net; nothing here sums or checks
     * them.
     */
    public String getIn() {
        return in;
    }

    public String getOut() {
        return out;
    }

    public String getPeoria() {
        return peoria;
    }
}
