/*
 * A dialog pinned to the top of the screen that shows a gift-moment thumbnail with a download
 * button and never takes focus. A click does not download anything here: it posts a "DownLoadPic"
 * interaction on the event bus carrying picUrl and three callbacks, so the event's handler drives
 * the dialog through showDownloadProgress, resetDownloadState and dismiss. The downloading flag,
 * set by showDownloadProgress and cleared by resetDownloadState, blocks repeat requests in
 * between. setThumbnail supplies the URL; before it runs, picUrl is still null.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.util.StatusBarUtils;
import com.sysavik.lib_common.view.dialog.CommonDialog;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction;
import com.sysavik.showme.av.R;

import rxbus.EventBus;

public class LiveRoomDialogGiftMomentDownload extends CommonDialog {

    @BindView(R.id.av_room_gift_moment_thumbnail)
    ImageView mThumbnail;
    @BindView(R.id.av_room_gift_moment_container)
    BackgroundView mContainer;
    @BindView(R.id.av_room_gift_download_text)
    TextView mDownloadText;
    @BindView(R.id.av_room_gift_download_loading)
    ProgressBar mDownloading;

    /**
     * URL passed to the download handler; it is separate from the thumbnail address given to
     * setThumbnail.
     */
    private String picUrl;


    /**
     * True from the first progress callback until resetDownloadState; startDownload posts nothing
     * while it is set.
     */
    private boolean downloading = false;


    public LiveRoomDialogGiftMomentDownload(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_dialog_gift_moment_download;
    }

    @Override
    protected void initViews(Context context) {
    }

    @Override
    protected boolean keepNotFocusable() {
        return true;
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }


    @Override
    protected float getYOffsetRatio(Context context) {
        // Turns a pixel offset into a fraction of screen height: an 8-step dimension plus the
        // status bar height. For example, 24 px + 72 px on a 2400 px screen gives 96 / 2400 =
        // 0.04. The context must be a FragmentActivity or the cast throws.
        return (float) (ScreenUtils.getDimenPx(R.dimen.d_8) + StatusBarUtils.getStatusBarHeight((FragmentActivity) context)) / ScreenUtils.getScreenHeight();
    }

    @OnClick
    @SuppressLint("SetTextI18n")
    public void onViewClicked(View view) {
        startDownload();
    }

    private void startDownload() {
        if (downloading) return;
        // The callbacks are method references to this dialog, so the handler can show progress,
        // restore the button or close the dialog without knowing its views.
        EventBus.getInstance().post(new CommonInteraction("DownLoadPic").setData(new CommonInteraction.DownloadInfo(picUrl, this::showDownloadProgress, this::resetDownloadState, this::dismiss)));
    }

    private void showDownloadProgress() {
        // A repeated progress callback changes nothing once the spinner is already showing.
        if (downloading) return;
        downloading = true;
        mDownloadText.setVisibility(View.INVISIBLE);
        mDownloading.setVisibility(View.VISIBLE);
    }

    /**
     * Public so callers outside the dialog can also restore the button; clearing the flag lets the
     * next click post a new request.
     */
    public void resetDownloadState() {
        mDownloadText.setVisibility(View.VISIBLE);
        mDownloading.setVisibility(View.INVISIBLE);
        downloading = false;
    }

    public void setThumbnail(String thumb, String picUrl) {
        this.picUrl = picUrl;
        ImageLoadUtils.load(thumb, mThumbnail);
    }
}
