/*
 * Binds each VideoDraft to an item_video_draft row, showing its title and a rounded cover taken
 * from its cut video path, and passes row taps and delete taps to the Listener with the row's
 * position.
 */
package com.sysavik.module_av.shortvideo.videorecord.draft;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_showme.greendao.entity.VideoDraft;
import com.sysavik.showme.av.R;

public class VideoDraftAdapter extends BaseQuickAdapter<VideoDraft, BaseViewHolder> {

    private final Listener mListener;

    protected VideoDraftAdapter(Listener listener) {
        super(R.layout.item_video_draft);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDraft item) {
        // The position is captured when the row is bound, and the listeners receive this stored
        // value, not the position at the time of the tap; with no header view it matches the index
        // into getData().
        int position = helper.getLayoutPosition();
        // Only the row at adapter position 0 shows the top divider.
        if (helper.getAdapterPosition() == 0)
            helper.getView(R.id.top_line).setVisibility(View.VISIBLE);
        else
            helper.getView(R.id.top_line).setVisibility(View.GONE);
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView imageView = helper.getView(R.id.iv_cover);
        ImageLoadUtils.loadRounded(item.getVideoCutPath(), imageView, R.dimen.d_6);
        helper.getView(R.id.layout_content).setOnClickListener(v -> {
            mListener.onItemClick(position);
        });
        helper.getView(R.id.btn_delete).setOnClickListener(v -> {
            mListener.onDeleteClick(position);
        });
    }

    public interface Listener {

        void onDeleteClick(int position);

        void onItemClick(int position);
    }
}
