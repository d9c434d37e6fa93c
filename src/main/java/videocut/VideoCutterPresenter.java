/*
 * Presenter of the trim screen with two separate steps. prepareVideo works out, off the main
 * thread, a path the video can be read from and hands it to the view. cutVideo trims the shared
 * edit session's video into a new output file and reports progress and the result. cutVideo relies
 * on VideoEditManager already holding an open edit session.
 */
package videocut;

import android.net.Uri;

import com.sysavik.lib_common.util.FileCopier;
import com.sysavik.lib_common.util.MediaUtils;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_showme.utils.FilePaths;
import com.sysavik.module_av.shortvideo.videorecord.edit.VideoEditManager;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import java.io.File;
import java.io.InputStream;

import app.rx.BaseObserver;
import app.rx.RxTransformers;
import io.reactivex.Observable;
import ui.toast.ToastUtils2;
import videoutil.VideoUtils;

/**
 * Trim screen presenter: finds a readable file for the chosen video (copying it from its content
 * uri when the path can't be read) and cuts the chosen range into a new file with the editor.
 */
public class VideoCutterPresenter extends BasePresenter<VideoCutterView> {

    public void prepareVideo(String videoPath, String videoUri) {
        // The lookup is composed with ioToMainTransformer and bound to the view's lifecycle. A
        // thrown exception goes to BaseObserver's error path, not to onVideoPathSet.
        Observable.fromCallable(() -> readablePath(videoPath, videoUri))
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String path) {
                        view.onVideoPathSet(path);
                    }
                });
    }

    private String readablePath(String videoPath, String videoUri) throws Exception {
        Uri uri = Uri.parse(videoUri);
        String path = MediaUtils.getPath(videoPath, uri);
        // The resolved file path is preferred; the content is copied only when that path is
        // missing or unreadable.
        if (path != null && new File(path).canRead()) return path;
        // A timestamp in the name gives each copy its own file in the cache directory.
        File copy = new File(FilePaths.cacheDir, "cut_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // A null stream or a failed copy becomes an exception, so the subscriber gets an error
            // and never a path to an incomplete file.
            if (in == null || !FileCopier.writeStreamToFile(copy, in, false)) throw new Exception("cannot read " + videoUri);
        }
        return copy.getAbsolutePath();
    }

    /** Cuts startMs..endMs of the open edit session's video; progress and the new file go to the view. */
    public void cutVideo(long startMs, long endMs) {
        String outputPath = VideoUtils.createOutputPath();
        TXVideoEditer editer = VideoEditManager.getInstance().getEditSession().getVideoEditer();
        editer.setCutFromTime(startMs, endMs);
        editer.setVideoGenerateListener(new TXVideoEditer.TXVideoGenerateListener() {
            @Override
            public void onGenerateProgress(float progress) {
                // Scaled by 100 and truncated, so 0.427 becomes 42.
                view.onCutProgress((int) (progress * 100));
            }

            @Override
            public void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result) {
                // retCode 0 means success. Any other code is shown as a toast of the code followed
                // by its message, and the view is not told.
                if (result.retCode == 0) {
                    view.onCutFinished(outputPath);
                } else {
                    ToastUtils2.show(result.retCode + result.descMsg);
                }
            }
        });
        editer.generateVideo(TXVideoEditConstants.VIDEO_COMPRESSED_720P, outputPath);
    }
}
