/*
 * Exposes the children of the bean page layout as typed final fields, with a ConstraintLayout as
 * root. inflate produces the view tree, optionally attaches it to a parent, and delegates to bind.
 * bind looks up nine children by ID one after another; the first failed lookup ends the search and
 * raises a NullPointerException carrying that ID's resource name, and only when all succeed is the
 * private constructor called. Callers must hold the returned instance to reach the views, as
 * nothing here is static apart from the factory methods.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.user.R;

public final class UserActivityMyEleBeanBinding implements ViewBinding {
    /**
     * The layout root; getRoot returns it and it is the view to attach or set as content.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView eleBeanPresented;

    @NonNull
    public final ImageView elebeanBg;

    @NonNull
    public final TextView elebeanCount;

    @NonNull
    public final TextView elebeanDetail;

    /**
     * A BackgroundView from the common library rather than a platform widget, so bind fails if the
     * layout puts a different type under this ID.
     */
    @NonNull
    public final BackgroundView elebeanExcharge;

    @NonNull
    public final TextView elebeanFrozenTip;

    /**
     * Declared as plain View, so the layout may use any view type under this ID.
     */
    @NonNull
    public final View elebeanIcon;

    @NonNull
    public final TextView elebeanPacket;

    @NonNull
    public final TextView elebeanText;

    /**
     * Private; the only caller is bind, which passes each view only after its lookup returned
     * non-null.
     */
    private UserActivityMyEleBeanBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull TextView eleBeanPresented, @NonNull ImageView elebeanBg,
                                         @NonNull TextView elebeanCount, @NonNull TextView elebeanDetail,
                                         @NonNull BackgroundView elebeanExcharge, @NonNull TextView elebeanFrozenTip,
                                         @NonNull View elebeanIcon, @NonNull TextView elebeanPacket, @NonNull TextView elebeanText) {
        this.rootView = rootView;
        this.eleBeanPresented = eleBeanPresented;
        this.elebeanBg = elebeanBg;
        this.elebeanCount = elebeanCount;
        this.elebeanDetail = elebeanDetail;
        this.elebeanExcharge = elebeanExcharge;
        this.elebeanFrozenTip = elebeanFrozenTip;
        this.elebeanIcon = elebeanIcon;
        this.elebeanPacket = elebeanPacket;
        this.elebeanText = elebeanText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with no parent; getRoot() must then be added to a hierarchy by the caller.
     */
    @NonNull
    public static UserActivityMyEleBeanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityMyEleBeanBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root even when a parent is given, so
        // bind gets the tree it expects.
        View root = inflater.inflate(R.layout.user_activity_my_ele_bean, parent, false);
        // A null parent combined with attachToParent true fails at addView, so callers must pass
        // both or neither.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityMyEleBeanBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every step records its ID in id first; a break therefore leaves id on the first missing
        // view, and views after it are never searched.
        missingId:
        {
            id = R.id.ele_bean_presented;
            TextView eleBeanPresented = ViewBindings.findChildViewById(rootView, id);
            if (eleBeanPresented == null) {
                break missingId;
            }

            id = R.id.elebean_bg;
            ImageView elebeanBg = ViewBindings.findChildViewById(rootView, id);
            if (elebeanBg == null) {
                break missingId;
            }

            id = R.id.elebean_count;
            TextView elebeanCount = ViewBindings.findChildViewById(rootView, id);
            if (elebeanCount == null) {
                break missingId;
            }

            id = R.id.elebean_detail;
            TextView elebeanDetail = ViewBindings.findChildViewById(rootView, id);
            if (elebeanDetail == null) {
                break missingId;
            }

            id = R.id.elebean_excharge;
            BackgroundView elebeanExcharge = ViewBindings.findChildViewById(rootView, id);
            if (elebeanExcharge == null) {
                break missingId;
            }

            id = R.id.elebean_frozen_tip;
            TextView elebeanFrozenTip = ViewBindings.findChildViewById(rootView, id);
            if (elebeanFrozenTip == null) {
                break missingId;
            }

            id = R.id.elebean_icon;
            View elebeanIcon = ViewBindings.findChildViewById(rootView, id);
            if (elebeanIcon == null) {
                break missingId;
            }

            id = R.id.elebean_packet;
            TextView elebeanPacket = ViewBindings.findChildViewById(rootView, id);
            if (elebeanPacket == null) {
                break missingId;
            }

            id = R.id.elebean_text;
            TextView elebeanText = ViewBindings.findChildViewById(rootView, id);
            if (elebeanText == null) {
                break missingId;
            }

            // The root cast assumes a ConstraintLayout and throws ClassCastException otherwise,
            // even though every child lookup succeeded.
            return new UserActivityMyEleBeanBinding((ConstraintLayout) rootView, eleBeanPresented,
                    elebeanBg, elebeanCount, elebeanDetail, elebeanExcharge, elebeanFrozenTip,
                    elebeanIcon, elebeanPacket, elebeanText);
        }
        // Only reached by a break; the resource name makes the exception identify which required
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
