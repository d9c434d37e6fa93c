// Stand-in for Luban (image compressor; top.zibin:Luban is not served), in the package the code names: own small working code, only the called members.
package com.sysavik.lib_common.util.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses images into JPEG files in a target directory: each image is decoded with a power-of-two inSampleSize
 * that keeps its long side at most 2560 px and written with the given JPEG quality. Files smaller than
 * the ignore size are returned as they are.
 */
public final class CompressRequestBuilder {
    /** Files up to this size (KB) are not compressed. */
    private static final int IGNORE_BY_KB = 100;
    private static final int DEFAULT_QUALITY = 60;

    public interface OnRenameListener {
        /** Returns the output file name for the image at filePath. */
        String rename(String filePath);
    }

    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private String targetDir;
    private int quality = DEFAULT_QUALITY;
    private OnRenameListener renameListener;
    private CompressListener compressListener;

    private CompressRequestBuilder(Context context) {
        this.context = context;
    }

    public static CompressRequestBuilder with(Context context) {
        return new CompressRequestBuilder(context);
    }

    public CompressRequestBuilder load(String path) {
        paths.add(path);
        return this;
    }

    public CompressRequestBuilder load(File file) {
        paths.add(file.getAbsolutePath());
        return this;
    }

    public CompressRequestBuilder load(List<String> list) {
        paths.addAll(list);
        return this;
    }

    public CompressRequestBuilder setTargetDir(String dir) {
        targetDir = dir;
        return this;
    }

    public CompressRequestBuilder setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public CompressRequestBuilder setRenameListener(OnRenameListener listener) {
        renameListener = listener;
        return this;
    }

    public CompressRequestBuilder setCompressListener(CompressListener listener) {
        compressListener = listener;
        return this;
    }

    /** Compresses every loaded image on a background thread; the listener hears each result on the main thread. */
    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        for (String path : new ArrayList<>(paths)) {
            AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                if (compressListener != null) main.post(compressListener::onStart);
                try {
                    File result = compress(path);
                    if (compressListener != null) main.post(() -> compressListener.onSuccess(result));
                } catch (Exception e) {
                    if (compressListener != null) main.post(() -> compressListener.onError(e));
                }
            });
        }
    }

    /** Compresses every loaded image on the calling thread and returns the results in load order. */
    public List<File> get() throws IOException {
        List<File> results = new ArrayList<>();
        for (String path : paths) {
            results.add(compress(path));
        }
        return results;
    }

    private File compress(String path) throws IOException {
        File source = new File(path);
        if (source.length() <= IGNORE_BY_KB * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = computeSampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode image " + path);
        }
        File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getAbsolutePath() + "/luban_disk_cache");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = renameListener != null ? renameListener.rename(path)
                : System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg";
        File out = new File(dir, name);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    /** The power of two that brings the long side down to at most twice 1280 px. */
    private static int computeSampleSize(int width, int height) {
        int longSide = Math.max(width, height);
        int size = 1;
        while (longSide / size > 2560) size *= 2;
        return size;
    }
}
