/*
 * Binds the user_dialog_donate_pack_amount_tips layout: a ConstraintLayout root holding two
 * required TextViews, btnClose and tvTips. Both inflate overloads build the layout and delegate to
 * bind. bind resolves the views by id in that order, then either returns a binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

public final class UserDialogDonatePackAmountTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a TextView, so the view with this id must be a TextView or a subclass; any other
     * class fails the cast in bind.
     */
    @NonNull
    public final TextView btnClose;

    @NonNull
    public final TextView tvTips;

    private UserDialogDonatePackAmountTipsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnClose, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDialogDonatePackAmountTipsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDialogDonatePackAmountTipsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here; a true attachToParent adds the root to parent
        // afterward, so parent must be non-null then.
        View root = inflater.inflate(R.layout.user_dialog_donate_pack_amount_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserDialogDonatePackAmountTipsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnClose;
            TextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.tvTips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            return new UserDialogDonatePackAmountTipsBinding((ConstraintLayout) rootView, btnClose,
                    tvTips);
        }
        // Reachable only by break, with id still set to the failed lookup, such as tvTips when
        // btnClose was found but tvTips was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
