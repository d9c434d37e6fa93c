/*
 * Binds the dialog's view fields by id and wires the three tab containers to onViewClicked through
 * debouncing click listeners, following the ButterKnife binding pattern, and unbind reverses both.
 * The constructor must run before the dialog reads any bound field. unbind may run only once: it
 * clears target and throws IllegalStateException on a second call.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavik.showme.av.R;

public class BeautyViewDialog_ViewBinding implements Unbinder {
    private BeautyViewDialog target;

    /**
     * Kept so unbind can detach their listeners; the face-lift container is also stored in the
     * dialog's tagFaceLift field.
     */
    private View viewFaceLiftContainer, viewColorContainer, viewFilterContainer;

    @UiThread
    public BeautyViewDialog_ViewBinding(BeautyViewDialog target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing from source or has another view type; the
        // quoted text names the field in that error.
        target.mBeautyContainer = Utils.findRequiredViewAsType(source, R.id.av_beauty_container, "field 'mBeautyContainer'", LinearLayout.class);
        target.mShapeTypeList = Utils.findRequiredViewAsType(source, R.id.sb_type_rv, "field 'mShapeTypeList'", RecyclerView.class);
        target.mSbShape = Utils.findRequiredViewAsType(source, R.id.sb_shape, "field 'mSbShape'", SeekBar.class);
        target.mSbShapeDefault = Utils.findRequiredViewAsType(source, R.id.sb_shape_default, "field 'mSbShapeDefault'", SeekBar.class);
        target.mRvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'mRvFilter'", RecyclerView.class);
        target.mCbColor = Utils.findRequiredViewAsType(source, R.id.cb_color, "field 'mCbColor'", ImageView.class);
        target.mCbFaceLift = Utils.findRequiredViewAsType(source, R.id.cb_face_lift, "field 'mCbFaceLift'", ImageView.class);
        target.mCbFilter = Utils.findRequiredViewAsType(source, R.id.cb_filter, "field 'mCbFilter'", ImageView.class);
        target.mSBProgressTV = Utils.findRequiredViewAsType(source, R.id.sb_progress_tv, "field 'mSBProgressTV'", TextView.class);
        target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
        target.tvFaceLift = Utils.findRequiredViewAsType(source, R.id.tv_face_lift, "field 'tvFaceLift'", TextView.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        viewFaceLiftContainer = Utils.findRequiredView(source, R.id.cb_face_lift_container, "field 'tagFaceLift' and method 'onViewClicked'");
        target.tagFaceLift = viewFaceLiftContainer;
        // The debouncing listener filters rapid repeated clicks, so a quick double tap reaches
        // onViewClicked once.
        viewFaceLiftContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        viewColorContainer = Utils.findRequiredView(source, R.id.cb_color_container, "method 'onViewClicked'");
        viewColorContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        viewFilterContainer = Utils.findRequiredView(source, R.id.cb_filter_container, "method 'onViewClicked'");
        viewFilterContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BeautyViewDialog target = this.target;
        // A second unbind is rejected. target is cleared before the fields so the binding no
        // longer references the dialog.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, dialog code that touches these fields sees null.
        target.mBeautyContainer = null;
        target.mShapeTypeList = null;
        target.mSbShape = null;
        target.mSbShapeDefault = null;
        target.mRvFilter = null;
        target.mCbColor = null;
        target.mCbFaceLift = null;
        target.mCbFilter = null;
        target.mSBProgressTV = null;
        target.tvColor = null;
        target.tvFaceLift = null;
        target.tvFilter = null;
        target.tagFaceLift = null;

        // Listeners are removed before the references are dropped, so the containers no longer
        // call back into the dialog.
        viewFaceLiftContainer.setOnClickListener(null);
        viewFaceLiftContainer = null;
        viewColorContainer.setOnClickListener(null);
        viewColorContainer = null;
        viewFilterContainer.setOnClickListener(null);
        viewFilterContainer = null;
    }
}
