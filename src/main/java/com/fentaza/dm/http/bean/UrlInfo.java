package com.fentaza.dm.http.bean;

/**
 * A page address handed out by the server, opened as it is.
 */
public class UrlInfo {
    private String url;

    public String getUrl() {
        return url;
    }
}
