/*
 * Groups search results by category, each held in its own typed container, with plain getters and
 * setters and no logic.
 */
package com.sysavik.lib_common.bean;

import java.io.Serializable;

public class SearchDetail implements Serializable {


    private VideoList CLIP;
    private LiveShowItems LIVE_SHOW;
    private SearchSquarePostsInfo MOMENT;
    private LiveShowItems RECOMMEND;
    private SearchStreamersInfo USER;

    public VideoList getCLIP() {
        return CLIP;
    }

    /**
     * The LIVE-named accessor pair reads and writes the LIVE_SHOW field, so the accessor name
     * differs from the field name. RECOMMEND uses the same LiveShowItems type.
     */
    public LiveShowItems getLIVE() {
        return LIVE_SHOW;
    }

    public SearchSquarePostsInfo getMOMENT() {
        return MOMENT;
    }

    public LiveShowItems getRECOMMEND() {
        return RECOMMEND;
    }

    public SearchStreamersInfo getUSER() {
        return USER;
    }

    public void setCLIP(VideoList CLIP) {
        this.CLIP = CLIP;
    }

    public void setLIVE(LiveShowItems LIVE_SHOW) {
        this.LIVE_SHOW = LIVE_SHOW;
    }

    public void setMOMENT(SearchSquarePostsInfo MOMENT) {
        this.MOMENT = MOMENT;
    }

    public void setRECOMMEND(LiveShowItems RECOMMEND) {
        this.RECOMMEND = RECOMMEND;
    }

    public void setUSER(SearchStreamersInfo USER) {
        this.USER = USER;
    }
}
