// Stand-in for EasyPhotos' SelectCallback: written from the app's calls.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {
    /** The user picked these. */
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    /** The user left the picker without picking. */
    public abstract void onCancel();
}
