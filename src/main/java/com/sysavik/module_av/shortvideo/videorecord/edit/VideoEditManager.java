/*
 * Keeps one video editor session, obtained through ServiceLocator, and manages its life.
 * openEditor builds or reuses an EditEffectController that wraps a TXVideoEditer and the file's
 * metadata. initPreview attaches the session's editor to a view, and resetEditor or closeEditor
 * tear it down. The session is reused while the same path is opened again with no pending edit;
 * when the path changes it is replaced and the old editor is released. The path field is set only
 * by setPath and cleared only by closeEditor.
 */
package com.sysavik.module_av.shortvideo.videorecord.edit;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.sysavik.lib_common.util.FileCopier;
import com.sysavik.lib_common.util.ServiceLocator;

import activity.AppContext;
import log.Logger;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class VideoEditManager {
    /**
     * Current session; it is null before the first openEditor and after closeEditor.
     */
    private EditEffectController editSession = null;
    private String path = null;

    /**
     * Stops playback and points the preview at a new, unattached FrameLayout so the editor no
     * longer draws into the view it was given. It then drops all three listeners and cancels the
     * editor's work; the editor itself is not released here.
     */
    private void cancelEditor() {
        if (editSession != null) {
            TXVideoEditer editer = editSession.getVideoEditer();
            if (editer != null) {
                editer.stopPlay();
                TXVideoEditConstants.TXPreviewParam previewParam = new TXVideoEditConstants.TXPreviewParam();
                previewParam.videoView = new FrameLayout(AppContext.getContext());
                editer.initWithPreview(previewParam);
                editer.setThumbnailListener(null);
                editer.setTXVideoPreviewListener(null);
                editer.setVideoGenerateListener(null);
                editer.cancel();
            }
        }
    }

    public static VideoEditManager getInstance() {
        return ServiceLocator.get(VideoEditManager.class);
    }

    private TXVideoEditer createEditor(String path) {
        TXVideoEditer editer = new TXVideoEditer(AppContext.getContext());
        editer.setVideoPath(path);
        editer.setVideoBitrate(3000);
        return editer;
    }

    private void releaseEditor() {
        if (editSession != null) {
            TXVideoEditer editer = editSession.getVideoEditer();
            if (editer != null) {
                editer.release();
            }
        }
    }

    public synchronized void resetEditor() {
        if (editSession != null) {
            cancelEditor();
        }
    }

    public String getPath() {
        return path;
    }

    public EditEffectController getEditSession() {
        return editSession;
    }

    /**
     * Reads height, width, rotation and duration through MediaMetadataRetriever from a file
     * descriptor. A failure to open the file is only printed. A metadata key that is absent comes
     * back as null, and Integer.parseInt then throws NumberFormatException.
     */
    public TXVideoEditConstants.TXVideoInfo readVideoInfo(String fileName) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        File file = new File(fileName);
        // The descriptor is only needed while setDataSource runs, so the stream closes at the end
        // of this block, before the metadata is read.
        try (FileInputStream inputStream = new FileInputStream(file.getAbsolutePath())) {
            FileDescriptor fd = inputStream.getFD();
            mmr.setDataSource(fd);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            mmr.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        TXVideoEditConstants.TXVideoInfo videoInfo = new TXVideoEditConstants.TXVideoInfo();
        videoInfo.height = Integer.parseInt(height);
        videoInfo.width = Integer.parseInt(width);
        videoInfo.audioSampleRate = Integer.parseInt(rotation);
        videoInfo.duration = Integer.parseInt(duration);
        // File.length gives 0 when the file does not exist.
        videoInfo.fileSize = file.length();
        return videoInfo;

    }

    /**
     * Reuses the session only when one exists, is not pending and has the same path. An absent or
     * pending session is replaced without a release; a different path releases the old editor
     * first. If the file is missing, the current session, possibly null, is kept and still passed
     * to initPreview.
     */
    public EditEffectController openEditor(String path, FrameLayout videoView) {
        Logger.log("=====================edit path====================>" + path);
        if (FileCopier.isFileExists(path)) {
            if (editSession == null || editSession.isPendingEdit()) {
                editSession = new EditEffectController(path, createEditor(path), readVideoInfo(path));
            } else if (!TextUtils.equals(editSession.getVideoPath(), path)) {
                releaseEditor();
                editSession = new EditEffectController(path, createEditor(path), readVideoInfo(path));
            }
        }
        initPreview(videoView);
        return editSession;
    }

    public void initPreview(FrameLayout videoView) {
        if (editSession != null && videoView != null) {
            TXVideoEditConstants.TXVideoInfo videoInfo = editSession.getVideoInfo();
            TXVideoEditConstants.TXPreviewParam previewParam = new TXVideoEditConstants.TXPreviewParam();
            previewParam.videoView = videoView;
            // A video wider than it is tall gets mode 2, otherwise 1; for example 1920x1080 gives
            // 2, while 1080x1920 or a square video gives 1.
            previewParam.renderMode = (videoInfo.width > videoInfo.height) ? 2 : 1;
            Logger.log("initWithPreview start");
            // Playback is stopped before initWithPreview rebinds the editor to the new view.
            editSession.getVideoEditer().stopPlay();
            editSession.getVideoEditer().initWithPreview(previewParam);
            Logger.log("initWithPreview end");
        }
    }

    /**
     * The pending flag is set on the controller object itself, so anything still holding it sees
     * it as pending. A session that is already pending is left in place, but path is cleared
     * either way.
     */
    public synchronized void closeEditor() {
        if (editSession != null && !editSession.isPendingEdit()) {
            editSession.setPendingEdit(true);
            cancelEditor();
            releaseEditor();
            editSession = null;
        }
        path = null;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
