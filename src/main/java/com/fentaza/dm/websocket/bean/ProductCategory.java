/*
 * Holds one market category as a serializable bean: either its own list of symbol ids or a list of
 * Tags, each with its own sort and id list, chosen by tagDiplay. Only the title and the tag list
 * can be set after creation.
 */
package com.fentaza.dm.websocket.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A market category. With tagDiplay "3" it lists its symbol ids itself, otherwise through its
 * tags.
 */
public class ProductCategory implements Serializable {
    private String title;
    private boolean display;
    private String tagDiplay;
    private int sort;
    private ArrayList<Long> code_ids;
    /**
     * Starts null until filled or set; setTagsList stores the given list reference itself, not a
     * copy.
     */
    private ArrayList<Tags> tagsList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isDisplay() {
        return display;
    }

    public String getTagDiplay() {
        return tagDiplay;
    }

    public int getSort() {
        return sort;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this category.
     */
    public ArrayList<Long> getCode_ids() {
        return code_ids;
    }

    public ArrayList<Tags> getTagsList() {
        return tagsList;
    }

    public void setTagsList(ArrayList<Tags> tagsList) {
        this.tagsList = tagsList;
    }

    /**
     * A group of symbol ids inside a category.
     */
    public static class Tags implements Serializable {
        private int sort;
        private ArrayList<Long> code_ids;

        public int getSort() {
            return sort;
        }

        public ArrayList<Long> getCode_ids() {
            return code_ids;
        }
    }
}
