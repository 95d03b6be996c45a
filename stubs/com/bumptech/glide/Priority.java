// Stand-in for Glide's Priority: written from the app's calls.
package com.bumptech.glide;

public enum Priority {
    HIGH
}
