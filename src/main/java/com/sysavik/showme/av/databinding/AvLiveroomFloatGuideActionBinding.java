/*
 * Wraps the av_liveroom_float_guide_action layout, whose only bound view is a RoomActionGuideView
 * stored in rlContainer. The class is abstract: a subclass supplies that view through the
 * protected constructor. The static bind and inflate overloads forward to ViewDataBinding's bind
 * or inflateInternal with this layout's resource id and cast the result. The overloads without a
 * component pass DataBindingUtil's default component on to their deprecated counterparts.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavik.module_av.mlvb.ui.guide.RoomActionGuideView;
import com.sysavik.showme.av.R;

public abstract class AvLiveroomFloatGuideActionBinding extends ViewDataBinding {
    /**
     * The bound view is a RoomActionGuideView, which the subclass's cast requires; after
     * construction the field always refers to the same instance.
     */
    @NonNull
    public final RoomActionGuideView rlContainer;

    /**
     * _localFieldCount counts the observable fields; the subclass passes 0 because it watches
     * none.
     */
    protected AvLiveroomFloatGuideActionBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, RoomActionGuideView rlContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlContainer = rlContainer;
    }

    /**
     * Binds an existing view tree with the default component by delegating to the deprecated
     * two-argument bind.
     */
    public static AvLiveroomFloatGuideActionBinding bind(@NonNull View rootView) {
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AvLiveroomFloatGuideActionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflates into root, attached only when attachToRoot is true, using the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AvLiveroomFloatGuideActionBinding bind(@NonNull View rootView,
                                                         @Nullable Object bindingComponent) {
        // Passes the view and this layout id to ViewDataBinding.bind and casts the returned
        // binding to this class.
        return (AvLiveroomFloatGuideActionBinding)bind(bindingComponent, rootView, R.layout.av_liveroom_float_guide_action);
    }

    @Deprecated
    @NonNull
    public static AvLiveroomFloatGuideActionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and builds its binding together; root may be null,
        // in which case nothing is attached.
        return (AvLiveroomFloatGuideActionBinding)inflateInternal(inflater, R.layout.av_liveroom_float_guide_action,
        root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AvLiveroomFloatGuideActionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AvLiveroomFloatGuideActionBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the new tree detached, so it must be added
        // to a container by the caller.
        return (AvLiveroomFloatGuideActionBinding)inflateInternal(inflater, R.layout.av_liveroom_float_guide_action, null, false, bindingComponent);
    }
}
