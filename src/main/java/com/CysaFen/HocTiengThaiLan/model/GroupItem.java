package com.CysaFen.HocTiengThaiLan.model;

import java.util.ArrayList;

/**
 * One group of the expandable list: a lesson's title with its phrase rows.
 */
public class GroupItem {
    private String name;
    private String subtitle;
    private ArrayList<ChildItem> children;
    private int image;

    public GroupItem(String name, String subtitle, ArrayList<ChildItem> children, int image) {
        this.name = name;
        this.subtitle = subtitle;
        // The list is kept, not copied, so rows added to it later show in this group.
        this.children = children;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public ArrayList<ChildItem> getChildren() {
        return children;
    }
}
