/*
 * Serializable video record holding a coach id, names, an image link, a video link and an add
 * date, each held as a String with a matching getter and setter.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;

public class VideoInfo implements Serializable {
    /**
     * Fixed version stamp checked by Java serialization; changing it breaks reading VideoInfo data
     * serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The add date is kept as raw text; no parsing or format check happens here, so callers must
     * interpret it.
     */
    private String add_date;

    private String coachid;

    private String vide_imgname;

    private String videoname;

    private String vidio_img;

    private String vidio_url;

    private String _id;

    public String getAdd_date() {
        return add_date;
    }

    public String getCoachid() {
        return coachid;
    }

    public String getVide_imgname() {
        return vide_imgname;
    }

    public String getVideoname() {
        return videoname;
    }

    public String getVidio_img() {
        return vidio_img;
    }

    public String getVidio_url() {
        return vidio_url;
    }

    public String get_id() {
        return _id;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public void setCoachid(String coachid) {
        this.coachid = coachid;
    }

    public void setVide_imgname(String vide_imgname) {
        this.vide_imgname = vide_imgname;
    }

    public void setVideoname(String videoname) {
        this.videoname = videoname;
    }

    public void setVidio_img(String vidio_img) {
        this.vidio_img = vidio_img;
    }

    public void setVidio_url(String vidio_url) {
        this.vidio_url = vidio_url;
    }

    public void set_id(String _id) {
        this._id = _id;
    }


}
