/*
 * Holds the single VideoDraft being recorded or edited, obtained through ServiceLocator, and
 * exposes its cover time, filter, marks, time effect and part paths. Every accessor reads or
 * writes whichever draft object is stored at that moment, so after setDraft the edits land on the
 * object passed in.
 */
package com.sysavik.module_av.shortvideo.videorecord.draft;

import com.sysavik.lib_common.bean.MarkInfo;
import com.sysavik.lib_common.util.ServiceLocator;
import com.sysavik.lib_showme.greendao.entity.VideoDraft;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import java.util.LinkedList;
import java.util.List;

public class VideoDraftHolder {

    /**
     * Starts as an empty draft; initDraft replaces it with a draft for the current user id.
     */
    private VideoDraft draft = new VideoDraft();

    public static VideoDraftHolder getInstance() {
        return ServiceLocator.get(VideoDraftHolder.class);
    }

    /**
     * New recorded parts mark the draft as changed and drop its marks and time effect, but keep
     * the filter and the cover time.
     */
    public void setPartPaths(List<String> partPaths) {
        getDraft().setTempPartPaths(partPaths);
        getDraft().setChanged(true);
        clearAllEdits();
    }

    public void initDraft() {
        // Marks and the time effect are cleared on the old draft object before that object is
        // replaced.
        clearMarks();
        resetTimeEffect();
        draft = new VideoDraft(UserProfileCache.getInstance().getUserId2());
    }

    public void resetFilterAndCover() {
        draft.setFilterPosition(0);
        draft.setCoverTime(0);
        clearAllEdits();
    }

    public void clearAllEdits() {
        clearMarks();
        resetTimeEffect();
    }

    public void clearMarks() {
        draft.getMarkInfoList().clear();
    }

    public void resetTimeEffect() {
        setTimeEffect(0, 0);
    }

    public long getCoverTime() {
        return draft.getCoverTime();
    }

    public int getFilterPosition() {
        return draft.getFilterPosition();
    }

    public LinkedList<MarkInfo> getMarkInfoList() {
        return draft.getMarkInfoList();
    }

    public List<String> getTempPartPaths() {
        return draft.getTempPartPaths();
    }

    public int getTimeEffect() {
        return draft.getTimeEffect();
    }

    public long getTimeEffectStartMs() {
        return draft.getTimeEffectStartMs();
    }

    public VideoDraft getDraft() {
        return draft;
    }

    /**
     * Filter index 0 counts as no filter, and cover time is not checked; with filter 2, no marks
     * and time effect 0, this returns true while hasTimeEdits returns false.
     */
    public boolean hasEdits() {
        return draft.getFilterPosition() > 0
                || draft.getMarkInfoList().size() > 0
                || draft.getTimeEffect() != 0;
    }

    public boolean hasTimeEdits() {
        return draft.getMarkInfoList().size() > 0
                || draft.getTimeEffect() != 0;
    }

    public void setCoverTime(long coverTime) {
        draft.setCoverTime(coverTime);
    }

    public void setFilterPosition(int filterPosition) {
        draft.setFilterPosition(filterPosition);
    }

    public void setMarkInfoList(LinkedList<MarkInfo> markInfoList) {
        draft.setMarkInfoList(markInfoList);
    }

    /**
     * The effect and its start time are always set together; resetTimeEffect passes 0 for both.
     */
    public void setTimeEffect(int timeEffect, long timeEffectStartMs) {
        draft.setTimeEffect(timeEffect);
        draft.setTimeEffectStartMs(timeEffectStartMs);
    }

    public void setDraft(VideoDraft draft) {
        this.draft = draft;

    }
}
