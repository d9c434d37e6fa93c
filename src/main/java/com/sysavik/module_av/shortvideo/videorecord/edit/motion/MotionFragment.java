/*
 * Lets the user paint motion effects onto a video timeline by holding effect buttons. A press
 * starts an editor effect at the current progress time and adds a coloured mark to the activity's
 * colour progress bar. A release pauses playback, stops the effect and closes the mark, and
 * zero-length marks are dropped. refreshMarks prunes empty marks, stores the list in
 * VideoDraftHolder and shows the cancel button only while marks exist. Cancel runs
 * deleteLastMotion through SingleClickAspect into performDeleteLastMotion, which removes the last
 * mark and effect together. initWithBundle sets activity and editor, which every other method
 * uses, so it must run first.
 */
package com.sysavik.module_av.shortvideo.videorecord.edit.motion;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.ugc.TXVideoEditer;
import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.aop.click.SingleClickAspect;
import com.sysavik.lib_common.bean.MarkInfo;
import com.sysavik.lib_common.util.ActivityUtils;
import com.sysavik.lib_common.util.DimenUtil;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ServiceLocator;
import com.sysavik.lib_common.view.baseview.BaseFragment;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.module_av.shortvideo.videorecord.draft.VideoDraftHolder;
import com.sysavik.module_av.shortvideo.videorecord.edit.EditRegion;
import com.sysavik.module_av.shortvideo.videorecord.edit.VideoEditManager;
import com.sysavik.module_av.shortvideo.videorecord.edit.VideoEffectActivity;
import com.sysavik.showme.av.R;

