package com.fentaza.dm.http.bean;

/**
 * The head of a request body.
 */
public class HttpHead {
    private String appKey;
    private String language;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
