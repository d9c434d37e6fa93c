/*
 * Wraps the main_item_home_region_tabs layout, whose root is itself a single TextView, so the
 * binding exposes no child fields and getRoot returns that TextView. The inflate overloads inflate
 * detached, optionally add the root to the parent, and then call bind.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.module_main.R;

public final class MainItemHomeRegionTabsBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private MainItemHomeRegionTabsBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MainItemHomeRegionTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainItemHomeRegionTabsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the TextView itself; a null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.main_item_home_region_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainItemHomeRegionTabsBinding bind(@NonNull View rootView) {
        // Rejects a null view explicitly, since the NonNull annotation alone does not stop a null
        // at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No children are looked up; the only requirement is that the view is a TextView, or the
        // cast throws ClassCastException.
        return new MainItemHomeRegionTabsBinding((TextView) rootView);
    }
}
