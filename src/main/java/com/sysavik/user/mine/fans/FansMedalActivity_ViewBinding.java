/*
 * Connects FansMedalActivity's fields to views found in the source. Clicks on the avatar, the name
 * and the back button go to onViewClicked with the tapped view, and that method branches on the
 * view id. unbind clears the fields and listeners, and the three clickable views are kept so their
 * listeners can be removed.
 */
package com.sysavik.user.mine.fans;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.user.R;

public class FansMedalActivity_ViewBinding implements Unbinder {
    private FansMedalActivity target;

    /**
     * These three are kept only so unbind can detach their listeners; the target's own fields are
     * cleared on their own.
     */
    private View avatarView;
    private View nameView;
    private View backView;

    @UiThread
    public FansMedalActivity_ViewBinding(final FansMedalActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails if the id is missing or the view has another type, and the
        // text names the field or method for that error.
        target.mRvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'mRvRecycle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
        target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        avatarView = view;
        // The tapped view is passed through so onViewClicked can tell the three clickable views
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onViewClicked'");
        target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        nameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // bt_name is bound as a field only and gets no listener; taps on the button reach the
        // activity through bt_back.
        target.mBtName = Utils.findRequiredViewAsType(source, R.id.bt_name, "field 'mBtName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_back, "field 'mBtBack' and method 'onViewClicked'");
        target.mBtBack = Utils.castView(view, R.id.bt_back, "field 'mBtBack'", BackgroundView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy lets the fields still be cleared after this.target is nulled, and the
        // nulled field is what makes a second unbind throw.
        FansMedalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvRecycle = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mBtName = null;
        target.mBtBack = null;
        target.mLlBottom = null;

        avatarView.setOnClickListener(null);
        avatarView = null;
        nameView.setOnClickListener(null);
        nameView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
