package com.alvenex.audio.entitys;

/**
 * One credential record of the key service: the service type and its key and secret.
 */
public class BaiDuKeyEntity {
    /**
     * Read-only: the fields are filled from the answer and have no setters.
     */
    private String type;
    private String key;
    private String secret;

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public String getSecret() {
        return secret;
    }
}
