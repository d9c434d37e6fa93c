/*
 * Lets the user pick one of four time effects (none, reverse, repeat, slow) for the clip being
 * edited, from a horizontal list. initWithBundle restores the effect index saved in
 * VideoDraftHolder and passes it, with the saved start time, to the activity's color progress bar.
 * It then takes the shared EditEffectController from VideoEditManager and fills the list. A tap on
 * an unselected row stores the new index, updates the progress bar, applies the effect through
 * editSession, restarts or seeks the activity's playback, and redraws every row.
 * selectedEffectIndex is shared by the fragment and its adapter, so initWithBundle must run before
 * any effect method.
 */
package com.sysavik.module_av.shortvideo.videorecord.edit.time;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.baseview.BaseFragment;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.module_av.shortvideo.videorecord.draft.VideoDraftHolder;
import com.sysavik.module_av.shortvideo.videorecord.edit.EditRegion;
import com.sysavik.module_av.shortvideo.videorecord.edit.EditEffectController;
import com.sysavik.module_av.shortvideo.videorecord.edit.VideoEditManager;
import com.sysavik.module_av.shortvideo.videorecord.edit.VideoEffectActivity;
import com.sysavik.showme.av.R;

import java.util.ArrayList;
import java.util.List;

public class TimeFragment extends BaseFragment {

    private VideoEffectActivity activity;

    private EditEffectController editSession;

    /**
     * Effect code 0 to 3, compared both with a row's adapter position (to draw the marker) and
     * with each EditRegion's bottom value (to apply the effect), so the list order must match the
     * codes.
     */
    private int selectedEffectIndex;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;


    public TimeFragment() {
        // Required empty public constructor
    }

    /**
     * Needs initWithBundle to have set editSession and activity; restarting playback makes the
     * preview pick up the normal rate at once.
     */
    public void clearTimeEffect() {
        // 恢复播放倍率
        editSession.resetPlayMode();
        activity.restartPlay();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_time;
    }


    /**
     * Seeks to 0 rather than restarting, so the preview replays from the beginning through the
     * repeated span.
     */
    public void applyRepeatEffect(long startTimeMS) {
        editSession.applyRepeat(startTimeMS);
        activity.seekTo(0);
    }

    public void applyReverseEffect() {
        editSession.playReverse();
        activity.restartPlay();
    }

    @Override
    public void initWithBundle(Bundle bundle) {

        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        activity = (VideoEffectActivity)getActivity();

        // Restores the draft's chosen effect so the marker and progress bar match what was picked
        // before the fragment was reopened.
        selectedEffectIndex = VideoDraftHolder.getInstance().getTimeEffect();
        activity.getColorProgress().applyTimeEffect(selectedEffectIndex, VideoDraftHolder.getInstance().getTimeEffectStartMs());
        editSession = VideoEditManager.getInstance().getEditSession();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        // The third argument is the effect code and equals the row's position (0 to 3); convert
        // and the click handler both rely on that.
        List<EditRegion> data = new ArrayList<>();
        data.add(new EditRegion(R.string.edit_time_none, R.drawable.motion_time_normal, 0));
        data.add(new EditRegion(R.string.edit_time_reverse, R.drawable.motion_time_reverse, 1));

        data.add(new EditRegion(R.string.edit_time_repeat, R.drawable.motion_time_repeat, 2));
        data.add(new EditRegion(R.string.edit_time_slow, R.drawable.motion_time_slow, 3));

        mRecyclerView.setAdapter(new EffectAdapter(data));
    }

    /**
     * Uses the same midpoint start as repeat and also seeks to 0 so the slowed span is seen from
     * the start.
     */
    public void applySlowEffect(long startTimeMS) {
        editSession.applySpeed(startTimeMS);
        activity.seekTo(0);
    }



    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * Binds each EditRegion: top is the icon resource, left the label resource, bottom the effect
     * code.
     */
    private class EffectAdapter extends BaseQuickAdapter<EditRegion, BaseViewHolder> {

        public EffectAdapter(@Nullable List<EditRegion> data) {
            super(R.layout.item_effect, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EditRegion item) {
            int pos = helper.getLayoutPosition();
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) ((RecyclerView.LayoutParams) helper.getConvertView().getLayoutParams());

            // Only the outer rows get the d_8 margin; with four rows, row 0 gets a left margin,
            // row 3 a right one, rows 1 and 2 none. With a single row only the first branch runs.
            // Zeroing the other side matters because recycled views keep old margins.
            if (pos == 0) {
                lp.leftMargin = ScreenUtils.getDimenPx(R.dimen.d_8);
                lp.rightMargin = 0;
            } else if (pos == getData().size() - 1) {
                lp.leftMargin = 0;
                lp.rightMargin = ScreenUtils.getDimenPx(R.dimen.d_8);
            } else {
                lp.leftMargin = 0;
                lp.rightMargin = 0;
            }

            ImageView ivEffect = helper.getView(R.id.iv_effect);
            ImageLoadUtils.loadRes(item.top, ivEffect);

            helper.setText(R.id.tv_effect, item.left);
            // Clears any marker a recycled view still shows before deciding whether this row is
            // selected.
            helper.setImageBitmap(R.id.iv_select, null);

            // Each effect has its own marker drawable; an index outside 0 to 3 leaves the row
            // unmarked.
            if (helper.getAdapterPosition() == selectedEffectIndex) {
                if (selectedEffectIndex == 0) {
                    ImageLoadUtils.loadRes(R.drawable.edit_filter_selected, helper.getView(R.id.iv_select));
                }else if (selectedEffectIndex == 1){
                    ImageLoadUtils.loadRes(R.drawable.video_time_reverse, helper.getView(R.id.iv_select));
                }else if (selectedEffectIndex == 2){
                    ImageLoadUtils.loadRes(R.drawable.video_time_repeat, helper.getView(R.id.iv_select));
                }else if (selectedEffectIndex == 3){
                    ImageLoadUtils.loadRes(R.drawable.video_time_slow, helper.getView(R.id.iv_select));
                }

            } else {
                helper.setImageBitmap(R.id.iv_select, null);
            }

            ivEffect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the row that is already selected does nothing, so the effect is not
                    // applied twice.
                    if (selectedEffectIndex != item.bottom) {

                        selectedEffectIndex = item.bottom;
                        activity.getColorProgress().setTimeEffect(selectedEffectIndex);


                        // Midpoint of the clip, used only by repeat and slow; a duration of 10000
                        // gives 5000, passed as startTimeMS.
                        long startTime = editSession.getVideoInfo().duration /2;

                        if (selectedEffectIndex == 0 ) {
                            clearTimeEffect();
                        } else if (selectedEffectIndex == 1 ) {
                            applyReverseEffect();
                        } else if (selectedEffectIndex == 2 ) {
                            applyRepeatEffect(startTime);
                        }else if (selectedEffectIndex == 3 ) {
                            applySlowEffect(startTime);
                        }

                        // Rebinds all rows so the old row loses its marker and the new one gains
                        // it.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

}
