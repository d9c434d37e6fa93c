/*
 * Holds typed references to the switch and the text view of the main_item_debug_mock_api_item
 * layout on top of the data-binding base class, and offers static factories that inflate that
 * layout or bind a view that is already inflated. Each factory ends in one of two base-class
 * calls: bind with a component, the view and the layout id, or inflateInternal with the layout id.
 * The forms without a component pass DataBindingUtil's default component.
 * MainItemDebugMockApiItemBindingImpl extends this class and fills the fields.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavik.module_main.R;

public abstract class MainItemDebugMockApiItemBinding extends ViewDataBinding {
    @NonNull
    public final Switch swMockApi;

    @NonNull
    public final TextView tvMockApi;

    /**
     * Takes child views that have already been located, and hands the root and the count of
     * observable local fields to the base class; the subclass passes zero.
     */
    protected MainItemDebugMockApiItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Switch swMockApi, TextView tvMockApi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swMockApi = swMockApi;
        this.tvMockApi = tvMockApi;
    }

    public static MainItemDebugMockApiItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainItemDebugMockApiItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainItemDebugMockApiItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds against this layout's id and narrows the binding the base class returns to this
        // type by a cast.
        return (MainItemDebugMockApiItemBinding)bind(component, view, R.layout.main_item_debug_mock_api_item);
    }

    @Deprecated
    @NonNull
    public static MainItemDebugMockApiItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (MainItemDebugMockApiItemBinding)inflateInternal(inflater, R.layout.main_item_debug_mock_api_item, parent, attachToParent, component);
    }

    @NonNull
    public static MainItemDebugMockApiItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainItemDebugMockApiItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params apply, and the
        // caller must add the root to a container itself.
        return (MainItemDebugMockApiItemBinding)inflateInternal(inflater, R.layout.main_item_debug_mock_api_item, null, false, component);
    }
}
