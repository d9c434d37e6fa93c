/*
 * Variant of FloatViewBaseView that inflates its layout through data binding and exposes the
 * resulting binding object.
 */
package com.sysavik.module_av.mlvb.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FloatViewBaseViewBinding<C extends FloatViewController, B extends ViewDataBinding> extends FloatViewBaseView<C> {

    public FloatViewBaseViewBinding(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initLayout(Context context) {
        if (getLayoutId() != 0) {
            // With attachToParent set to true, the inflated root is added to this view. Unlike the
            // base class, onInit runs in edit mode too.
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), this, true);
            onInit(context);
        }
        controller = createController();
    }

    public FloatViewBaseViewBinding(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatViewBaseViewBinding(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Must stay without an initializer: it is assigned while the super constructor runs, and an
     * explicit initializer would run afterwards and overwrite it.
     */
    public B binding;
}
