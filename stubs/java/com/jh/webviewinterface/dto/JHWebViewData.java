package com.jh.webviewinterface.dto;

/**
 * Stand-in for the web view component's page data.
 */
public class JHWebViewData {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
