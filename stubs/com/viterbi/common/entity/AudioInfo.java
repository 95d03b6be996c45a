// Stand-in for the viterbi framework's AudioInfo: one audio file of the picker list (Serializable,
// passed in Intents as "audio"). createTime is the file's last-modified time; extension is its type.
package com.viterbi.common.entity;

import java.io.Serializable;

public class AudioInfo implements Serializable {
    private long id;
    private String path;
    private String name;
    private String artist;
    private String duration;
    private String type;
    private long size;
    private long lastModified;

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExtension() {
        return type;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public long getCreateTime() {
        return lastModified;
    }
}
