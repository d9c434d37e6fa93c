/*
 * Connects a LiveRoomDialogPKBullet instance to views inside a given root view. The constructor
 * looks up three bullet slots and a rule view and writes the slots into the target's fields; each
 * slot is a thumbnail image, a name label, a quantity label and a clickable frame container. All
 * four clickable views forward clicks to the single target.onViewClicked handler and pass it the
 * clicked view. unbind reverses this and may run only once per instance; afterwards neither the
 * target nor this object keeps any of those views.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavik.showme.av.R;

public class LiveRoomDialogPKBullet_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, which treats a null here as the sign that
     * bindings were already cleared.
     */
    private LiveRoomDialogPKBullet target;

    /**
     * The clickable views are kept here as plain View references so that unbind can remove their
     * listeners after the target's own fields are nulled.
     */
    private View viewBullet1Container;

    private View viewBullet2Container;

    private View viewBullet3Container;

    /**
     * The rule view has no matching field on the target, so this reference is the only handle to
     * it; it is used only to detach its listener.
     */
    private View viewBulletRule;

    @UiThread
    public LiveRoomDialogPKBullet_ViewBinding(final LiveRoomDialogPKBullet target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from source or the
        // view has another type, so the layout must contain all these ids.
        target.mAvRoomPkBullet1Thumbnail = Utils.findRequiredViewAsType(source, R.id.av_room_pk_bullet_1_thumbnail, "field 'mAvRoomPkBullet1Thumbnail'",
            ImageView.class);
        target.mAvRoomPkBullet1Name = Utils.findRequiredViewAsType(source, R.id.av_room_pk_bullet_1_name, "field 'mAvRoomPkBullet1Name'", TextView.class);
        target.mAvRoomPkBullet1Quantity = Utils.findRequiredViewAsType(source, R.id.av_room_pk_bullet_1_quantity, "field 'mAvRoomPkBullet1Quantity'",
            TextView.class);
        target.mAvRoomPkBullet2Thumbnail = Utils.findRequiredViewAsType(source, R.id.av_room_pk_bullet_2_thumbnail, "field 'mAvRoomPkBullet2Thumbnail'",
            ImageView.class);
        target.mAvRoomPkBullet2Name = Utils.findRequiredViewAsType(source, R.id.av_room_pk_bullet_2_name, "field 'mAvRoomPkBullet2Name'", TextView.class);
        target.mAvRoomPkBullet2Quantity = Utils.findRequiredViewAsType(source, R.id.av_room_pk_bullet_2_quantity, "field 'mAvRoomPkBullet2Quantity'",
            TextView.class);
        target.mAvRoomPkBullet3Thumbnail = Utils.findRequiredViewAsType(source, R.id.av_room_pk_bullet_3_thumbnail, "field 'mAvRoomPkBullet3Thumbnail'",
            ImageView.class);
        target.mAvRoomPkBullet3Name = Utils.findRequiredViewAsType(source, R.id.av_room_pk_bullet_3_name, "field 'mAvRoomPkBullet3Name'", TextView.class);
        target.mAvRoomPkBullet3Quantity = Utils.findRequiredViewAsType(source, R.id.av_room_pk_bullet_3_quantity, "field 'mAvRoomPkBullet3Quantity'",
            TextView.class);

        View view;
        // The container is looked up once as a plain View and then cast for the typed field, so
        // one object serves the field, the stored reference and the listener.
        view = Utils.findRequiredView(source, R.id.av_room_pk_bullet_1_container, "field 'mAvRoomPkBullet1Container' and method 'onViewClicked'");
        target.mAvRoomPkBullet1Container = Utils.castView(view, R.id.av_room_pk_bullet_1_container, "field 'mAvRoomPkBullet1Container'",
            FrameLayout.class);
        viewBullet1Container = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before its debounce
        // resets, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.av_room_pk_bullet_2_container, "field 'mAvRoomPkBullet2Container' and method 'onViewClicked'");
        target.mAvRoomPkBullet2Container = Utils.castView(view, R.id.av_room_pk_bullet_2_container, "field 'mAvRoomPkBullet2Container'",
            FrameLayout.class);
        viewBullet2Container = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.av_room_pk_bullet_3_container, "field 'mAvRoomPkBullet3Container' and method 'onViewClicked'");
        target.mAvRoomPkBullet3Container = Utils.castView(view, R.id.av_room_pk_bullet_3_container, "field 'mAvRoomPkBullet3Container'",
            FrameLayout.class);
        viewBullet3Container = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a listener is attached here; the message names just the method because no field
        // receives this view.
        view = Utils.findRequiredView(source, R.id.av_room_pk_bullet_rule, "method 'onViewClicked'");
        viewBulletRule = view;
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
        LiveRoomDialogPKBullet target = this.target;
        // A second unbind call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's fields lets the dialog outlive its view hierarchy without keeping
        // those views reachable through it.
        target.mAvRoomPkBullet1Thumbnail = null;
        target.mAvRoomPkBullet1Name = null;
        target.mAvRoomPkBullet1Quantity = null;
        target.mAvRoomPkBullet2Thumbnail = null;
        target.mAvRoomPkBullet2Name = null;
        target.mAvRoomPkBullet2Quantity = null;
        target.mAvRoomPkBullet3Thumbnail = null;
        target.mAvRoomPkBullet3Name = null;
        target.mAvRoomPkBullet3Quantity = null;
        target.mAvRoomPkBullet1Container = null;
        target.mAvRoomPkBullet2Container = null;
        target.mAvRoomPkBullet3Container = null;

        // Listeners are detached before the references are dropped, since each anonymous listener
        // captures target and would keep it reachable from the view.
        viewBullet1Container.setOnClickListener(null);
        viewBullet1Container = null;
        viewBullet2Container.setOnClickListener(null);
        viewBullet2Container = null;
        viewBullet3Container.setOnClickListener(null);
        viewBullet3Container = null;
        viewBulletRule.setOnClickListener(null);
        viewBulletRule = null;
    }
}
