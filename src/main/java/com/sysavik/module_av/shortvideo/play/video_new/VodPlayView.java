/*
 * Callbacks through which VodPlayPresenter redraws a video after a like, follow, detail refresh,
 * deletion or share.
 */
package com.sysavik.module_av.shortvideo.play.video_new;

import com.sysavik.lib_common.bean.VideoInfo;

public interface VodPlayView {

    void updateLikeState(VideoInfo videoInfo);
    void updateFollowState(VideoInfo videoInfo);

    void showVideoDetail(VideoInfo videoInfo);

    void removeVideo(VideoInfo videoInfo);

    void updateShareCount(VideoInfo info);
}
