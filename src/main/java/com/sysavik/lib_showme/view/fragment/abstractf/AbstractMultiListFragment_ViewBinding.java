/*
 * ButterKnife view binding for AbstractMultiListFragment. The constructor finds the seven required
 * views in the source view and assigns them to the fragment's package-private fields, and unbind
 * sets the same fields back to null. After unbind, bindStreamers, bindSquarePosts, bindLiveShows
 * and resetScroll see their checked views as null and return or skip. The target is cleared first,
 * so calling unbind twice throws.
 */
package com.sysavik.lib_showme.view.fragment.abstractf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.CardViewWithRecyclerView;

import butterknife.internal.Utils;

public class AbstractMultiListFragment_ViewBinding implements Unbinder {
    private AbstractMultiListFragment target;

    @UiThread
    public AbstractMultiListFragment_ViewBinding(AbstractMultiListFragment target, View source) {
        this.target = target;

        // Each lookup fails if the view is missing or of another type; the quoted field name is
        // used in that error message.
        target.mSvBg = Utils.findRequiredViewAsType(source, R.id.sv_bg, "field 'mSvBg'", NestedScrollView.class);
        target.mCvStreamer = Utils.findRequiredViewAsType(source, R.id.cv_streamer, "field 'mCvStreamer'", CardViewWithRecyclerView.class);
        target.mCvShortVideo = Utils.findRequiredViewAsType(source, R.id.cv_short_video, "field 'mCvShortVideo'", CardViewWithRecyclerView.class);
        target.mCvLive = Utils.findRequiredViewAsType(source, R.id.cv_live, "field 'mCvLive'", CardViewWithRecyclerView.class);
        target.rlPostTitle = Utils.findRequiredViewAsType(source, R.id.rlPostTitle, "field 'rlPostTitle'", RelativeLayout.class);
        target.llPostExtension = Utils.findRequiredViewAsType(source, R.id.llPostExtension, "field 'llPostExtension'", LinearLayout.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AbstractMultiListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind fails the check above.
        this.target = null;

        target.mSvBg = null;
        target.mCvStreamer = null;
        target.mCvShortVideo = null;
        target.mCvLive = null;
        target.rlPostTitle = null;
        target.llPostExtension = null;
        target.frameLayout = null;
    }
}
