/*
 * Mutable description of one video found on the device, holding its URL, title, display duration,
 * size and last-modified time.
 */
package com.alvenex.audio.entitys;

/**
 * A video file found in the media library.
 */
public class VideoListEntity {
    /**
     * A long can hold millisecond timestamps without overflow.
     */
    private long lastModified;
    private String url;
    private String title;
    /**
     * Stored as text, not a number, so it is displayed exactly as stored.
     */
    private String duration;
    private long size;

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
