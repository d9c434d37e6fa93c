/*
 * Saves the current recording as a draft, renders it to a video file, writes its thumbnails,
 * starts publishing, and restores saved parts into a recorder. The save and render entry points
 * clone the draft held by VideoDraftHolder, so DraftRepository stores that copy. There are two
 * chains. saveAndPublish renders inline and streams percentages through GenerateCallback.
 * saveTitledDraft hands the saved copy to CoverGenerateObserver, whose helper classes call back
 * into the package-private final methods here for rendering, gallery saving, thumbnails and
 * publishing. Both chains take the video path and editor from VideoEditManager's current edit
 * session.
 */
package app.draft;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.ugc.TXUGCRecord;
import com.tencent.ugc.TXVideoEditer;
import com.tencent.ugc.TXVideoInfoReader;
import com.sysavik.lib_common.util.AppStorage;
import com.sysavik.lib_common.util.FileCopier;
import com.sysavik.lib_common.util.GalleryHelper;
import com.sysavik.lib_common.util.luban.ImageCompressor;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_showme.greendao.entity.VideoDraft;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.utils.FilePaths;
import com.sysavik.module_av.shortvideo.publish.PublishService;
import com.sysavik.module_av.shortvideo.videorecord.draft.VideoDraftHolder;
import com.sysavik.module_av.shortvideo.videorecord.edit.VideoEditManager;

