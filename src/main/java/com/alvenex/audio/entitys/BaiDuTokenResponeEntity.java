package com.alvenex.audio.entitys;

/**
 * Answer of the token request; only the access token is read.
 */
public class BaiDuTokenResponeEntity {
    /**
     * The name must stay access_token to match the answer's key.
     */
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
