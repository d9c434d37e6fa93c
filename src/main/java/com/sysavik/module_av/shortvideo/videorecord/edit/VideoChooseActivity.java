/*
 * Screen that lists recent videos in a four-column grid and lets the user pick one to trim.
 * loadVideos asks VideoDraftPresenter for the items, and showDrafts replaces the adapter's list
 * with them. Each bound cell gets a click listener that calls back into onVideoPicked. After
 * VideoUtils accepts the item, onVideoPicked enforces a five-second minimum and then routes to the
 * cutter with the video's path and URI. The toolbar's left button closes the screen through
 * onBackPressed.
 */
package com.sysavik.module_av.shortvideo.videorecord.edit;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.showme.av.R;

import room.model.VideoItem;
import app.draft.DraftListView;
import app.draft.VideoDraftPresenter;
import record.RecordEventListener;
import ui.toast.ToastUtils2;
import videoutil.TimeUtils;
import videoutil.VideoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频选择
 *
 */
@Route(path = "/short_video/choose")
public class VideoChooseActivity extends BaseActivity<VideoDraftPresenter> implements DraftListView, RecordEventListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * The adapter is created in initWithBundle, and showDrafts dereferences it, so results must
     * not arrive before that method has run.
     */
    private VideoChooseAdapter adapter;

    @Override
    protected void setupToolBar(ToolBarView toolBar) {
        toolBar.getTvCenter().setText(R.string.video_upload);
        toolBar.getTvLeft().setText(R.string.video_close);
        toolBar.getTvLeft().setOnClickListener(new VideoChooseActivity$1(this));
    }

    final void onVideoPicked(VideoItem video) {
        if (VideoUtils.isValidSelection(this, video)) {
            // Durations are in milliseconds: a 4200 ms clip shows the too-short toast, while a
            // 5000 ms clip passes and opens the cutter.
            if (video.duration < 5L * 1000) {
                ToastUtils2.showResource(R.string.video_too_short);
            } else {
                // Both the file path and the URI string are sent, so uri must be non-null here
                // because toString is called on it.
                ARouter.getInstance()
                        .build("/short_video/cutter")
                        .withString("video_path", video.path)
                        .withString("VIDEO_URI",
                                video.uri.toString())
                        .navigation();
            }
        }
    }

    @Override
    public VideoDraftPresenter createPresenter() {
        return new VideoDraftPresenter();
    }

    /**
     * This only asks the presenter for recent items; the grid changes when showDrafts is called
     * with them.
     */
    public void loadVideos() {
        getPresenter().loadRecentItems();
    }

    @Override
    public void showDrafts(List<VideoItem> videoItems) {
        // The whole list is replaced rather than appended to, so a reload shows only the latest
        // items.
        adapter.setNewData(videoItems);
    }

    @Override
    public int getLayoutId() {
        return R.layout.av_activity_video_choose;
    }

    @Override
    public void initData3() {
        loadVideos();
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        adapter = new VideoChooseAdapter(new ArrayList<>());
        // The span count of 4 must match the position % 4 column math in convert.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(adapter);
    }

    class VideoChooseAdapter extends BaseQuickAdapter<VideoItem, BaseViewHolder> {

        public VideoChooseAdapter(@Nullable List<VideoItem> data) {
            super(R.layout.item_video_choose, data);
        }

        // 外部 Activity，供条目点击监听使用
        VideoChooseActivity getHostActivity() {
            return VideoChooseActivity.this;
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoItem item) {
            // The column is the position modulo 4, e.g. position 7 is column 3. Column 0 has no
            // left margin, column 3 has no right margin, and the middle columns get margin on both
            // sides.
            int position = helper.getLayoutPosition();
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) helper.getConvertView().getLayoutParams();
            int margin = ScreenUtils.getDimen(R.dimen.d_1);
            // Java matches case labels regardless of their order, so listing default before case 3
            // still leaves column 3 to its own branch.
            switch (position % 4) {
                case 0:
                    params.leftMargin = 0;
                    params.rightMargin = margin;
                    break;
                default:
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    break;
                case 3:
                    params.leftMargin = margin;
                    params.rightMargin = 0;
                    break;
            }
            // Integer division drops the remainder: 65400 ms becomes 65 seconds before formatting.
            helper.setText(R.id.tv_time, TimeUtils.formatDuration(item.duration / 1000));
            ImageView imageView = helper.getView(R.id.iv_video);
            // Glide loads the cell image straight from the item's URI.
            Glide.with(mContext)
                    .load(item.uri)
                    .into(imageView);
            // Setting a new listener replaces any listener a recycled cell still holds from an
            // earlier item.
            imageView.setOnClickListener(new VideoChooseActivity$VideoChooseAdapter$1(this, item));
        }
    }
}
