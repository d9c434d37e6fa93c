/*
 * Binds SearchActivity's views and click handlers from a root view and undoes that binding in
 * unbind. The constructor fills each annotated field by id and wires iv_clear and btn_close to
 * onViewClicked. It keeps those two views so that unbind can detach their listeners after nulling
 * the fields.
 */
package com.sysavik.module_main.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavik.module_main.R;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind call is detected.
     */
    private SearchActivity target;

    private View clearView;
    private View closeView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes these lookups throw, and the quoted field name
        // goes into that error message.
        target.mSearchContainer = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'mSearchContainer'", LinearLayout.class);
        target.mFlyTitle = Utils.findRequiredViewAsType(source, R.id.fly_title, "field 'mFlyTitle'", FrameLayout.class);
        target.mFlySearchResult = Utils.findRequiredViewAsType(source, R.id.fly_search_result, "field 'mFlySearchResult'", FrameLayout.class);
        target.mFlySearchDefault = Utils.findRequiredViewAsType(source, R.id.fly_search_default, "field 'mFlySearchDefault'", FrameLayout.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        View view;
        // Looked up as a plain View first so a single lookup serves both the field and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
        target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
        clearView = view;
        // DebouncingOnClickListener drops rapid repeat clicks across bound views, on top of any
        // @SingleClick handling.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.btn_close, "field 'mIvClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else is what makes a repeated unbind hit the exception
        // above.
        this.target = null;

        target.mSearchContainer = null;
        target.mFlyTitle = null;
        target.mFlySearchResult = null;
        target.mFlySearchDefault = null;
        target.mEtSearch = null;
        target.mIvClear = null;
        target.mIvClose = null;

        // Listeners are removed so the views no longer call into the activity once it is unbound.
        clearView.setOnClickListener(null);
        clearView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
