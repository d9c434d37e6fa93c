/*
 * Binds the fragment's view fields from its root view and clears them again later. The constructor
 * looks up each required view by id and assigns it directly into the target's fields, failing if a
 * view is missing or has the wrong type. unbind nulls the same nine fields and the stored target.
 * Only the @BindView fields are covered here, while the podium header views come from
 * initHeaderView.
 */
package com.sysavik.lib_showme.view.fragment.abstractf.ranking;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavik.lib_showme.R;

public class AbstractRankingListWithHeadFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as already cleared.
     */
    private AbstractRankingListWithHeadFragment target;

    @UiThread
    public AbstractRankingListWithHeadFragment_ViewBinding(AbstractRankingListWithHeadFragment target, View source) {
        this.target = target;

        // The description string is used only in the error raised when a lookup fails.
        target.mLlyLayout = Utils.findRequiredViewAsType(source, R.id.lly_layout, "field 'mLlyLayout'", LinearLayout.class);
        target.mRvRanking = Utils.findRequiredViewAsType(source, R.id.rv_ranking, "field 'mRvRanking'", RecyclerView.class);
        // The two shadow views are kept as plain View, so no type check is applied to them.
        target.mViewShadowBottom = Utils.findRequiredView(source, R.id.view_shadow_bottom, "field 'mViewShadowBottom'");
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
        target.mFlyUserInfo = Utils.findRequiredViewAsType(source, R.id.fly_user_info, "field 'mFlyUserInfo'", FrameLayout.class);
        target.mViewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'mViewShadow'");
        target.mLlyRvEnd = Utils.findRequiredViewAsType(source, R.id.lly_rv_end, "field 'mLlyRvEnd'", LinearLayout.class);
        target.mTvRvEnd = Utils.findRequiredViewAsType(source, R.id.tv_rv_end, "field 'mTvRvEnd'", TextView.class);
        target.mTvRvRegion = Utils.findRequiredViewAsType(source, R.id.tv_rv_region, "field 'mTvRvRegion'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AbstractRankingListWithHeadFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlyLayout = null;
        target.mRvRanking = null;
        target.mViewShadowBottom = null;
        target.mCardView = null;
        target.mFlyUserInfo = null;
        target.mViewShadow = null;
        target.mLlyRvEnd = null;
        target.mTvRvEnd = null;
        target.mTvRvRegion = null;
    }
}
