package com.fenrenix.golf.entity;

import java.io.Serializable;

/**
 * One row of the scoring ranking: rank, name, score and avatar path.
 */
public class RankingPlayer implements Serializable {

    private String rank;
    private String name;
    private String score;
    private String icon;

    public String getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getIcon() {
        return icon;
    }
}
