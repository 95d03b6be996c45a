package com.example.videoedit.videoeffect.helper;

import com.example.videoedit.videoeffect.filter.MagicFilterType;

/**
 * Holds the effect chosen on the editing screen, for the preview and the export.
 */
public class MagicFilterManager {
    private static final MagicFilterManager INSTANCE = new MagicFilterManager();
    /**
     * Volatile so a reader on any thread sees the latest choice without a lock.
     */
    private volatile MagicFilterType filterType = MagicFilterType.NONE;

    public static MagicFilterManager getInstance() {
        return INSTANCE;
    }

    public MagicFilterType getFilterType() {
        return filterType;
    }

    public void setFilterType(MagicFilterType filterType) {
        this.filterType = filterType;
    }
}
