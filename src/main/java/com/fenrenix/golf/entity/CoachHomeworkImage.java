/*
 * Serializable image descriptor holding a URL with an int width and height, all set and read
 * through plain accessors.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;

public class CoachHomeworkImage implements Serializable {

    /**
     * Height and width default to 0 when never set. Code that computes an aspect ratio from them
     * must guard against dividing by zero.
     */
    private int img_height;
    private String img_url;
    private int img_width;

    public int getImg_height() {
        return img_height;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getImg_width() {
        return img_width;
    }

    public void setImg_height(int img_height) {
        this.img_height = img_height;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setImg_width(int img_width) {
        this.img_width = img_width;
    }
}
