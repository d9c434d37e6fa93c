/*
 * One entry in the history list: a summary plus the sessions listed under it.
 */
package com.sysavik.lib_common.bean;

import java.util.List;

public class LiveCodeItem {
    public static final int NEED_SHOW_SUMMARY = 1;
    public static final int UNNEED_SHOW_SUMMARY=0;
    public static final int DEFAULT_SHOW_SUMMARY=-1;
    /**
     * Starts at DEFAULT_SHOW_SUMMARY (-1), which differs from both NEED_SHOW_SUMMARY (1) and
     * UNNEED_SHOW_SUMMARY (0), so an unset value can be told apart from an explicit choice. The
     * setter accepts any int.
     */
    private int mNeedShowSummary=DEFAULT_SHOW_SUMMARY;//是否显示摘要

    private LiveCodeHistorySummary summary;
    private List<LiveCodeHistory> histories;

    public List<LiveCodeHistory> getHistories() {
        return histories;
    }

    public int getNeedShowSummary() {
        return mNeedShowSummary;
    }

    public LiveCodeHistorySummary getSummary() {
        return summary;
    }

    public void setHistories(List<LiveCodeHistory> histories) {
        this.histories = histories;
    }

    public void setNeedShowSummary(int mNeedShowSummary) {
        this.mNeedShowSummary = mNeedShowSummary;
    }

    public void setSummary(LiveCodeHistorySummary summary) {
        this.summary = summary;
    }
}
