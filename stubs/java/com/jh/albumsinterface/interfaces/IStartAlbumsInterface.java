package com.jh.albumsinterface.interfaces;

import android.content.Context;

import com.jh.albumsinterface.dto.AlbumsAttrs;

/**
 * Stand-in for the albums component's interface ("jhalbums").
 */
public interface IStartAlbumsInterface {
    void showAlbumsDialog(Context context, AlbumsAttrs attrs, IOnChoosePhotoFinishedListener listener);
}
