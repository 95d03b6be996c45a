package com.alvenex.audio.entitys;

/**
 * A text-to-speech voice: key is the voice id sent as per=, value is the label shown.
 */
public class AnchorEntity {
    private String key;
    private String value;

    /**
     * The fields have no setters, so key and value stay as given here.
     */
    public AnchorEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
