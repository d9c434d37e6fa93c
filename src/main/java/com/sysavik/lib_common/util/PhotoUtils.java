/*
 * Starts the camera from a fragment with its output aimed at a new file path, and converts files
 * to URIs that other apps can open. takePhoto gets the path from PhotoPathUtils and wraps it with
 * getUriForFile and the AppConfig authority. It returns the path so the caller can read the
 * picture once the result arrives.
 */
package com.sysavik.lib_common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

import com.sysavik.lib_common.util.AppConfig;

public class PhotoUtils {

    /**
     * 将文件转化为uri
     */
    public static Uri getUriForFile(Context context, File file, String authority) {
        Uri mUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //参数二:fileProvider  清单文件中配置的authorities
            mUri = FileProvider.getUriForFile(context, authority, file);

        } else {
            mUri = Uri.fromFile(file);
        }
        return mUri;
    }


    /**
     * 拍照
     */
    public static String takePhoto(Fragment fragment, int requestCode) {
        String filePath = null;
        int PHOTO_REQUEST_CAREMA = requestCode;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Context context = fragment.getContext();
        // Returns null only when the fragment has no context. Otherwise the path is returned even
        // when no camera activity resolves and nothing is started.
        if (context == null) {
            return filePath;
        }
        filePath = PhotoPathUtils.createPhotoPath(context);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            Log.d("", "takePhoto: 路径 " + filePath);
            //设置FileUri可在其他App间共享
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(context, new File(filePath), AppConfig.AUTHORITY));
            // The result comes back to the fragment's onActivityResult under requestCode; the
            // camera app writes the photo itself to filePath.
            fragment.startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
        }
        return filePath;
    }

}
