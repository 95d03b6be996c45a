/*
 * Mutable record of one file the app produced: its name, path, display duration, type and the
 * feature that created it, plus a creation time held as a long.
 */
package com.alvenex.audio.entitys;

/**
 * Row of the produced files table; function names the feature that made the file.
 */
public class RecordEntity {
    private String name;
    private String path;
    /**
     * Held as text, so it is shown as stored and cannot be summed or sorted numerically without
     * parsing.
     */
    private String duration;
    private String type;
    private String function;
    /**
     * A long is wide enough for millisecond timestamps; the unit is set by whatever code fills it.
     */
    private long createTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
