package com.jh.albumsinterface.dto;

import java.util.List;

/**
 * Stand-in for the albums component's request and result: the options and the chosen photos.
 */
public class AlbumsAttrs {
    public boolean isAutoUpload;
    public boolean isSingleChoose;
    public boolean isPhotoZoom;
    public int max_choose_count;
    public List<PhotoModel> selectedPhoto;
}
