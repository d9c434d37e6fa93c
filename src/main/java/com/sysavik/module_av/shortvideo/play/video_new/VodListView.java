/*
 * Callbacks a video list screen receives: a loaded page with the next page number, or a load error
 * code.
 */
package com.sysavik.module_av.shortvideo.play.video_new;

import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_common.view.baseview.BaseView;

import java.util.List;

public interface VodListView extends BaseView {
    void showVideos(int nextPage, List<VideoInfo> content);

    void showLoadError(int errorCode);
}
