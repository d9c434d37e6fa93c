/*
 * Cuts a local video and produces a new file, reporting to the view. loadVideoPath resolves the
 * path from the uri off the main thread and passes it to showVideoPath. startCut resets the
 * progress, then reconfigures the edit session's shared editor: it clears the thumbnail and
 * preview listeners, cancels current work and installs a generate listener that reports progress
 * and the output file. Only then are the cut range set and generation started at 540P.
 */
package videoedit;

import android.net.Uri;

import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.sysavik.lib_common.util.MediaUtils;
import com.sysavik.module_av.shortvideo.videorecord.edit.VideoEditManager;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import io.reactivex.Observable;

import videoutil.VideoUtils;

/**
 * 本地视频裁剪：获取视频路径，裁剪并生成新视频，通过view回调进度和结果
 */

public class VideoEditPresenter extends BaseVideoPresenter{

    private void cutAndGenerate(long startTime, long endTime) {
        // 清空TXVideoEditor的缩略图接口回调
        // 调用TXVideoEditor.cancel
        //裁剪，生成视频
        TXVideoEditer mVideoEditer = VideoEditManager.getInstance().getEditSession().getVideoEditer();
        // Clearing the thumbnail callback and cancelling before generating stops earlier session
        // work from still calling back during the cut.
        mVideoEditer.setThumbnailListener(null);
        mVideoEditer.cancel();

        // The path is fixed before the listener is built, so the success callback reports the same
        // file that generateVideo writes.
        final String outputPath = VideoUtils.createOutputPath();
        mVideoEditer.setVideoGenerateListener(new TXVideoEditer.TXVideoGenerateListener() {
            @Override
            public void onGenerateProgress(float progress) {
                // 生成进度
                view.showProgress((int) (progress * 100));
            }

            @Override
            public void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result) {
                // 生成结束
                view.showProgress(100);
                // Only a completion with an OK result code reports outputPath.
                if (result.retCode == TXVideoEditConstants.GENERATE_RESULT_OK) {
                    view.onGenerateSuccess(outputPath);
                }
            }
        });
        // The preview listener is cleared as well, so only the generate listener reports during
        // generation.
        mVideoEditer.setTXVideoPreviewListener(null);
        // 动刀裁剪部分
        mVideoEditer.setCutFromTime(startTime, endTime);
        // 输出视频的质量为540P
        mVideoEditer.generateVideo(TXVideoEditConstants.VIDEO_COMPRESSED_540P, outputPath);
    }

    public void startCut(long onCutStartTime, long onCutEndTime) {
        // 准备进度条
        view.showProgress(0);
        cutAndGenerate(onCutStartTime, onCutEndTime);
    }

    public void loadVideoPath(String externalPath, String uri) {
        // The emitter sends exactly one resolved path, then completes.
        Observable.<String>create(emitter -> {
            String curVideoPath = MediaUtils.getPath(externalPath, Uri.parse(uri));
            emitter.onNext(curVideoPath);
            emitter.onComplete();
        }).compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String videoPath) {
                        view.showVideoPath(videoPath);
                    }
                }.setAutoShowLoading(true));
    }
}
