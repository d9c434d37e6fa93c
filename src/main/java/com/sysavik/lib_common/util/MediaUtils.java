package com.sysavik.lib_common.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URLConnection;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Media file helpers for the image picker: type check, EXIF rotation and JPEG compression.
 */
public class MediaUtils {

    public static boolean isVideo(String path) {
        String mime = path == null ? null : URLConnection.guessContentTypeFromName(path);
        return mime != null && mime.startsWith("video/");
    }

    /** Rotation in degrees read from the file's EXIF data; 0 when there is none. */
    public static int getExifOrientation(String path) {
        try {
            return new ExifInterface(path).getRotationDegrees();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Re-encodes the image as JPEG off the main thread and delivers the file on the main thread.
     * keepSource writes to a new file in the cache folder instead of over the input; maxSize, when
     * above 0, caps the longer edge in pixels.
     */
    public static void compress(String path, boolean keepSource, int maxSize, Observer<File> observer) {
        Observable.fromCallable(() -> {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                throw new IllegalArgumentException("cannot decode " + path);
            }
            int edge = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (maxSize > 0 && edge > maxSize) {
                float scale = (float) maxSize / edge;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            }
            File out = keepSource ? new File(AppStorage.internalCachePath, "compress_" + System.currentTimeMillis() + ".jpg") : new File(path);
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            return out;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /** The bitmap as PNG bytes (thumbnails for share messages). */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Writes the bitmap to path in the given format; recycle frees it afterwards. False when the write fails. */
    public static boolean saveBitmap(Bitmap bitmap, Bitmap.CompressFormat format, String path, boolean recycle) {
        try (FileOutputStream stream = new FileOutputStream(path)) {
            return bitmap.compress(format, 100, stream);
        } catch (Exception e) {
            return false;
        } finally {
            if (recycle) {
                bitmap.recycle();
            }
        }
    }

    /** The device's videos from the media store (path, name, id, duration), or null when the query fails. */
    public static Cursor queryVideos(Context context) {
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.Video.Media._ID, MediaStore.Video.Media.DURATION};
        return context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
    }

    /** The file path of a picked item: externalPath when set, else the uri's media-store path (null if unknown). */
    public static String getPath(String externalPath, Uri uri) {
        if (!TextUtils.isEmpty(externalPath)) return externalPath;
        try (Cursor cursor = activity.AppContext.getContext().getContentResolver()
                .query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
