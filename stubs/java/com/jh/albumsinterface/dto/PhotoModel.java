package com.jh.albumsinterface.dto;

/**
 * Stand-in for the albums component's photo: its address after the upload.
 */
public class PhotoModel {
    private final String webPath;

    public PhotoModel(String webPath) {
        this.webPath = webPath;
    }

    public String getWebPath() {
        return webPath;
    }
}
