/*
 * Write-only request body: the caller fills it through the setters and a JSON serializer reads the
 * private fields by name, so the class has no getters.
 */
package com.alvenex.audio.entitys;

/**
 * JSON body of the short speech recognition request; field names are the request's keys.
 */
public class BaiDuAudioEntity {
    private String format;
    private int rate;
    private int channel;
    private String cuid;
    private String token;
    /**
     * The underscore is kept because the field name is the JSON key; renaming the field changes
     * the request.
     */
    private int dev_pid;
    private String speech;
    private int len;

    public void setFormat(String format) {
        this.format = format;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDev_pid(int dev_pid) {
        this.dev_pid = dev_pid;
    }

    public void setSpeech(String speech) {
        this.speech = speech;
    }

    public void setLen(int len) {
        this.len = len;
    }
}
