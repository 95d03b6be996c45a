/*
 * Ids of three layout resources, kept apart from the view ids in R$id.
 */
package com.example.videoedit;

public final class R$layout {

    public static final int activity_video_editing = 2131492921;
    public static final int item_video_effect = 2131492981;
    public static final int video_thumb_item_layout = 2131493227;

    private R$layout() {
    }
}
