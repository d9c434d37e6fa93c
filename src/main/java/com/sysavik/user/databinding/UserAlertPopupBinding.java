/*
 * Binds the user_alert_popup layout, a FrameLayout root with one required TextView,
 * tvAlertContent. inflate builds the layout and passes its root to bind, which looks up the text
 * view by id and throws a NullPointerException naming that id if it is absent.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

public final class UserAlertPopupBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvAlertContent;

    private UserAlertPopupBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvAlertContent) {
        this.rootView = rootView;
        this.tvAlertContent = tvAlertContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserAlertPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserAlertPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false this always yields the FrameLayout itself; a true attachToParent
        // then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.user_alert_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserAlertPopupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_alert_content;
            TextView tvAlertContent = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertContent == null) {
                break missingId;
            }

            // The root cast happens only after the text view was found, so a root that is not a
            // FrameLayout throws ClassCastException here.
            return new UserAlertPopupBinding((FrameLayout) rootView, tvAlertContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
