/*
 * ButterKnife binding that looks up the grid's RecyclerView in the given root and stores it in the
 * activity's mRecyclerView. Binding fails if the view is missing or of another type. unbind clears
 * that field and the link to the activity.
 */
package com.sysavik.module_av.shortvideo.videorecord.edit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavik.showme.av.R;

public class VideoChooseActivity_ViewBinding implements Unbinder {
    private VideoChooseActivity activity;

    @UiThread
    public VideoChooseActivity_ViewBinding(VideoChooseActivity target, View source) {
        this.activity = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoChooseActivity activity = this.activity;
        // Unbinding works only once: the first call nulls the activity reference, so any later
        // call reaches the exception below.
        if (activity != null) {
            this.activity = null;
            activity.mRecyclerView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
