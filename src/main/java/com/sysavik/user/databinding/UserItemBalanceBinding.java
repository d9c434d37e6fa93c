/*
 * Gives typed access to the four text views tv_amount, tv_date, tv_time and tv_uses under one
 * LinearLayout root. inflate builds the tree from the layout resource, attaches it to a parent
 * only when asked, and passes the root to bind, which finds the children by id in that order and
 * returns a binding or throws an exception naming the first missing id.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

/**
 * UserItemBalanceBinding 是一个具有静态方法的类，
 * 可以使用它来更轻松地访问布局中的视图。
 * <p>
 * 加速了 layout/user_item_balance 的视图查找
 */
public final class UserItemBalanceBinding implements ViewBinding {
    /**
     * 此视图的根视图。
     * 除非有特殊情况，否则大多数情况都可以使用它，而不是使用特定的子视图。
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    /**
     *
     * <p>
     * id为tv_amount的布局元素。
     */
    @androidx.annotation.NonNull
    public final TextView tvAmount;
    /**
     *
     * <p>
     * id为tv_date的布局元素。
     */
    @androidx.annotation.NonNull
    public final TextView tvDate;
    /**
     *
     * <p>
     * id为tv_time的布局元素。
     */
    @androidx.annotation.NonNull
    public final TextView tvTime;
    /**
     *
     * <p>
     * id为tv_uses的布局元素。
     */
    @androidx.annotation.NonNull
    public final TextView tvUses;

    /**
     * Private, so every instance comes from bind with all four views already checked non-null.
     */
    private UserItemBalanceBinding(
            @androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull TextView tvAmount,
            @androidx.annotation.NonNull TextView tvDate,
            @androidx.annotation.NonNull TextView tvTime,
            @androidx.annotation.NonNull TextView tvUses
    ) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
        this.tvUses = tvUses;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 给定的视图中找到适合布局的特定视图。
     */
    @androidx.annotation.NonNull
    public static UserItemBalanceBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        // A break anywhere in this block skips the return and lands on the error path with id set
        // to the failing lookup.
        missingId:
        {
            id = R.id.tv_amount;
            // Null means no descendant of view carries this id; a view of a different type with it
            // throws ClassCastException on assignment.
            TextView tvAmount = ViewBindings.findChildViewById(view, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(view, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(view, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_uses;
            TextView tvUses = ViewBindings.findChildViewById(view, id);
            if (tvUses == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, or this cast throws ClassCastException.
            return new UserItemBalanceBinding((LinearLayout) view, tvAmount, tvDate, tvTime, tvUses);
        }
        // getResourceName resolves the id to its full resource name for a readable message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
    * 為給定的 {@link LayoutInflater} 膨脹這個類的新實例。
    */
    @androidx.annotation.NonNull
    public static UserItemBalanceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root is neither attached
        // nor given LayoutParams.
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
    public static UserItemBalanceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot is fixed at false; parent, when given, only supplies LayoutParams.
        View root = inflater.inflate(R.layout.user_item_balance, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null; otherwise this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

}
