// Stand-in for EasyPhotos' SelectCallback under the obfuscated name the app implements
// (com.huantansheng.easyphotos.c.b_2): b = result, a = cancelled.
package com.huantansheng.easyphotos.c;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class b_2 {
    /** The user picked these. */
    public abstract void b(ArrayList<Photo> photos, boolean isOriginal);

    /** The user left the picker without picking. */
    public abstract void a();
}
