/*
 * Runs media network work over RxJava: saving downloaded images and videos to files, and uploading
 * a video draft as a multipart form while reporting upload progress. Each download writes the
 * response body to a file named by the current millisecond timestamp before the caller's observer
 * sees it. Publishing splits into two streams: the upload result goes to one observer, while
 * per-part progress events are merged into one running total for another.
 */
package app.video;

import android.content.Context;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import com.sysavik.lib_common.bean.VideoPublish;
import com.sysavik.lib_common.util.FileCopier;
import com.sysavik.lib_common.util.IdGenerator;
import com.sysavik.lib_common.util.FileSaver;
import com.sysavik.lib_common.http.HttpManager;
import com.sysavik.lib_showme.greendao.entity.VideoDraft;

import log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import progress.ProgressInfo;
import progress.ProgressRequestBody;

import ui.toast.ToastUtils2;

import activity.AppContext;

public class MediaRepository {

    /**
     * 下载图片
     */
    public static void downloadPicture(Context context, String url, BaseObserver<ResponseBody> observer) {
        // The body is written to <millis>.png in doOnNext, so the file is saved before the
        // observer's onNext runs; an exception thrown while saving reaches the observer's onError.
        ApiClient.getHttpService()
                .downLoad(url)
                .doOnNext(responseBody ->
                        FileSaver.saveResponseBody(context, System.currentTimeMillis() + ".png", responseBody))
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(observer);
    }

    /**
     * 下载视频
     *
     * @param url 视频地址
     */
    public static void downloadVideo(String url, io.reactivex.disposables.CompositeDisposable disposable, BaseObserver<ProgressInfo> observer) {
        // The outer emitter is passed into createHttpService, so the ProgressInfo values the
        // caller's observer receives are whatever that service pushes through it; the downloaded
        // body itself is only saved, never forwarded.
        Observable.create(new ObservableOnSubscribe<ProgressInfo>() {
            @Override
            public void subscribe(ObservableEmitter<ProgressInfo> emitter) throws Exception {
                HttpManager.getInstance()
                        .createHttpService(emitter)
                        .downLoad(url)
                        .doOnNext((ResponseBody resp) ->
                                FileSaver.saveResponseBody(AppContext.getInstance(),
                                        System.currentTimeMillis() + "." + FileCopier.getFileExtension(url), resp))
                        .compose(RxTransformers.ioToMainTransformer())
                        .subscribe(new BaseObserver<ResponseBody>() {

                            @Override
                            protected void onSuccess(ResponseBody responseBody) {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Download errors are passed on to the outer emitter so the
                                // caller's observer gets onError instead of the failure ending
                                // inside the inner chain.
                                super.onError(e);

                                emitter.onError(e);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                super.onSubscribe(d);

                                // The inner subscription is registered with the caller's
                                // CompositeDisposable when one is given, so clearing that
                                // container disposes the actual download request.
                                if (null != disposable) {
                                    disposable.add(d);
                                }
                            }
                        });
            }
        }).compose(RxTransformers.ioToMainTransformer())
                .subscribe(observer);
    }

    /**
     * 视频发布网络请求
     */
    public static void publishVideoDraft(final VideoDraft draft,
                                         BaseObserver<ProgressInfo> progressObserver,
                                         BaseObserver<VideoPublish> publishObserver) {
        // All three paths must name existing files; otherwise nothing is sent, only a debug toast
        // is shown, and neither observer is called.
        boolean prepared = FileCopier.allFilesExist(draft.getVideoGenPath(),
                draft.getFirstFramePath(), draft.getCoverPath());

        if (prepared) {
            File coverFile = new File(draft.getCoverPath());
            File firstFrameFile = new File(draft.getFirstFramePath());
            File videoFile = new File(draft.getVideoGenPath());

            Logger.log("firstFramePath = %s", firstFrameFile.getAbsolutePath());
            Logger.log("coverFile = %s", coverFile.getAbsolutePath());
            Logger.log("videoPath = %s", videoFile.getAbsolutePath());

            final ProgressInfo info = new ProgressInfo();
            // The total is the sum of the three file sizes, e.g. a 200-byte cover, a 100-byte
            // first frame and a 9,700-byte video give 10,000 bytes.
            info.setTotalBytes(coverFile.length() + firstFrameFile.length() + videoFile.length());
            // Keyed by request id, holds the latest progress event of each uploading part.
            final Map<String, ProgressInfo> map = new HashMap<>();

            Observable.create(new ObservableOnSubscribe<ProgressInfo>() {
                @Override
                public void subscribe(ObservableEmitter<ProgressInfo> emitter) throws Exception {
                    MultipartBody.Builder builder = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("cover", coverFile.getName(),
                                    new ProgressRequestBody(MultipartBody.create(MultipartBody.FORM, coverFile), emitter)) //add cover image
                            .addFormDataPart("firstFrame", firstFrameFile.getName(),
                                    new ProgressRequestBody(MultipartBody.create(MultipartBody.FORM, firstFrameFile), emitter))
                            .addFormDataPart("video", videoFile.getName(),
                                    new ProgressRequestBody(MultipartBody.create(MultipartBody.FORM, videoFile), emitter));
                    // The title part is added only when IdGenerator.isNotEmpty accepts the draft's
                    // title.
                    if (IdGenerator.isNotEmpty(draft.getTitle())) {
                        builder.addFormDataPart("title", draft.getTitle());
                    }

                    List<MultipartBody.Part> parts = builder.build().parts();
                    // The upload result goes straight to publishObserver; the progress stream
                    // wrapped around this call carries only byte counts.
                    ApiClient.getHttpServiceV2()
                            .videoCreate(parts)
                            .compose(RxTransformers.ioToMainTransformer())
                            .subscribe(publishObserver);
                }
            })
                    .compose(RxTransformers.ioToMainTransformer())
                    .map(new Function<ProgressInfo, ProgressInfo>() {

                        @Override
                        public ProgressInfo apply(ProgressInfo pi) throws Exception {
                            // A later event for the same part replaces its earlier one, so the sum
                            // never counts a part twice; e.g. cover at 200 and video at 4,800
                            // bytes read give 5,000 of the 10,000 total.
                            map.put(pi.getRequestId(), pi);

                            // Sum the bytes read over all uploaded parts
                            long totalBytesRead = 0;
                            for (Map.Entry<String, ProgressInfo> task : map.entrySet()) {
                                totalBytesRead += task.getValue().getBytesRead();
                            }
                            info.setBytesRead(totalBytesRead);
                            // The same shared info object is returned for every event, so an
                            // observer reading it later sees the newest count, not the one at
                            // emission.
                            return info;
                        }
                    })
                    .subscribe(progressObserver);
        } else {
            ToastUtils2.showDebug("文件缺失");
        }
    }
}
