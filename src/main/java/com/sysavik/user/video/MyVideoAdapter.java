/*
 * Binds each grid cell of a mixed list of published videos and drafts, branching on
 * getVideoItemType. A video cell shows a formatted counter and either its cover or a deleted
 * marker. Clicking it hands every video in the adapter's current data, with the clicked one's
 * index, to ShowMeNavigator. A draft cell shows its thumbnail and a draft label, and opens the
 * draft route. mSkipFrom and mTargetId, set at construction and by updateTargetId, decide which
 * counter is shown and whether the player is told the videos belong to the signed-in user.
 */
package com.sysavik.user.video;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.net.NetCheck;
import com.sysavik.lib_common.bean.IVideoItemMedia;
import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_common.view.widget.TextImageView;
import com.sysavik.lib_showme.greendao.entity.VideoDraft;
import com.sysavik.lib_showme.service.ShowMeNavigator;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.user.R;

import java.util.ArrayList;

import router.RouterHolder;

public class MyVideoAdapter extends BaseQuickAdapter<IVideoItemMedia, BaseViewHolder> {


    /**
     * Holds the list kind passed as skify; MyVideoListFragment passes its show type, such as
     * "production" or "like".
     */
    String mSkipFrom;
    private String mTargetId;
    /**
     * True when the hosting list cannot be refreshed; it selects the likes counter and turns off
     * the owner flag.
     */
    boolean isFromHomePage;
    public MyVideoAdapter(String skify, String targetId, boolean isFromHomePage) {
        super(R.layout.user_item_my_video);
        this.mSkipFrom = skify;
        this.mTargetId = targetId;
        this.isFromHomePage = isFromHomePage;
    }

    /**
     * Only affects later bindings, because each click listener captures the owner flag when its
     * cell is bound.
     */
    public void updateTargetId(String targetId) {
        mTargetId = targetId;
    }

    @Override
    protected void convert(BaseViewHolder holder, IVideoItemMedia itemMedia) {
        CardView cardView = holder.getView(R.id.cv_my_video);
        ImageView ivVideo = holder.getView(R.id.iv_video);
        TextImageView textImageView = holder.getView(R.id.tv_video_amount);
        TextView tvDraft = holder.getView(R.id.tv_video_draft);


        switch (itemMedia.getVideoItemType()) {
            case "VIDEO_INFO":
                textImageView.setVisibility(View.VISIBLE);
                tvDraft.setVisibility(View.GONE);
                boolean isOwnerMyVideo = false;
                switch (mSkipFrom) {
                    case "production":
                        // The owner flag needs both ids non-empty and equal, so an empty target or
                        // missing cached id never counts as the user's own list.
                        if (!TextUtils.isEmpty(mTargetId) && !TextUtils.isEmpty(UserProfileCache.getInstance().getUserId2()) && TextUtils.equals(mTargetId, UserProfileCache.getInstance().getUserId2())) {
                            isOwnerMyVideo = true;
                        }
                        // Production lists count likes on the home page and page views, with the
                        // view icon, elsewhere; every other list kind shows uv.
                        if(isFromHomePage){
                            textImageView.setText(NumberFormatUtils.formatCount(((VideoInfo) itemMedia).likes));
                        }else {
                            textImageView.setText(NumberFormatUtils.formatCount(((VideoInfo) itemMedia).pv));
                            textImageView.setDrawableResource(0, R.drawable.list_short_video_num_look);
                        }

                        break;
                    default:
                        textImageView.setText(NumberFormatUtils.formatCount(((VideoInfo) itemMedia).uv));
                        break;
                }
                VideoInfo videoInfo = (VideoInfo) itemMedia;
                ImageLoadUtils.loadWithStyle(videoInfo.cover, ivVideo, "style/4x");
                //已被删除
                if (videoInfo.removed) {
                    ivVideo.setVisibility(View.GONE);
                    holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                } else {
                    ivVideo.setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_delete).setVisibility(View.GONE);
                }


                // Copied into a final local because the anonymous listener below can only capture
                // effectively final variables.
                boolean finalIsOwnerMyVideo = isOwnerMyVideo;

                cardView.setOnClickListener(new View.OnClickListener() {
                    @SingleClick2(1000)
                    @NetCheck
                    @Override
                    public void onClick(View v) {
                        playVideo();
                    }

                    // Position counts only video items, so drafts before the clicked video don't
                    // shift it: with data [draft, A, B] and B clicked, the list is [A, B] and
                    // position is 1. If no id matches, position stays 0.
                    private void playVideo() {
                        ArrayList<VideoInfo> videoInfos = new ArrayList<>();
                        int index = 0;
                        int position = 0;
                        for (IVideoItemMedia media : getData()) {
                            if (TextUtils.equals(media.getVideoItemType(), "VIDEO_INFO")) {
                                VideoInfo video = (VideoInfo) media;
                                videoInfos.add(video);
                                if (TextUtils.equals(((VideoInfo) itemMedia).getId(), video.getId())) {
                                    position = index;
                                }
                                index++;
                            }
                        }
                        // The owner flag sent to the player is true only for the signed-in user's
                        // production list outside the home page.
                        ShowMeNavigator.getInstance().playVideosFromMyVideo(finalIsOwnerMyVideo && !MyVideoAdapter.this.isFromHomePage ? true : false, videoInfos, position, mSkipFrom);
                    }
                });

                break;
            case "VIDEO_DRAFT":
                textImageView.setVisibility(View.GONE);
                tvDraft.setVisibility(View.VISIBLE);
                VideoDraft draft = (VideoDraft) itemMedia;
                // Thumbnails load from the draft's cut path with rounded corners, and every draft
                // cell opens the same draft route rather than a specific draft.
                ImageLoadUtils.loadRounded(draft.getVideoCutPath(), ivVideo, R.dimen.d_3);
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SingleClick2(2000)
                    public void onClick(View v) {
                        openDraft();
                    }

                    private void openDraft() {
                        RouterHolder.getInstance().build("/short_video/draft").navigation();
                    }
                });

                break;
            default:
        }
    }


}
