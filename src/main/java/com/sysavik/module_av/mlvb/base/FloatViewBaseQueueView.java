/*
 * Base view for queue-driven overlays. It pairs with a FloatViewQueueController over the same item
 * type T, which calls showItem for each item it shows.
 */
package com.sysavik.module_av.mlvb.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FloatViewBaseQueueView<T, C extends FloatViewQueueController<T, ?>> extends FloatViewBaseView<C> {
    public FloatViewBaseQueueView(@NonNull Context context) {
        super(context);
    }

    public FloatViewBaseQueueView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatViewBaseQueueView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Called under the controller's lock, from enqueue when the controller is idle and from
     * playNext for each queued item.
     */
    public abstract void showItem(T t);
}
