// Stand-in for Glide's DiskCacheStrategy under the obfuscated name the app calls
// (com.bumptech.glide.load.n.j; a = ALL).
package com.bumptech.glide.load.n;

public final class j {
    public static final j a = new j();

    private j() {
    }
}
