/*
 * Sets up app-wide services when the process starts. It hands the application context to
 * AppSystem, registers one lifecycle callback for every activity, and registers the call-message
 * handler with the message center under its message type. Finally it starts Fresco with its native
 * code turned off.
 */
package com.jinher.commonlib;

import android.app.Application;

import com.aliyun.sophonsdk.message.message.AliRtcMessageHandler;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.jh.callback.PublicActivityLifeCycleCallback;
import com.jh.common.app.application.AppSystem;
import com.jh.common.messagecenter.MessageCenter;

/**
 * The app's start: the platform's context and activity callback, the call-message handler with
 * the message center, and Fresco (its Java pipeline, no native code).
 */
public class CommonApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs right after super.onCreate, before any other setup here, so everything after it can
        // reach the context through AppSystem.
        AppSystem.getInstance().setContext(this);
        registerActivityLifecycleCallbacks(new PublicActivityLifeCycleCallback());
        // Registered at process start, so call messages dispatched to the message center later
        // find their handler without any screen being open.
        MessageCenter.getInstance().register(AliRtcMessageHandler.MES_ALIRTCTYPE, new AliRtcMessageHandler());
        // With native code disabled, Fresco needs buffer memory chunks and the Java transcoder in
        // place of its native memory and native transcoder.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build();
        Fresco.initialize(this, config, null, false);
    }
}
