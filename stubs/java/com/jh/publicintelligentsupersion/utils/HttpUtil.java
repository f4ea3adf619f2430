package com.jh.publicintelligentsupersion.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.common.app.application.AppSystem;
import com.jh.net.NetStatus;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.util.GsonUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the platform's HTTP helper: the request goes as JSON in a POST to the URL, the
 * JSON answer is parsed into the given class.
 */
public class HttpUtil {

    /**
     * Runs on a background thread; the callback is called on the main thread.
     */
    public static <T> void getHttpData(final Object req, final String url, final ICallBack<T> callBack, final Class<T> cls) {
        final Handler main = new Handler(Looper.getMainLooper());
        Context context = AppSystem.getInstance().getContext();
        if (context != null && !NetStatus.hasNet(context)) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callBack.fail("无网络连接，请检查网络！", true);
                }
            });
            return;
        }
        JHTaskExecutor.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = postJson(url, req, cls);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.success(result);
                        }
                    });
                } catch (final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.fail(e.getMessage(), e instanceof java.net.ConnectException);
                        }
                    });
                }
            }
        });
    }

    /**
     * The blocking request: an answer other than 200 is an IOException with the server's text.
     */
    private static <T> T postJson(String url, Object req, Class<T> cls) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(GsonUtil.toJson(req).getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            InputStream in = code == 200 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            String text = body.toString("UTF-8");
            if (code != 200) {
                throw new IOException(text.isEmpty() ? "服务器错误 " + code : text);
            }
            return GsonUtil.fromJson(text, cls);
        } finally {
            connection.disconnect();
        }
    }
}
