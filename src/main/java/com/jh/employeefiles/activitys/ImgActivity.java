/*
 * Shows the image from the url extra full screen on a black background. A placeholder is shown
 * while it loads and if loading fails. A tap anywhere on the image closes the screen.
 */
package com.jh.employeefiles.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jh.employeefiles.R;
import com.jh.jhpicture.imageload.loader.JHImageLoader;

/**
 * The image at a URL, full screen; a tap closes it.
 */
public class ImgActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        // FIT_CENTER keeps the aspect ratio and shows the whole image centred, so the black
        // background fills the spare space.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(imageView);
        JHImageLoader.with(this).url(getIntent().getStringExtra("url"))
                .placeHolder(R.drawable.emp_cer_ph).error(R.drawable.emp_cer_ph).into(imageView);
    }

    public static void startImgAct(Context context, String url) {
        Intent intent = new Intent(context, ImgActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
