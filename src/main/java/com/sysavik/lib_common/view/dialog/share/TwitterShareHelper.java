/*
 * Shares a link to Twitter through the TweetComposer dialog with an image attached. The image is
 * cached as a PNG under AppStorage.twPicPath, named by the MD5 of its URL. shareWithImage reuses a
 * cached file, or downloads the image on an IO thread, saves it through saveThumbnail and
 * renameFile, and switches back to the main thread to share. When the image can't be obtained, it
 * falls back to shareWithDefaultThumb, which writes the bundled share icon once and shares that
 * instead. shareToTwitter turns the file into a FileProvider URI and reports to the listener only
 * when the link URL is malformed.
 */
package com.sysavik.lib_common.view.dialog.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.sysavik.commonlib.R;
import com.sysavik.lib_common.http.HttpManager;
import log.Logger;
import com.sysavik.lib_common.util.Md5Util;
import com.sysavik.lib_common.util.AppStorage;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_common.util.MediaUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.net.MalformedURLException;
import java.net.URL;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import activity.AppContext;
import com.sysavik.lib_common.util.AppConfig;

public class TwitterShareHelper {
    /**
     * Joins infosPath and each name by plain concatenation, so infosPath must end with a
     * separator. Nothing is renamed when the names are equal, the source is missing or the target
     * already exists; each of these cases is only logged.
     */
    private static void renameFile(String infosPath, String oldname, String newname) {
        if (!oldname.equals(newname)) {
            File oldFile = new File(infosPath + oldname);
            File newFile = new File(infosPath + newname);
            if (!oldFile.exists()) {
                Logger.e("TwShareListenerImpl 重命名文件不存在");
                return;
            }
            if (newFile.exists()) {
                Logger.e("TwShareListenerImpl " + newname + "已经存在！");
            } else {
                oldFile.renameTo(newFile);
                Logger.e("TwShareListenerImpl 重命名成功");
            }
        } else {
            Logger.e("TwShareListenerImpl 新文件名和旧文件名相同...");
        }
    }

    /**
     * Writes the bytes to a timestamped file first, then renames it to md5(infosPath).png. Callers
     * pass the image URL as infosPath, so this is the name shareWithImage looks up. A write that
     * throws stops before the rename and returns false; the rename outcome does not change the
     * result.
     */
    private static boolean saveThumbnail(String infosPath, final byte[] thumbBytes) {
        boolean isSaveOk = false;
        try {
            String path = AppStorage.twPicPath;
            String name = System.currentTimeMillis() + ".png";
            File file = new File(path + name);
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                outputStream.write(thumbBytes);
            }
            renameFile(path, name, Md5Util.md5(infosPath) + ".png");
            isSaveOk = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSaveOk;
    }

    public static void shareWithImage(final Activity activity, final ShareInfo info, final ShareListener listener) {
        // ResourceUtils.format is applied before the emptiness test; an empty result leaves
        // nothing to download, so the bundled icon is shared instead.
        if (TextUtils.isEmpty(ResourceUtils.format(info.getImageUrl()))) {
            shareWithDefaultThumb(activity, info, listener);
            return;
        }
        // The same path saveThumbnail produces for this URL, so sharing the same image again skips
        // the download.
        File file = new File(AppStorage.twPicPath + Md5Util.md5(info.getImageUrl()) + ".png");
        if (file.exists()) {
            shareToTwitter(activity, info, file, listener);
            return;
        }
        // Reached only on a cache miss: the body is read and saved on an IO thread, and sharing
        // happens on the main thread.
        HttpManager.getInstance()
                .getHttpService()
                .downloadPicFromNet(info.getImageUrl())
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) throws Exception {
                        byte[] bs = responseBody.bytes();
                        boolean isSaveOk = saveThumbnail(info.getImageUrl(), bs);
                        // Returns the cache File computed above rather than anything from
                        // saveThumbnail, because after the rename both refer to the same name.
                        return isSaveOk ? file : null;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(File imgFile) {
                        // A null file means saving failed; the bundled icon is shared, as onError
                        // does.
                        if (imgFile == null) {
                            shareWithDefaultThumb(activity, info, listener);
                            return;
                        }
                        shareToTwitter(activity, info, imgFile, listener);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Download and save errors arrive here on the main thread and are not
                        // passed to the listener; the default icon is shared instead.
                        shareWithDefaultThumb(activity, info, listener);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public static void shareWithDefaultThumb(Activity activity, ShareInfo info, final ShareListener listener) {
        Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_share);
        // The default icon is written to disk only if the file is missing, and is reused
        // afterwards. The bitmap is recycled right away because only the file is shared.
        File file = new File(AppStorage.twPicPath + "default_thumb.png");
        if (!file.exists()) {
            MediaUtils.saveBitmap(bm, Bitmap.CompressFormat.PNG, file.getPath(), false);
        }
        bm.recycle();
        shareToTwitter(activity, info, file, listener);
    }

    private static void shareToTwitter(Activity activity, ShareInfo info, final File file, final ShareListener listener) {
        try {
            Logger.e("TwShareListenerImpl URL transformation imgFile = " + file.getAbsolutePath());
            // getUriForFile needs AppConfig.AUTHORITY to match a FileProvider declared for the
            // app, and the file must lie under a path that provider exposes.
            Uri imageUri = FileProvider.getUriForFile(AppContext.getContext(), AppConfig.AUTHORITY, file);
            Logger.e("TwShareListenerImpl URL transformation imageUri = " + imageUri);
            // The tweet text is the title and the description on separate lines; the link goes
            // separately through url().
            new TweetComposer.Builder(activity)
                    .text(info.getTitle() + "\n" + info.getDescription())
                    .image(imageUri)
                    .url(new URL(info.getUrl()))
                    .show();
        } catch (MalformedURLException e) {
            Logger.e("TwShareListenerImpl URL transformation error");
            e.printStackTrace();
            // Only a malformed info URL reaches the listener, as onCancel; a composer that opens
            // produces no callback from this class.
            listener.onCancel();
        }
    }
}
