/*
 * Binds the viewstub_float_view_preview_view layout, whose root is itself a FloatViewPreviewView,
 * so there are no child lookups. The inflate overloads create the tree unattached, add it to the
 * parent when asked and call bind, which only checks for null and casts. rootView and
 * liveRoomPreviewFloatView end up as the same object.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.module_av.mlvb.ui.floatview.FloatViewPreviewView;
import com.sysavik.showme.av.R;

public final class ViewstubFloatViewPreviewViewBinding implements ViewBinding {
    @NonNull
    private final FloatViewPreviewView rootView;

    /**
     * Refers to the same instance as rootView, because bind passes the one cast root for both
     * constructor arguments.
     */
    @NonNull
    public final FloatViewPreviewView liveRoomPreviewFloatView;

    private ViewstubFloatViewPreviewViewBinding(
        @NonNull FloatViewPreviewView rootView,
        @NonNull FloatViewPreviewView liveRoomPreviewFloatView) {
        this.rootView = rootView;
        this.liveRoomPreviewFloatView = liveRoomPreviewFloatView;
    }

    @Override
    @NonNull
    public FloatViewPreviewView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewstubFloatViewPreviewViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewstubFloatViewPreviewViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here; attaching is left to the flag check below.
        View root = inflater.inflate(R.layout.viewstub_float_view_preview_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewstubFloatViewPreviewViewBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this explicit check turns a null argument into a
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any root that is not a FloatViewPreviewView throws ClassCastException here, so this
        // binding fits only layouts whose top element is that view.
        FloatViewPreviewView view = (FloatViewPreviewView) rootView;

        return new ViewstubFloatViewPreviewViewBinding((FloatViewPreviewView) rootView, view);
    }
}
