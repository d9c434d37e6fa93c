/*
 * Butter Knife binding for the gift-moment download dialog. The constructor looks up four views by
 * id, checks their types and assigns them to the dialog's fields; a missing view or wrong type
 * fails at bind time. It routes clicks on the download button to onViewClicked through a
 * debouncing listener. unbind undoes this: it clears the fields, detaches the listener and drops
 * the target, and a second call throws.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LiveRoomDialogGiftMomentDownload_ViewBinding implements Unbinder {
    private LiveRoomDialogGiftMomentDownload target;

    /**
     * The download button is not a field on the dialog; it is kept here only so unbind can remove
     * its listener.
     */
    private View downloadView;

    @UiThread
    public LiveRoomDialogGiftMomentDownload_ViewBinding(LiveRoomDialogGiftMomentDownload target, View source) {
        this.target = target;

        target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.av_room_gift_moment_thumbnail, "field 'mThumbnail'", ImageView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.av_room_gift_moment_container, "field 'mContainer'", BackgroundView.class);
        target.mDownloadText = Utils.findRequiredViewAsType(source, R.id.av_room_gift_download_text, "field 'mDownloadText'", TextView.class);
        target.mDownloading = Utils.findRequiredViewAsType(source, R.id.av_room_gift_download_loading, "field 'mDownloading'", ProgressBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.av_room_gift_download, "method 'onViewClicked'");
        downloadView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveRoomDialogGiftMomentDownload target = this.target;
        // A null target means unbind already ran; calling it again throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mThumbnail = null;
        target.mContainer = null;
        target.mDownloadText = null;
        target.mDownloading = null;

        // Removing the listener ends the anonymous class's reference to the dialog through the
        // button.
        downloadView.setOnClickListener(null);
        downloadView = null;
    }
}
