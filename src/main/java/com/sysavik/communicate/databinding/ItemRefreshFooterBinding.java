/*
 * Binds the refresh footer layout, a RelativeLayout whose only required child is the tip TextView.
 * The inflate overloads inflate the layout and call bind. bind throws a NullPointerException
 * naming tv_tip if that child is absent, and otherwise wraps the root and the tip together.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.communicate.R;

public final class ItemRefreshFooterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvTip;

    private ItemRefreshFooterBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params. An attach request with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.item_refresh_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRefreshFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only required child, so a failure here always reports tv_tip.
            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException if the layout's root is not a
            // RelativeLayout.
            return new ItemRefreshFooterBinding((RelativeLayout) rootView, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
