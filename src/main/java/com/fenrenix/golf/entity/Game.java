package com.fenrenix.golf.entity;

import java.io.Serializable;

/**
 * A game of the game score list: id, name and start time (epoch milliseconds).
 */
public class Game implements Serializable {

    private String id;
    private String name;
    private long time;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }
}
