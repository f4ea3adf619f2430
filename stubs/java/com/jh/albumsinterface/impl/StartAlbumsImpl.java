/*
 * Shows a dialog with one text field. OK with a non-blank trimmed address makes that address the
 * single selected photo and calls choosePhotoFinished; OK with blank text, or Cancel, calls
 * choosePhotoCanceled.
 */
package com.jh.albumsinterface.impl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;

import java.util.Collections;

/**
 * Stand-in for the albums component: the device's gallery and the upload service are not rebuilt.
 * The user enters the address of an image, which comes back as the photo's web path.
 */
public class StartAlbumsImpl implements IStartAlbumsInterface {
    @Override
    public void showAlbumsDialog(Context context, final AlbumsAttrs attrs, final IOnChoosePhotoFinishedListener listener) {
        final EditText address = new EditText(context);
        address.setHint("图片地址");
        new AlertDialog.Builder(context).setTitle("选择图片").setView(address)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String path = address.getText().toString().trim();
                        if (TextUtils.isEmpty(path)) {
                            listener.choosePhotoCanceled();
                        } else {
                            attrs.selectedPhoto = Collections.singletonList(new PhotoModel(path));
                            listener.choosePhotoFinished(attrs);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.choosePhotoCanceled();
                    }
                }).show();
    }
}
