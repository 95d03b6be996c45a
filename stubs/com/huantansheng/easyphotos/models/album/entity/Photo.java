// Stand-in for EasyPhotos' Photo: written from the app's calls.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    /** path of the file */
    public final String path;
    /** size in bytes */
    public final long size;
    /** duration in milliseconds (0 for pictures) */
    public final long duration;

    public Photo(String path, long size, long duration) {
        this.path = path;
        this.size = size;
        this.duration = duration;
    }
}
