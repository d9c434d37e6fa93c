/*
 * Connects ChoiceGuildActivity's annotated fields to views in its layout and routes clicks on five
 * views to its onClick. The constructor looks up each required view by id, casts it to the field's
 * type and stores it. The clickable views are also kept in private fields so that unbind can
 * detach their listeners. unbind nulls every view field on the activity and every listener, and it
 * may run only once: a second call throws because target is already null.
 */
package com.sysavik.user.center.signing.choice;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavik.user.R;

public class ChoiceGuildActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value marks the bindings as already cleared.
     */
    private ChoiceGuildActivity target;

    /**
     * Views that carry click listeners, kept so unbind can remove the listeners set here.
     */
    private View closeView;
    private View searchView;
    private View searchHeadView;
    private View clearView;
    private View controlView;

    @UiThread
    public ChoiceGuildActivity_ViewBinding(final ChoiceGuildActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error naming the field when the id is absent or the
        // view has a different type, so a layout mismatch shows up at bind time rather than as a
        // later null.
        target.mLlyInitHead = Utils.findRequiredViewAsType(source, R.id.lly_choice_guild_init_head, "field 'mLlyInitHead'", LinearLayout.class);
        // The description names both the field and the method, so an error for a missing view says
        // what depended on it.
        view = Utils.findRequiredView(source, R.id.iv_choice_guild_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = Utils.castView(view, R.id.iv_choice_guild_close, "field 'mIvClose'", ImageView.class);
        closeView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_choice_guild_search, "field 'mIvSearch' and method 'onClick'");
        target.mIvSearch = Utils.castView(view, R.id.iv_choice_guild_search, "field 'mIvSearch'", ImageView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_choice_guild_search_head, "field 'mLlySearchHead' and method 'onClick'");
        target.mLlySearchHead = Utils.castView(view, R.id.lly_choice_guild_search_head, "field 'mLlySearchHead'", LinearLayout.class);
        searchHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_choice_guild_clear, "field 'mIvClear' and method 'onClick'");
        target.mIvClear = Utils.castView(view, R.id.iv_choice_guild_clear, "field 'mIvClear'", ImageView.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The search field and the two list containers need only fields, not listeners, so they
        // are not kept for unbind.
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_choice_guild_search, "field 'mEtSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_choice_guild_control, "field 'mTvControl' and method 'onClick'");
        target.mTvControl = Utils.castView(view, R.id.tv_choice_guild_control, "field 'mTvControl'", TextView.class);
        controlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mFlyAll = Utils.findRequiredViewAsType(source, R.id.fly_search_guild_all, "field 'mFlyAll'", FrameLayout.class);
        target.mFlySearch = Utils.findRequiredViewAsType(source, R.id.fly_search_guild_search, "field 'mFlySearch'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing the field before releasing the views means a repeated call sees null and throws
        // instead of running twice.
        ChoiceGuildActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Activity code that runs after this, such as clearSearch, must null-check these fields.
        target.mLlyInitHead = null;
        target.mIvClose = null;
        target.mIvSearch = null;
        target.mLlySearchHead = null;
        target.mIvClear = null;
        target.mEtSearch = null;
        target.mTvControl = null;
        target.mFlyAll = null;
        target.mFlySearch = null;
        // Removing each listener drops the view's reference back to the activity through
        // target.onClick.
        closeView.setOnClickListener(null);
        closeView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        searchHeadView.setOnClickListener(null);
        searchHeadView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        controlView.setOnClickListener(null);
        controlView = null;
    }
}
