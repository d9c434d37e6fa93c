/*
 * Pages a list of VideoInfo, inflating item_vod for each page and handing the VideoItemView the
 * item, the whole list and two playback flags. When a page is destroyed its view's player is
 * released before the base class removes it.
 */
package com.sysavik.module_av.shortvideo.play.video_new;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.showme.av.R;

import java.util.List;

public class VodAdapter extends VodPageAdapter<VideoInfo> {
    private final boolean autoPlay;
    private final boolean muted;

    public VodAdapter(@NonNull List<VideoInfo> items, boolean autoPlay, boolean muted) {
        super(R.layout.item_vod, items);
        this.autoPlay = autoPlay;
        this.muted = muted;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page object is the VideoItemView itself, so the cast holds for every page this
        // adapter creates.
        VideoItemView view = (VideoItemView) object;
          // Released before super.destroyItem while the view is still attached.
          view. release();
         super.destroyItem(container, position, object);
    }

    @Override
    public void bindItem(@NonNull View itemView, @NonNull VideoInfo item, int position) {
        ((VideoItemView) itemView). bindList(item, getItems(),autoPlay, muted);
    }

}
