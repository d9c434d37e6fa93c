/*
 * Binds and unbinds the nine view fields of a ComponentViewLive. The constructor looks up each
 * child of source by id, checks it against the field's type and assigns it to the target. unbind
 * clears every field and the target reference, so a second call can be detected.
 */
package com.sysavik.lib_showme.view.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavik.lib_common.view.widget.ClipRoundImageView;
import com.sysavik.lib_showme.R;

public class ComponentViewLive_ViewBinding implements Unbinder {
    /**
     * Set to null after unbind, which marks the bindings as cleared.
     */
    private ComponentViewLive target;

    @UiThread
    public ComponentViewLive_ViewBinding(ComponentViewLive target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // string names the field in that error.
        target.mIvLiveCover = Utils.findRequiredViewAsType(source, R.id.iv_live_cover, "field 'mIvLiveCover'", ClipRoundImageView.class);
        target.mIvLiveSkin = Utils.findRequiredViewAsType(source, R.id.iv_live_skin, "field 'mIvLiveSkin'", ImageView.class);
        target.mIvLiveMedal = Utils.findRequiredViewAsType(source, R.id.iv_live_medal, "field 'mIvLiveMedal'", ImageView.class);
        target.mIvLivePk = Utils.findRequiredViewAsType(source, R.id.iv_live_pk, "field 'mIvLivePk'", ImageView.class);
        target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
        target.mTvLiveAmount = Utils.findRequiredViewAsType(source, R.id.tv_live_amount, "field 'mTvLiveAmount'", TextView.class);
        target.mFlLiveBg = Utils.findRequiredViewAsType(source, R.id.fl_live_bg, "field 'mFlLiveBg'", FrameLayout.class);
        target.mTvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'mTvLiveTitle'", TextView.class);
        target.mTvLiveAuthor = Utils.findRequiredViewAsType(source, R.id.tv_live_author, "field 'mTvLiveAuthor'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComponentViewLive target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later unbind sees the cleared state.
        this.target = null;

        target.mIvLiveCover = null;
        target.mIvLiveSkin = null;
        target.mIvLiveMedal = null;
        target.mIvLivePk = null;
        target.mRlTop = null;
        target.mTvLiveAmount = null;
        target.mFlLiveBg = null;
        target.mTvLiveTitle = null;
        target.mTvLiveAuthor = null;
    }
}
