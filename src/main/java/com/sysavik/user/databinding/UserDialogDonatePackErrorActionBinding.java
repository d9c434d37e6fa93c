/*
 * Binds the user_dialog_donate_pack_error_action layout: a ConstraintLayout root with btnCancel,
 * btnConfirm, tvContent and tvTitle TextViews and a LinearLayout llAction. inflate hands the new
 * root to bind. bind resolves the five views by id in the order btnCancel, btnConfirm, llAction,
 * tvContent, tvTitle, and stops at the first absent one with a NullPointerException naming it.
 * Only bind calls the private constructor, so every field of an instance is non-null.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

public final class UserDialogDonatePackErrorActionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    /**
     * The only bound view that is not a TextView; the view with this id must be a LinearLayout or
     * a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout llAction;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private UserDialogDonatePackErrorActionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
            @NonNull LinearLayout llAction, @NonNull TextView tvContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.llAction = llAction;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDialogDonatePackErrorActionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent means no container supplies layout params, and attachToParent false keeps
        // addView from being called on null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDialogDonatePackErrorActionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_dialog_donate_pack_error_action, parent, false);
        if (attachToParent) {
            // Runs after inflating with attachToRoot false, so bind receives the layout's root,
            // not parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserDialogDonatePackErrorActionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id so the throw below can name the failing view; with
        // btnCancel present and btnConfirm absent, the message names btnConfirm.
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.llAction;
            LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
            if (llAction == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast runs only after all five lookups, so a root that is not a
            // ConstraintLayout but holds every id throws ClassCastException here.
            return new UserDialogDonatePackErrorActionBinding((ConstraintLayout) rootView, btnCancel,
                    btnConfirm, llAction, tvContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
