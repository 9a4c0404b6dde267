/*
 * Holds the tags, bookmarks and recent pages as one bundle. The constructor swaps any null list
 * for a new empty ArrayList, so no getter returns null. Each getter hands back the stored list
 * itself, not a copy.
 */
package com.garvalix.reader.dao;

import java.util.ArrayList;
import java.util.List;

public class BookmarkData {
    private final List<Tag> tags;
    private final List<Bookmark> bookmarks;
    private final List<RecentPage> recentPages;

    public BookmarkData(List<Tag> tags,
                        List<Bookmark> bookmarks,
                        List<RecentPage> recentPages) {
        this.tags = tags == null ? new ArrayList<>() : tags;
        this.bookmarks = bookmarks == null ? new ArrayList<>() : bookmarks;
        this.recentPages = recentPages == null ? new ArrayList<>() : recentPages;
    }

    public List<Bookmark>
    getBookmarks() {
        return bookmarks;
    }

    public List<RecentPage> getRecentPages() {
        return recentPages;
    }

    public List<Tag> getTags() {
        return tags;
    }
}
