/*
 * Binds the main_item_env_config_list layout, a LinearLayout root holding a RecyclerView and a
 * title text view, into final fields. Callers either inflate the layout through the inflate
 * overloads, which all end in bind, or call bind directly on a view inflated elsewhere. bind
 * checks that each child exists before it builds the object.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_main.R;

public final class MainItemEnvConfigListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvFunContent;

    @NonNull
    public final TextView tvFunTitle;

    private MainItemEnvConfigListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvFunContent, @NonNull TextView tvFunTitle) {
        this.rootView = rootView;
        this.rvFunContent = rvFunContent;
        this.tvFunTitle = tvFunTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainItemEnvConfigListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainItemEnvConfigListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that the item root is returned; a true attachToParent with a null
        // parent makes addView throw.
        View root = inflater.inflate(R.layout.main_item_env_config_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainItemEnvConfigListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Children are checked in order, RecyclerView first, so when both are missing the
            // message names rv_fun_content.
            id = R.id.rv_fun_content;
            RecyclerView rvFunContent = ViewBindings.findChildViewById(rootView, id);
            if (rvFunContent == null) {
                break missingId;
            }

            id = R.id.tv_fun_title;
            TextView tvFunTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFunTitle == null) {
                break missingId;
            }

            // Only the root needs a cast here; findChildViewById already returns each child as the
            // declared type through its generic return.
            return new MainItemEnvConfigListBinding((LinearLayout) rootView, rvFunContent,
                    tvFunTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the resource name appended, so a layout mismatch
        // shows up at bind time rather than at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
