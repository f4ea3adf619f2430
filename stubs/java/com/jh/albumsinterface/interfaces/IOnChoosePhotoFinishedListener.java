package com.jh.albumsinterface.interfaces;

import com.jh.albumsinterface.dto.AlbumsAttrs;

/**
 * Stand-in for the albums component's result callback.
 */
public interface IOnChoosePhotoFinishedListener {
    void choosePhotoFinished(AlbumsAttrs albumsAttrs);

    void choosePhotoCanceled();

    void cantTakePhoto(String reason);
}
