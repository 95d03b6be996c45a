// Stand-in for EasyPhotos' Photo: written from the app's calls (obfuscated field names as read).
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    /** path of the file */
    public final String c;
    /** size in bytes */
    public final long h;
    /** duration in milliseconds (0 for pictures) */
    public final long i;

    public Photo(String path, long size, long duration) {
        this.c = path;
        this.h = size;
        this.i = duration;
    }
}
