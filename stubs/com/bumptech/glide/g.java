// Stand-in for Glide's Priority under the obfuscated name the app calls (com.bumptech.glide.g).
package com.bumptech.glide;

public enum g {
    HIGH
}
