/*
 * Data-binding variant of SFloatViewBaseView: it inflates getLayoutId through DataBindingUtil and
 * keeps the resulting binding object.
 */
package com.sysavik.module_av.mlvb.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SFloatViewBaseViewBinding<C extends LiveRoomPresenter, B extends ViewDataBinding> extends SFloatViewBaseView<C> {

    public SFloatViewBaseViewBinding(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initLayout(Context context) {
        if (getLayoutId() != 0) {
            // Runs from the super constructor; with attachToParent set to true, the root is added
            // to this view, and onInit runs even in edit mode.
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), this, true);
            onInit(context);
        }
    }

    public SFloatViewBaseViewBinding(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SFloatViewBaseViewBinding(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Must stay without an initializer: it is assigned during the super constructor, and an
     * initializer would run later and overwrite it.
     */
    public B binding;
}
