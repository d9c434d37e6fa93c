/*
 * Binds FansMedalSetActivity's views by id from the source view, wires the button's click, and
 * later releases them. The constructor fills each field through a required lookup and puts a
 * debouncing listener on the bt view that calls onViewClicked. unbind nulls every field and
 * detaches that listener. A binding can be unbound once; a second call finds target null and
 * throws IllegalStateException.
 */
package com.sysavik.user.mine.fans;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.user.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FansMedalSetActivity_ViewBinding implements Unbinder {
    private FansMedalSetActivity target;

    /**
     * Kept so that unbind can remove the listener after the target's mBt field has been nulled.
     */
    private View btView;

    @UiThread
    public FansMedalSetActivity_ViewBinding(final FansMedalSetActivity target, View source) {
        this.target = target;

        View view;
        target.mTvMedal = Utils.findRequiredViewAsType(source, R.id.tv_medal, "field 'mTvMedal'", TextView.class);
        target.mEt = Utils.findRequiredViewAsType(source, R.id.et, "field 'mEt'", EditText.class);
        target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mBtText = Utils.findRequiredViewAsType(source, R.id.bt_text, "field 'mBtText'", TextView.class);
        // One lookup serves both the field and the click listener, so its error message names
        // both.
        view = Utils.findRequiredView(source, R.id.bt, "field 'mBt' and method 'onViewClicked'");
        target.mBt = Utils.castView(view, R.id.bt, "field 'mBt'", BackgroundView.class);
        btView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvDeclare = Utils.findRequiredViewAsType(source, R.id.tv_declare, "field 'mTvDeclare'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FansMedalSetActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvMedal = null;
        target.mEt = null;
        target.mIvStatus = null;
        target.mTvStatus = null;
        target.mBtText = null;
        target.mBt = null;
        target.mTvDeclare = null;

        // The listener is cleared through btView, because mBt was set to null just above.
        btView.setOnClickListener(null);
        btView = null;
    }
}
