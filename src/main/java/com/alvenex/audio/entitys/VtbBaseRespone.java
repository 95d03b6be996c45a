package com.alvenex.audio.entitys;

/**
 * Envelope of the key service's answers: code 10000 means success, data is the payload.
 */
public class VtbBaseRespone {
    private int code;
    /**
     * The shape of data depends on the request; convert it only after code is 10000.
     */
    private Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