import app.event.VideoListEvent;
import app.rx.BaseObserver;
import app.rx.RxTransformers;
import activity.AppContext;
import draft.DraftRepository;
import videoutil.VideoUtils;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import room.model.VideoItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoDraftPresenter extends BasePresenter {


    public VideoDraftPresenter() {
    }

    /**
     * Emits 0 and saves the draft. Without generate it finishes at once with 100. With generate,
     * progress and completion come later from GenerateCallback on the editor's callbacks, not from
     * this method. The IOException thrown for an empty output path ends the stream with an error.
     */
    private void generateDraftVideo(VideoDraft videoDraft, String title, boolean generate, boolean deleteGenerated, ObservableEmitter<Integer> emitter) throws Exception {
        emitter.onNext(0);
        saveDraft(false, videoDraft, title);
        if (generate) {
            String outputPath = VideoUtils.createOutputPath();
            if (TextUtils.isEmpty(outputPath)) throw new IOException("output path unavailable");
            startVideoGeneration(videoDraft, outputPath, new GenerateCallback(this, emitter, outputPath, deleteGenerated));
        } else {
            emitter.onNext(100);
            emitter.onComplete();
        }
    }

    /**
     * Stamps the title and current user id on the draft, folds pending part edits into it, stores
     * it, then posts a VideoListEvent tagged VIDEO_DRAFT.
     */
    private void saveDraft(boolean recursive, VideoDraft videoDraft, String name) {
        videoDraft.setTitle(name);
        videoDraft.setUserId(UserProfileCache.getInstance().getUserId2());
        // Part changes are committed before storing so the saved draft points at the final part
        // and cut files.
        commitPartChanges(videoDraft);
        DraftRepository.getInstance().save(videoDraft);
        EventBus.getDefault().post(new VideoListEvent("VIDEO_DRAFT"));
    }

    /**
     * Hands the rendered file to GalleryHelper.saveVideo under its own file name and records it as
     * VideoEditManager's path. Only when delete is true is it then removed with deleteRecursively.
     */
    final void removeGeneratedVideo(String generatedVideoPath,boolean delete) {
        GalleryHelper.saveVideo(AppContext.get(), FileCopier.getFileName(generatedVideoPath), new File(generatedVideoPath));
        VideoEditManager.getInstance().setPath(generatedVideoPath);
        if (delete) FileCopier.deleteRecursively(generatedVideoPath);
    }

    private void resetVideoCut(VideoDraft videoDraft) {
        // Old part files and the old cut file are deleted only when parts were stored. The draft
        // then holds an empty part list and the edit session's video path as its cut.
        if (videoDraft.getPartPaths().size() > 0) {
            FileCopier.deleteRecursively(videoDraft.getVideoCutPath());
            FileCopier.deleteFileList(videoDraft.getPartPaths());
        }
        videoDraft.setPartPaths(new ArrayList<>());
        videoDraft.setVideoCutPath(VideoEditManager.getInstance().getEditSession().getVideoPath());
    }

    private void commitPartChanges(VideoDraft draft) {
        // An unchanged draft is stored as is. A change with temp parts adopts them; a change
        // without temp parts drops the parts for the edit session's video.
        if (draft.isChanged()) {
            if (draft.getTempPartPaths().size() > 0) useTempParts(draft);
            else resetVideoCut(draft);
        }
    }

    private void useTempParts(VideoDraft videoDraft) {
        // Runs first so the temp parts are in the cache dir and the stale stored files and old cut
        // are deleted before the new cut copy is made.
        normalizePartPaths(videoDraft);
        File cutFile = new File(FileCopier.copyFileToDir(VideoEditManager.getInstance().getEditSession().getVideoPath(), FilePaths.cacheDir));
        String cutPath = cutFile.getAbsolutePath();
        // The temp list, already rewritten with cache paths, becomes the stored part list.
        videoDraft.setPartPaths(videoDraft.getTempPartPaths());
        videoDraft.setVideoCutPath(cutPath);
    }

    /**
     * Records the render path, then grabs frame 0 and the frame at the holder's cover time as
     * JPEGs named from the draft with _first and _cover suffixes. It compresses both into filesDir
     * and stores the resulting paths as first frame and cover.
     */
    final void generateThumbnails(VideoDraft videoDraft, String videoGenPath) throws IOException {
        videoDraft.setVideoGenPath(videoGenPath);
        String coverPath = extractFrame(videoGenPath, 0, DraftUtils.buildCoverName(videoDraft, "_first"));
        String path = extractFrame(videoGenPath, VideoDraftHolder.getInstance().getCoverTime(), DraftUtils.buildCoverName(videoDraft, "_cover"));
        // extractFrame deletes the file on a failed write but still returns its path, so checking
        // that the file exists is how a failure is detected.
        if (!new File(coverPath).exists() || !new File(path).exists()) throw new IOException("thumbnail not written");
        List<String> arrs = new ArrayList<>();
        arrs.add(coverPath);arrs.add(path);
        // Index 0 is read as the first frame and index 1 as the cover, the order they were loaded
        // in.
        List<File> list = ImageCompressor.with(AppContext.get()).setTargetDir(FilePaths.filesDir).load(arrs).get();
        // When the compressed file's name lacks the suffix, its content is copied over the
        // original path. The draft therefore keeps the _first and _cover names either way.
        if (!list.get(0).getAbsolutePath().contains("_first")) {
            FileCopier.deleteRecursively(coverPath);
            FileCopier.copyFile(list.get(0).getAbsolutePath(), coverPath);
        }
        if (!list.get(1).getAbsolutePath().contains("_cover")) {
            FileCopier.deleteRecursively(path);
            FileCopier.copyFile(list.get(1).getAbsolutePath(), path);
        }
        videoDraft.setCoverPath(path);
        videoDraft.setFirstFramePath(coverPath);
    }


    /**
     * Uses the presenter's context; the draft travels to PublishService as the VIDEO_DRAFT extra.
     */
    final void startPublish(VideoDraft videoDraft) {
        context.startService(new Intent(context,PublishService.class)
                .putExtra("VIDEO_DRAFT",videoDraft));
    }

    /**
     * Copies each stored part of the held draft into tempDir and inserts it at its index in the
     * recorder's parts manager. After each insert it emits the running total duration: parts
     * lasting 3 and 2 emit 3, then 5. A null part list just completes.
     */
    public void restoreRecordParts(TXUGCRecord record) {
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                VideoDraft draft = VideoDraftHolder.getInstance().getDraft();
                List<String> partPaths = draft.getPartPaths();
                if (partPaths != null) {
                    for (int i = 0; i < partPaths.size(); i++) {
                        String destPath = FileCopier.copyFileToDir(partPaths.get(i), FilePaths.tempDir);
                        record.getPartsManager().insertPart(destPath, i);
                        emitter.onNext(((long) record.getPartsManager().getDuration()));
                    }
                }
                emitter.onComplete();
            }
        }).compose(view.bindToLifecycle())
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<Long>(){
                    @Override
                    protected void onSuccess(Long obj) {
                        // Once parts start arriving, the auto-shown loading dialog can no longer
                        // be cancelled.
                        if (getLoadingDialog() != null) getLoadingDialog().setCancelable(false);
                        ((DurationView) view).showDuration(obj);
                    }
                }.setAutoShowLoading(true));
    }


    /**
     * Samples a bitmap at timeMs and writes it as a quality-100 JPEG into AppStorage.thumbDir,
     * creating the directory if needed.
     */
    private String extractFrame(String videoPath, long timeMs, String fileName) {
        Bitmap bitmap = TXVideoInfoReader.getInstance()
                .getSampleImage(timeMs, videoPath);
        File dataDir = new File(AppStorage.thumbDir);
        if (!dataDir.exists()) dataDir.mkdirs();
        File file = new File(dataDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // The partial file is removed, but its path is still returned below.
            file.delete();
        }
        return file.getAbsolutePath();
    }

    /**
     * Points the session's editor at the draft's cut video, installs the listener and starts
     * rendering to outputPath. An empty outputPath returns early, so the listener is never called.
     */
    final void startVideoGeneration(VideoDraft draft, String outputPath, TXVideoEditer.TXVideoGenerateListener listener) {
        String videoPath = draft.getVideoCutPath();
        if (TextUtils.isEmpty(outputPath)) return;
        TXVideoEditer videoEditer = VideoEditManager.getInstance().getEditSession().getVideoEditer();
        videoEditer.setVideoPath(videoPath);
        videoEditer.setVideoGenerateListener(listener);
        videoEditer.generateVideo(2, outputPath);
    }

    /**
     * Copies every temp part into cacheDir and rewrites tempParts in place with the copies' paths.
     * It then walks both lists together; at the first index where the stored and temp paths
     * differ, it deletes that stored part and every later one. Example: stored [a,b,c] and temp
     * [a,x] match at 0 and differ at 1, so b and c are deleted.
     */
    private void normalizePartPaths(VideoDraft draft) {
        List<String> draftParts = draft.getPartPaths();
        List<String> tempParts = draft.getTempPartPaths();
        for (int i = 0; i < tempParts.size(); i++) {
            File file = new File(FileCopier.copyFileToDir(tempParts.get(i), FilePaths.cacheDir));
            tempParts.set(i, file.getAbsolutePath());
        }

        // delete the stored parts from the first one that no longer matches
        for (int i = 0; i < Math.max(draftParts.size(), tempParts.size()); i++) {
            // Stopping at the shorter list keeps both get calls in range, even though the loop
            // bound is the longer length.
            if (i >= Math.min(draftParts.size(), tempParts.size())) break;
            String draftPart = draftParts.get(i);
            String tempPart = tempParts.get(i);
            boolean differs = !TextUtils.equals(draftPart, tempPart);
            if (differs) {
                FileCopier.deleteFileList(draftParts.subList(i,draftParts.size()));
                break;
            }
        }
        // Any temp parts mean useTempParts will set a new cut, so the old cut file is deleted
        // here.
        if (draft.getTempPartPaths().size() > 0)
            FileCopier.deleteRecursively(draft.getVideoCutPath());
    }


    /**
     * Saving and rendering then work on a clone rather than the held draft itself.
     */
    private VideoDraft copyCurrentDraft() {
        return VideoDraftHolder.getInstance().getDraft().clone();
    }

    /**
     * onlyTitled is passed as the generate flag, and the rendered file is never deleted.
     */
    public void publishVideo(String title,boolean onlyTitled) {
        saveAndPublish(title,onlyTitled,false);
    }

    /**
     * Streams percentages from generateDraftVideo to the RecordView. When deleteGenerated is true,
     * the rendered file is removed after it is handed to the gallery.
     */
    public void saveAndPublish(final String name,  final boolean generate, final boolean deleteGenerated) {
        final VideoDraft dr = copyCurrentDraft();
        Observable.<Integer>create(em->{
            generateDraftVideo(dr,name,generate,deleteGenerated,em);
        }).compose(view.bindToLifecycle())
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onSuccess(Integer progress) {
                        ((RecordView) view).showProgressValue(progress);
                    }
                    @Override
                    public void onComplete() {
                        ((RecordView) view).onRecordStart();
                        super.onComplete();
                    }
                });
    }

    /**
     * Saves a titled clone on IO, then CoverGenerateObserver renders it, writes thumbnails and,
     * through PublishStartObserver, always starts publishing. publish only decides whether the
     * rendered file is also handed to the gallery first.
     */
    public void saveTitledDraft(String title, boolean publish) {
        final VideoDraft dr = copyCurrentDraft();
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                saveDraft(true, dr, title);
                e.onNext(true);
                e.onComplete();
            }
        })
                .compose(RxTransformers.ioToMainTransformer())
                .compose(getView().bindToLifecycle())
                .subscribe(new CoverGenerateObserver(this,dr,publish));
    }

    /**
     * Lists videos on IO and shows them in reverse order.
     */
    public void loadRecentItems() {
        Observable.fromCallable(() -> VideoUtils.listVideos(AppContext.get()))
                        .compose(RxTransformers.ioToMainTransformer())
                        .compose(view.bindToLifecycle())
                        .subscribe(new BaseObserver<List<VideoItem>>() {
                            @Override
                            protected void onSuccess(List<VideoItem> obj) {
                                // Reverses the returned list in place, so listVideos must return a
                                // modifiable list.
                                Collections.reverse(obj);
                                ((DraftListView) view).showDrafts(obj);
                            }
                        });
    }
}
