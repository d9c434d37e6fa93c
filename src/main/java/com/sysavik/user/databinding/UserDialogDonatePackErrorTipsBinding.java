/*
 * Binds the user_dialog_donate_pack_error_tips layout: a ConstraintLayout root with btnIKnow,
 * tvContent and tvTitle TextViews. Both inflate overloads build the layout and pass its root to
 * bind, which looks up the three views by id in that order. The first one not found ends binding
 * with a NullPointerException naming its resource, so a returned binding always holds all three
 * views.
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

public final class UserDialogDonatePackErrorTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Must resolve to a TextView or a subclass; a view of another class under this id throws
     * ClassCastException during bind.
     */
    @NonNull
    public final TextView btnIKnow;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private UserDialogDonatePackErrorTipsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnIKnow, @NonNull TextView tvContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnIKnow = btnIKnow;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDialogDonatePackErrorTipsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDialogDonatePackErrorTipsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is left to the addView below, so a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.user_dialog_donate_pack_error_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserDialogDonatePackErrorTipsBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out skips the return, and id still holds the lookup that failed.
        missingId: {
            id = R.id.btnIKnow;
            TextView btnIKnow = ViewBindings.findChildViewById(rootView, id);
            if (btnIKnow == null) {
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

            return new UserDialogDonatePackErrorTipsBinding((ConstraintLayout) rootView, btnIKnow,
                    tvContent, tvTitle);
        }
        // Converts the numeric id to its resource name in package:id/name form, so when only
        // tvTitle is absent the message ends in tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
