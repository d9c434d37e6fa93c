/*
 * Fills a SigningDetailActivity's view fields from a laid-out source view and attaches its one
 * click handler, then clears all of it on unbind. The constructor looks up each id in source and
 * assigns the result to the matching field on target. A missing view or a view of the wrong type
 * makes the Butter Knife helper throw, naming the field in its message. The bgv_signing view is
 * kept twice, as the activity field and in viewBgvSigning, so unbind can still detach its
 * listener.
 */
package com.sysavik.user.center.signing.signing_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.view.widget.signing.SigningTypeLayout;
import com.sysavik.user.R;

public class SigningDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private SigningDetailActivity target;

    private View viewBgvSigning;

    @UiThread
    public SigningDetailActivity_ViewBinding(final SigningDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mIvGuildAvatar = Utils.findRequiredViewAsType(source, R.id.iv_guild_avatar, "field 'mIvGuildAvatar'", ImageView.class);
        target.mTvGuildTitle = Utils.findRequiredViewAsType(source, R.id.tv_guild_title, "field 'mTvGuildTitle'", TextView.class);
        target.mTvGuildCode = Utils.findRequiredViewAsType(source, R.id.tv_guild_code, "field 'mTvGuildCode'", TextView.class);
        target.mIvSigningType = Utils.findRequiredViewAsType(source, R.id.iv_signing_type, "field 'mIvSigningType'", ImageView.class);
        target.mTvSigningType = Utils.findRequiredViewAsType(source, R.id.tv_signing_type, "field 'mTvSigningType'", TextView.class);
        // Fetched untyped first because the same view is both cast into mBgvSigning and given the
        // click listener.
        view = Utils.findRequiredView(source, R.id.bgv_signing, "field 'mBgvSigning' and method 'OnClick'");
        target.mBgvSigning = Utils.castView(view, R.id.bgv_signing, "field 'mBgvSigning'", BackgroundView.class);
        viewBgvSigning = view;
        // DebouncingOnClickListener drops repeated clicks that arrive close together, so OnClick
        // does not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.mTvBgvSigning = Utils.findRequiredViewAsType(source, R.id.tv_bgv_signing, "field 'mTvBgvSigning'", TextView.class);
        target.mStLayout = Utils.findRequiredViewAsType(source, R.id.st_layout, "field 'mStLayout'", SigningTypeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SigningDetailActivity target = this.target;
        // A second unbind throws here instead of silently nulling fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvGuildAvatar = null;
        target.mTvGuildTitle = null;
        target.mTvGuildCode = null;
        target.mIvSigningType = null;
        target.mTvSigningType = null;
        target.mBgvSigning = null;
        target.mTvBgvSigning = null;
        target.mStLayout = null;

        // Removing the listener drops the anonymous class, which holds target, from the view.
        viewBgvSigning.setOnClickListener(null);
        viewBgvSigning = null;
    }
}
