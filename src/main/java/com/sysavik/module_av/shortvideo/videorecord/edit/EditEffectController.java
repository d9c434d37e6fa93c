/*
 * Applies editing effects to one video through a TXVideoEditer and mirrors the time effect, filter
 * and cleared marks into the shared VideoDraftHolder singleton. applyDraft replays a saved draft
 * in a fixed order: motion marks, then time effect, then filter. The reverse, repeat and speed
 * time effects exclude one another. Each of them first calls resetPlayback, which removes the
 * speed and repeat lists, turns reverse off and records time effect 0, and only then sets its own.
 */
package com.sysavik.module_av.shortvideo.videorecord.edit;

import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.sysavik.lib_common.bean.MarkInfo;
import com.sysavik.lib_showme.greendao.entity.VideoDraft;
import com.sysavik.module_av.shortvideo.videorecord.draft.VideoDraftHolder;

import app.draft.DraftUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理一些特效
 */

public class EditEffectController {

    private String videoPath;
    private TXVideoEditer videoEditer;
    private TXVideoEditConstants.TXVideoInfo videoInfo;

    /**
     * Only stored and returned here; callers set and read it through setPendingEdit and
     * isPendingEdit.
     */
    private boolean pendingEdit;

    /**
     * Mirrors the reverse flag last sent to the editer; playReverse sets it and resetPlayMode
     * clears it.
     */
    private boolean reverse;

    public EditEffectController(String videoPath, TXVideoEditer videoEditer,
                                TXVideoEditConstants.TXVideoInfo info) {
        this.videoPath = videoPath;
        this.videoEditer = videoEditer;
        videoInfo = info;
    }

    /**
     * Undoes the time effect first, then removes all motion effects from the editer and the
     * draft's marks; the filter is left as it is.
     */
    public void resetAll() {
        resetPlayback();
        clearEffects();
    }

    public void clearEffects() {
        videoEditer.deleteAllEffect();
        VideoDraftHolder.getInstance().clearMarks();
    }

    public void resetPlayback() {
        resetPlayMode();
    }

    public TXVideoEditer getVideoEditer() {
        return videoEditer;
    }

    public TXVideoEditConstants.TXVideoInfo getVideoInfo() {
        return videoInfo;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public boolean isPendingEdit() {
        return pendingEdit;
    }

    public boolean isReverse() {
        return reverse;
    }

    public void applyDraft(VideoDraft draft) {
        if (draft == null) {
            return;
        }
        // Each mark becomes one start/stop pair on the editer; an empty list adds no effects.
        List<MarkInfo> infoList = draft.getMarkInfoList();
        for (MarkInfo mark : infoList) {
            applyEffect(mark.motion, mark.startTimeMs, mark.endTimeMs);
        }
        // Going through applyTimeEffect also writes the same mode back into the draft holder,
        // since each branch records its own mode there.
        applyTimeEffect(draft.getTimeEffect(), draft.getTimeEffectStartMs());

        applyFilter(draft.getFilterPosition());
    }

    public void applyFilter(int position) {
        VideoDraftHolder.getInstance().setFilterPosition(position);
        videoEditer.setFilter(DraftUtils.getFilterBitmap(position));
    }

    /**
     * Starts and stops the same motion at the two times, so the effect covers startMs to endMs.
     */
    public void applyEffect(int motion, long startMs, long endMs) {
        getVideoEditer().startEffect(motion, startMs);
        getVideoEditer().stopEffect(motion, endMs);
    }

    public void resetPlayMode() {
        videoEditer.setSpeedList(null);
        videoEditer.setRepeatPlay(null);
        videoEditer.setReverse(false);
        reverse = false;
        VideoDraftHolder.getInstance().setTimeEffect(0, 0L);
    }

    public void setPendingEdit(boolean pending) {
        pendingEdit = pending;
    }

    public void applyRepeat(long startMs) {
        resetPlayback();
        List<TXVideoEditConstants.TXRepeat> mRepeatTimeList = new ArrayList<>();
        TXVideoEditConstants.TXRepeat mRepeat = new TXVideoEditConstants.TXRepeat();
        mRepeat.startTime = startMs;
        // The repeated window is always one second long and plays three times; e.g. startMs 2500
        // loops 2500 to 3500 ms.
        mRepeat.endTime = 1000L + startMs;
        mRepeat.repeatTimes = 3;
        mRepeatTimeList.add(mRepeat);
        videoEditer.setRepeatPlay(mRepeatTimeList);
        VideoDraftHolder.getInstance().setTimeEffect(2, startMs);
    }

    public void playReverse() {
        resetPlayback();
        reverse = true;
        videoEditer.setReverse(true);
        VideoDraftHolder.getInstance().setTimeEffect(1, 0L);
    }

    public void applySpeed(long startMs) {
        resetPlayback();
        List<TXVideoEditConstants.TXSpeed> speedList = new ArrayList<>();
        TXVideoEditConstants.TXSpeed mSpeed = new TXVideoEditConstants.TXSpeed();
        mSpeed.startTime = startMs;
        // Uses the same one-second window as applyRepeat, e.g. startMs 4000 covers 4000 to 5000 ms
        // at speed level 1.
        mSpeed.endTime = 1000L + startMs;
        mSpeed.speedLevel = 1;
        speedList.add(mSpeed);
        videoEditer.setSpeedList(speedList);
        VideoDraftHolder.getInstance().setTimeEffect(3, startMs);
    }


    /**
     * A mode outside 0 to 3 matches no branch, so the current play mode and the draft's time
     * effect stay unchanged.
     */
    public void applyTimeEffect(int mode, long startTimeMs) {
        // 0:normal 1:reverse 2:repeat 3:speed
        if (mode == 0) {
            resetPlayMode();
        } else if (mode == 1) {
            playReverse();
        } else if (mode == 2) {
            applyRepeat(startTimeMs);
        } else if (mode == 3) {
            applySpeed(startTimeMs);
        }
    }
}
