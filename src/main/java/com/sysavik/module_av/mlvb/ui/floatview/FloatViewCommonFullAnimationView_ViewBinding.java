/*
 * Binds FloatViewCommonFullAnimationView's animation view and its radio_test text view from the
 * inflated layout, failing if either id is absent or holds the wrong view type. unbind clears both
 * fields and throws IllegalStateException if called again after the bindings are gone.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.sysavik.module_av.mlvb.ui.widget.LiveRoomAnimateView;
import com.sysavik.showme.av.R;

public class FloatViewCommonFullAnimationView_ViewBinding implements Unbinder {
    private FloatViewCommonFullAnimationView target;

    @UiThread
    public FloatViewCommonFullAnimationView_ViewBinding(FloatViewCommonFullAnimationView target, View source) {
        this.target = target;

        target.mAnimateView = Utils.findRequiredViewAsType(source, R.id.animate_view, "field 'mAnimateView'", LiveRoomAnimateView.class);
        target.mRadioTest = Utils.findRequiredViewAsType(source, R.id.radio_test, "field 'mRadioTest'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FloatViewCommonFullAnimationView target = this.target;
        if (target != null) {
            // Nulling target first makes any later unbind take the throwing path.
            this.target = null;

            target.mAnimateView = null;
            target.mRadioTest = null;

            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
