/*
 * Abstract base adding database-mapped title, description, thumbnail and content text to
 * BaseEntity; thumb and content start empty, not null.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.db.Column;

public abstract class ContentEntity extends BaseEntity {

    public static final String DESC = "description";
    public static final String TITLE = "title";

    @Column
    public String title;
    @Column
    public String description;
    @Column
    public String thumb = "";
    @Column
    public String content = "";

}
