/*
 * Declares the data-binding base for the main_item_slog layout, holding typed references to three
 * text views and a divider view, plus static helpers to inflate that layout or bind an inflated
 * view. The helpers without a component argument forward DataBindingUtil's default component to
 * the deprecated overloads. Those overloads call the base class's bind or inflateInternal with
 * R.layout.main_item_slog and cast the result to this type.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavik.module_main.R;

public abstract class MainItemSlogBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final View viewDivider;

    /**
     * Subclasses pass the child views they have located, together with the count of observable
     * local fields, which goes to the base class.
     */
    protected MainItemSlogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvDate, TextView tvName, TextView tvSize, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.viewDivider = viewDivider;
    }

    public static MainItemSlogBinding bind(@NonNull View view) {
        // Uses the default component; the two-argument form supplies the layout id that the
        // binding is made against.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainItemSlogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainItemSlogBinding bind(@NonNull View view, @Nullable Object component) {
        return (MainItemSlogBinding)bind(component, view, R.layout.main_item_slog);
    }

    @Deprecated
    @NonNull
    public static MainItemSlogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflates main_item_slog with the given parent and attach flag, and casts the binding
        // that the base class returns.
        return (MainItemSlogBinding)inflateInternal(inflater, R.layout.main_item_slog, parent, attachToParent, component);
    }

    @NonNull
    public static MainItemSlogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainItemSlogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching, so no parent layout params apply and the caller must add the
        // root to a container itself.
        return (MainItemSlogBinding)inflateInternal(inflater, R.layout.main_item_slog, null, false, component);
    }
}
