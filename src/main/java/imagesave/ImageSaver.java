/*
 * Chains an RxJava download with a MediaStore write. The image is fetched, and its bytes are
 * written into a new gallery entry on an io thread inside doOnNext. Only after that does observeOn
 * switch to the main thread. So onNext on the observer means the file is already written, and an
 * exception thrown while writing arrives as onError.
 */
package imagesave;

import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import com.sysavik.lib_common.http.HttpManager;

import java.io.OutputStream;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Downloads an image and stores it in the phone's picture gallery; the observer hears of the
 * result on the main thread.
 */
public class ImageSaver {

    public static void save(Activity activity, String imageUrl, Observer<ResponseBody> observer) {
        HttpManager.getInstance()
                .getHttpService()
                .downloadPicFromNet(imageUrl)
                .subscribeOn(Schedulers.io())
                .doOnNext(body -> {
                    ContentValues values = new ContentValues();
                    // The millisecond timestamp gives repeated saves different display names. The
                    // entry is labelled png whatever format the server sent.
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, "showme_" + System.currentTimeMillis() + ".png");
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                    // The gallery entry is created first; the downloaded bytes are then written
                    // into its Uri.
                    Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // try-with-resources closes the stream even when write throws.
                    try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
                        // bytes() reads the whole image into memory before writing it out.
                        out.write(body.bytes());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
