/*
 * Binds FilterDialog's mRecyclerView to the required R.id.recyclerView view found in the source
 * view. unbind clears that field and may run only once: a second call throws because target has
 * already been nulled.
 */
package com.sysavik.module_av.shortvideo.videorecord.edit.fillter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sysavik.showme.av.R;

import butterknife.internal.Utils;

public class FilterDialog_ViewBinding implements Unbinder {
    private FilterDialog target;

    @UiThread
    public FilterDialog_ViewBinding(FilterDialog target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
