// Stand-in for the Kalle HTTP library (com.yanzhenjie.kalle, not served): only Kalle.Download.get(url).directory(dir).fileName(name).perform(callback);
// downloads with OkHttp on a background thread into dir/name and reports to the callback on the main thread.
package com.yanzhenjie.kalle;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.kalle.download.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class Kalle {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static final class Download {
        public static Builder get(String url) {
            return new Builder(url);
        }
    }

    public static final class Builder {
        private final String url;
        private String directory;
        private String fileName;

        Builder(String url) {
            this.url = url;
        }

        public Builder directory(String directory) {
            this.directory = directory;
            return this;
        }

        public Builder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        /**
         * Returns nothing, so a download cannot be cancelled and onCancel is never called, unlike
         * Kalle, whose perform returns a Canceller.
         */
        public void perform(Callback callback) {
            MAIN.post(callback::onStart);
            new Thread(() -> {
                try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new java.io.IOException("download failed: HTTP " + response.code());
                    }
                    File file = new File(directory, fileName);
                    File parent = file.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    String path = file.getAbsolutePath();
                    MAIN.post(() -> callback.onFinish(path));
                } catch (Exception e) {
                    MAIN.post(() -> callback.onException(e));
                } finally {
                    MAIN.post(callback::onEnd);
                }
            }).start();
        }
    }
}
