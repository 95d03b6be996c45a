/*
 * Mutable record of one downloaded sound effect, pairing its source URL with a local file path, a
 * display name and an int time.
 */
package com.alvenex.audio.entitys;

/**
 * Row of the downloaded sound effects table, keyed by the download URL.
 */
public class MusicDownEntity {
    /**
     * This is the row's key, so a second download from the same URL refers to the same row.
     */
    private String downUrl;
    private String savePath;
    private String name;
    /**
     * This class fixes no unit for the time.
     */
    private int time;

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
