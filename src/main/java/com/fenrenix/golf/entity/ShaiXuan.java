/*
 * Plain holder for a parent string, its parent_name and a list of child strings; children stays
 * null until setChildren is called, and the getter returns the stored list itself.
 */
package com.fenrenix.golf.entity;

import java.util.List;

public class ShaiXuan {
    private List<String> children;
    private String parent;
    private String parent_name;

    public List<String> getChildren() {
        return children;
    }

    public String getParent() {
        return parent;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setChildren(List<String> children) {
        this.children = children;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }
}
