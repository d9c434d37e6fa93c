/*
 * Holds typed references to an icon ImageView and a name TextView inside one ConstraintLayout
 * root. The inflate overloads create the tree from the layout resource, add it to a parent only on
 * request, and pass the root to bind, which looks up both children by id and either builds the
 * binding or throws an exception naming the missing id.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

/**
 * UserGiftwallItemBinding 是一个具有静态方法的类，
 * 可以使用它来更轻松地访问布局中的视图。
 * <p>
 * 加速了 layout/user_giftwall_item 的视图查找
 */
public final class UserGiftwallItemBinding implements ViewBinding {
    /**
     * 此视图的根视图。
     * 除非有特殊情况，否则大多数情况都可以使用它，而不是使用特定的子视图。
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;
    /**
     *
     * <p>
     * id为icon的布局元素。
     */
    @androidx.annotation.NonNull
    public final ImageView icon;
    /**
     *
     * <p>
     * id为name的布局元素。
     */
    @androidx.annotation.NonNull
    public final TextView name;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private UserGiftwallItemBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ImageView icon,
            @androidx.annotation.NonNull TextView name
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 给定的视图中找到适合布局的特定视图。
     */
    @androidx.annotation.NonNull
    public static UserGiftwallItemBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        missingId:
        {
            // icon is looked up first, so if both views are missing the exception names icon.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(view, id);
            if (name == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException
            // after both lookups succeed.
            return new UserGiftwallItemBinding((ConstraintLayout) view, icon, name);
        }
        // Only reached via a break, where id still holds the id whose lookup returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 为给定的 {@link LayoutInflater} 扩充此类的新实例。
     */
    @androidx.annotation.NonNull
    public static UserGiftwallItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes a null parent with no attaching, so the root gets no LayoutParams.
        return inflate(inflater, null, false);
    }

    /**
     * 为给定的 {@link LayoutInflater} 扩充此类的新实例。
     *
     * @param parent       视图扩充后的可选视图要附加到的视图。
     *                     如果选择 false，则在调用方提供 LayoutParams 的情况下，仍可以在返回的视图上分析 LayoutParams。
     * @param attachToParent 是否应将 inflate 的视图添加到 parent。
     *                     如果 false，则必须给 parent 传递一个非 Null 值才能分析 LayoutParams。
     */
    @androidx.annotation.NonNull
    public static UserGiftwallItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflated without attaching; parent only shapes the LayoutParams, and when attachToParent
        // is true it must be non-null for addView below.
        View root = inflater.inflate(R.layout.user_giftwall_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
