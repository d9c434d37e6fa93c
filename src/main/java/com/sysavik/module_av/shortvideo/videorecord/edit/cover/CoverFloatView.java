/*
 * Overlay for choosing a video cover frame. bindEditor must run before show, because it supplies
 * the editer and the duration used by every seek and requests nine thumbnails for the cover strip.
 * show hides the anchor view, places the slider at the stored cover time and starts a repeating
 * preview task; dragging the slider updates the shared percent field and seeks a paused preview.
 * Confirm writes duration times percent back to VideoDraftHolder as the cover time, while cancel
 * only hides. Both paths cancel the preview task and restart playback.
 */
package com.sysavik.module_av.shortvideo.videorecord.edit.cover;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.sysavik.lib_common.util.ActivityUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.module_av.shortvideo.videorecord.draft.VideoDraftHolder;
import com.sysavik.module_av.shortvideo.videorecord.edit.VideoEditActivity;
import com.sysavik.module_av.shortvideo.videorecord.edit.EditEffectController;
import com.sysavik.module_av.shortvideo.videorecord.view.CoverView;
import com.sysavik.showme.av.R;

import app.draft.DraftUtils;

import java.util.concurrent.TimeUnit;

import app.rx.DelayedTaskManager;
import log.Logger;

/**
 * 选择封面
 */

public class CoverFloatView extends RelativeLayout implements CoverThumbView.ChooseListener {
    private VideoEditActivity editActivity;
    private TXVideoEditer videoEditer;
    private long duration;//视频时长

    private View anchorView;
    private boolean showing;

    /**
     * Current cover position as a fraction of duration; show, each slider callback and every
     * preview tick write it, and confirm reads it.
     */
    private float percent;

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.cover_view)
    CoverView mCoverView;
    @BindView(R.id.cover_thumb)
    CoverThumbView mCoverThumb;

    public CoverFloatView(Context context) {
        super(context);
        initView(context);
    }

    public CoverFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CoverFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Keeps re-seeking to the current percent every 50 ms after diffTime ms until hide() cancels the
     * "TAG_PREVIEW" task.
     */
    private void schedulePreview(final float percent, int diffTime) {
        // The tick reads the field rather than the captured argument, so later slider moves change
        // what each tick seeks to.
        this.percent = percent;
        DelayedTaskManager.getInstance().scheduleRepeating("TAG_PREVIEW", diffTime, 50L, TimeUnit.MILLISECONDS,
                new DelayedTaskManager.TickListener() {
                    @Override
                    public void onTick(long elapsedTimeMs, boolean repeating) {
                        seekToPercent(CoverFloatView.this.percent);
                    }
                });
    }

    private void seekToPercent(float percent) {
        this.percent = percent;
        // Truncates to whole milliseconds, e.g. duration 9999 ms at percent 0.5 gives 4999.
        long seekTime = (long) (this.duration * percent);
        videoEditer.pausePlay();
        videoEditer.previewAtTime(seekTime);
    }

    private Bitmap getBitmap() {
        // Returns null when the player container has no child at index 0.
        TextureView textureView = (TextureView) editActivity.getPlayerContainer().getChildAt(0);
        if (textureView != null) {
            return textureView.getBitmap();
        }
        return null;
    }

    @Override
    public void onPercentChanged(float percent, boolean end) {
        // The end flag is ignored, so every drag step seeks, but only while ActivityUtils reports
        // the activity alive.
        if (ActivityUtils.isAlive(editActivity)) {
            seekToPercent(percent);
        }
    }

    public void hide() {
        showing = false;
        if (anchorView != null) {
            anchorView.setVisibility(VISIBLE);
        }
        setVisibility(GONE);
        DelayedTaskManager.getInstance().cancelTask("TAG_PREVIEW");

        // Playback restarts on both cancel and confirm, since onViewClicked calls hide for each.
        editActivity.restartPlayback();
    }

    protected void initView(Context context) {
        inflate(context, R.layout.view_edit_cover, this);
        ButterKnife.bind(this, this);
        int height = ScreenUtils.getDimenPx(R.dimen.d_38);
        // The value resizeCovers returns for nine covers at height d_38 becomes the slider's
        // layout width.
        int thumbCount = mCoverView.resizeCovers(9, height);

        mCoverThumb.getLayoutParams().width = thumbCount;
        mCoverThumb.setChooseListener(this);
    }

    public boolean isShowing() {
        return showing;
    }

    public void bindEditor(VideoEditActivity editActivity, EditEffectController mEffectController) {
        this.editActivity = editActivity;
        TXVideoEditConstants.TXVideoInfo videoInfo = mEffectController.getVideoInfo();
        this.duration = videoInfo.duration;
        this.videoEditer = mEffectController.getVideoEditer();
        int[] mSize = DraftUtils.getScaledSize(videoInfo);
        // Each thumbnail is added to the cover strip as the callback delivers it.
        videoEditer.getThumbnail(9, mSize[0], mSize[1], true, new TXVideoEditer.TXThumbnailListener() {
            @Override
            public void onThumbnail(int index, long timeMs, Bitmap bitmap) {
                mCoverView.addCover(bitmap);
            }
        });
    }

    public void show(View anchorView) {
        this.showing = true;
        this.anchorView = anchorView;
        anchorView.setVisibility(GONE);
        setVisibility(VISIBLE);
        // E.g. a stored cover time of 2500 ms in a 10000 ms video gives 0.25; the float cast keeps
        // the division from truncating to zero.
        float percent = (float) VideoDraftHolder.getInstance().getCoverTime() / duration;
        // setPercent posts the move, so the thumb shifts only after this call returns.
        mCoverThumb.setPercent(percent);
        schedulePreview(percent, 10);
    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        // Cancel leaves the stored cover time untouched; confirm saves the percent last set by a
        // slider move or a preview tick.
        if (id == R.id.tv_cancel) {
            //取消
            hide();
        } else if (id == R.id.tv_confirm) {
            //确定
            VideoDraftHolder.getInstance().setCoverTime((long) (duration * percent));
            Logger.log("set percent" + percent);
            hide();
        }
    }
}
