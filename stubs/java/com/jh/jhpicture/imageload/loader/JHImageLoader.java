package com.jh.jhpicture.imageload.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jh.app.taskcontrol.JHTaskExecutor;

import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the platform's image loader: shows the placeholder, downloads the URL on a
 * background thread and shows the picture, or the error image when it cannot be had.
 */
public class JHImageLoader {
    private String url;
    private int placeHolder;
    private int error;

    public static JHImageLoader with(Context context) {
        return new JHImageLoader();
    }

    public JHImageLoader url(String url) {
        this.url = url;
        return this;
    }

    public JHImageLoader placeHolder(int placeHolder) {
        this.placeHolder = placeHolder;
        return this;
    }

    public JHImageLoader error(int error) {
        this.error = error;
        return this;
    }

    public void into(final ImageView view) {
        if (placeHolder != 0) view.setImageResource(placeHolder);
        if (TextUtils.isEmpty(url)) {
            if (error != 0) view.setImageResource(error);
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        JHTaskExecutor.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception ignored) {
                }
                final Bitmap result = bitmap;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) view.setImageBitmap(result);
                        else if (error != 0) view.setImageResource(error);
                    }
                });
            }
        });
    }
}