import org.aspectj.runtime.reflect.Factory;
import log.Logger;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MotionFragment extends BaseFragment {
    /**
     * Describes the execution of deleteLastMotion. It is built once in the static initializer and
     * used each time to create that call's JoinPoint.
     */
    private static JoinPoint.StaticPart deleteLastMotionStaticPart;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    private VideoDraftHolder draftManager;
    private TXVideoEditer editor;
    private VideoEffectActivity activity;
    /**
     * True only between a press that actually started an effect and its release, so stopMotion
     * ignores releases of presses that were refused.
     */
    private boolean effectActive;

    static {
        initStaticParts();
    }

    /**
     * Runs once per class load and builds the method signature the aspect receives for
     * deleteLastMotion.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("MotionFragment.java", MotionFragment.class);
        deleteLastMotionStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "deleteLastMotion", "com.sysavik.module_av.shortvideo.videorecord.edit.motion.MotionFragment",
                        "", "", "", "void"), 199);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_motion;
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        draftManager = ServiceLocator.get(VideoDraftHolder.class);
        editor = VideoEditManager.getInstance().getEditSession().getVideoEditer();
        // Casts the host directly, so hosting this fragment in any other activity throws
        // ClassCastException here.
        activity = (VideoEffectActivity) getActivity();
        // Seeds the progress bar with the draft's saved marks before refreshMarks prunes them and
        // syncs them back.
        activity.getColorProgress().setMarkInfoList(draftManager.getMarkInfoList());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Each EditRegion holds a label string, a drawable, a mark colour and an effect id, in
        // that order. The adapter and startMotion read these as left, top, right and bottom. Rows
        // appear in list order; the effect ids follow their own order.
        List<EditRegion> list = new ArrayList<>();
        list.add(new EditRegion(R.string.edit_motion_rock_light, R.drawable.motion_rock_light, R.color.motion_rock_light, 3));
        list.add(new EditRegion(R.string.edit_motion_dark_draem, R.drawable.motion_dark_dream, R.color.motion_dark_draem, 2));
        list.add(new EditRegion(R.string.edit_motion_soul_out, R.drawable.motion_soul_out, R.color.motion_soul_out, 0));
        list.add(new EditRegion(R.string.edit_motion_split_screen, R.drawable.motion_split_screen, R.color.motion_split_screen, 1));
        list.add(new EditRegion(R.string.edit_motion_win_shaddow, R.drawable.motion_win_shaddow, R.color.motion_win_shaddow, 4));
        list.add(new EditRegion(R.string.edit_motion_ghost_shaddow, R.drawable.motion_ghost_shaddow, R.color.motion_ghost_shaddow, 5));
        list.add(new EditRegion(R.string.edit_motion_phantom_shaddow, R.drawable.motion_phantom_shaddow, R.color.motion_phantom_shaddow, 6));
        list.add(new EditRegion(R.string.edit_motion_ghost, R.drawable.motion_ghost, R.color.motion_ghost, 7));
        list.add(new EditRegion(R.string.edit_motion_lightning, R.drawable.motion_lightning, R.color.motion_lightning, 8));
        list.add(new EditRegion(R.string.edit_motion_mirror, R.drawable.motion_mirror, R.color.motion_mirror, 9));
        list.add(new EditRegion(R.string.edit_motion_illusion, R.drawable.motion_illusion, R.color.motion_illusion, 10));

        mRecyclerView.setAdapter(new EffectAdapter(list));
        refreshMarks();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void removeEmptyMarks() {
        LinkedList<MarkInfo> markInfoList = activity.getColorProgress().getMarkInfoList();
        // Walks backwards so that removing index i does not shift the entries still to be checked.
        // Example: in a size-3 list, removing index 2 leaves indexes 1 and 0 unchanged.
        for (int i = markInfoList.size() - 1; i >= 0; i--) {
            MarkInfo markInfo = markInfoList.get(i);
            if (markInfo.startTimeMs == markInfo.endTimeMs) {
                markInfoList.remove(i);
            }
        }

    }
    @SingleClick
    private void deleteLastMotion() {
        try {
            JoinPoint joinPoint = Factory.makeJP(deleteLastMotionStaticPart, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.aroundJoinPoint(new DeleteMotionClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow lets any Throwable, including checked ones, leave this method unchanged
            // without being declared.
            throw sneakyThrow(throwable);
        }
    }

    // Body of deleteLastMotion, run through SingleClickAspect by DeleteMotionClosure.
    static final void performDeleteLastMotion(MotionFragment fragment, JoinPoint joinPoint) {
        // The last mark and the editor's last effect are removed together so they stay paired.
        // Once no marks remain, deleteAllEffect clears whatever the editor still holds.
        fragment.activity.getColorProgress().removeLastMark();
        fragment.editor.deleteLastEffect();
        if (fragment.activity.getColorProgress().getMarkInfoList().size() == 0) {
            fragment.editor.deleteAllEffect();
        }
        fragment.refreshMarks();
    }

    private void startMotion(EditRegion region) {
        // After the preview has finished, a press is refused and effectActive is cleared so the
        // matching release does nothing.
        if (activity.previewFinished) {
            TXCLog.i("MotionView", "pressMotion, preview finished, ignore");
            effectActive = false;
            return;
        }
        effectActive = true;
        // The mark uses the region's colour and effect id and starts at the current progress time,
        // the same time the editor effect starts at, before playback is started.
        activity.getColorProgress().addMark(getResources().getColor(region.right), region.bottom);
        long currentTime = activity.getColorProgress().getCurrentTime();
        editor.startEffect(region.bottom, currentTime);
        activity.onPlayClicked(true);
    }

    private void refreshMarks() {
        removeEmptyMarks();
        // The pruned list is stored in the draft so the marks persist with it.
        VideoDraftHolder.getInstance().setMarkInfoList(activity.getColorProgress().getMarkInfoList());
        // The cancel button shows only when at least one mark remains.
        mTvCancel.setVisibility(activity.getColorProgress().getMarkInfoList().size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void stopMotion(EditRegion region) {
        if (effectActive) {
            if (activity.getColorProgress() != null) {
                // Playback is paused first so that endLastMark and the stop time both use the time
                // at release.
                activity.pausePlayback(true);
                activity.getColorProgress().endLastMark();
                LinkedList<MarkInfo> markInfoList = activity.getColorProgress().getMarkInfoList();
                MarkInfo markInfo = markInfoList.getLast();
                // A zero-length mark means press and release happened at the same time, for
                // example both at 1200 ms. The effect is then stopped at 1201 ms, deleted from the
                // editor, and its mark removed; otherwise the effect stops at the current time.
                if (markInfo != null && markInfo.startTimeMs == markInfo.endTimeMs) {
                    editor.stopEffect(region.bottom, activity.getColorProgress().getCurrentTime() + 1);
                    editor.deleteLastEffect();
                    markInfoList.removeLast();
                } else {
                    editor.stopEffect(region.bottom, activity.getColorProgress().getCurrentTime());
                }
                refreshMarks();

            }
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        deleteLastMotion();
    }

    /**
     * At the call site T is inferred as RuntimeException, so no throws clause is needed. The
     * method never returns normally, and the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private class EffectAdapter extends BaseQuickAdapter<EditRegion, BaseViewHolder> {
        /**
         * Shared by every row, so while one button is held a second ACTION_DOWN on any row is
         * refused and only one effect runs at a time.
         */
        private boolean touchDown;

        public EffectAdapter(@Nullable List<EditRegion> data) {
            super(R.layout.item_effect, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EditRegion item) {
            int position = helper.getLayoutPosition();
            ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) helper.getConvertView().getLayoutParams();
            // The first row gets R.dimen.d_8 on the left, the last row gets it on the right and
            // middle rows get none. A one-item list takes only the first branch.
            if (position == 0) {
                lp.leftMargin = DimenUtil.getDimensionPixelSize(R.dimen.d_8);
                lp.rightMargin = 0;
            } else if (position == getData().size() - 1) {
                lp.leftMargin = 0;
                lp.rightMargin = DimenUtil.getDimensionPixelSize(R.dimen.d_8);
            } else {
                lp.leftMargin = 0;
                lp.rightMargin = 0;
            }

            ImageView mEffectImage = helper.getView(R.id.iv_effect);
            ImageLoadUtils.loadRes(item.top, mEffectImage);
            helper.setText(R.id.tv_effect, item.left);
            helper.getView(R.id.iv_effect).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Logger.debug("index = " + event.getActionIndex() + " action = " + event.getAction());
                    // Events are processed only while the activity is alive. The listener still
                    // returns true, consuming the gesture, except for a refused second
                    // ACTION_DOWN.
                    if (ActivityUtils.isAlive(activity)) {
                        int action = event.getAction();
                        // 多指操作时忽略其他事件
                        if (touchDown && action == MotionEvent.ACTION_DOWN) {
                            return false;
                        }
                        // Press: turns the label yellow, shows the selected overlay and starts the
                        // effect before marking the touch as held.
                        if (action == MotionEvent.ACTION_DOWN) {
                            helper.setTextColor(R.id.tv_effect, DimenUtil.getColor(R.color.cFFE239));
                            ImageLoadUtils.loadRes(R.drawable.edit_filter_selected, helper.getView(R.id.iv_select));
                            startMotion(item);
                            touchDown = true;
                        }
                        // Release or cancel: restores the grey label, clears the overlay, stops
                        // the effect and frees touchDown for the next press.
                        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                            helper.setTextColor(R.id.tv_effect, DimenUtil.getColor(R.color.cCCCCCC));
                            helper.setImageBitmap(R.id.iv_select, null);
                            stopMotion(item);
                            touchDown = false;
                        }
                    }

                    return true;
                }
            });
        }
    }
}
