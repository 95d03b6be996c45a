package com.example.videoedit.utils;

import java.util.UUID;

/**
 * File names that do not repeat: the time plus a random part.
 */
public class RandomFileNameUtils {

    public static String getRandomName() {
        // The time in ms, an underscore, then the first 8 characters of a random UUID.
        return System.currentTimeMillis() + "_" + UUID.randomUUID().toString().substring(0, 8);
    }
}
