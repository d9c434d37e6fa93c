/*
 * Holds typed references to six children of one LinearLayout root: a BackgroundView, an ImageView,
 * two plain Views and two TextViews. inflate builds the tree from the layout resource, attaches it
 * to a parent only when asked, and passes the root to bind. bind looks the six ids up in a fixed
 * order and either builds the binding with all of them or throws an exception naming the first id
 * it could not find.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.user.R;

/**
 * UserItemBlockBinding 是一个具有静态方法的类，
 * 可以使用它来更轻松地访问布局中的视图。
 * <p>
 * 加速了 layout/user_item_block 的视图查找
 */
public final class UserItemBlockBinding implements ViewBinding {
    /**
     * Set from the view given to bind, cast to LinearLayout; every child field lies beneath it.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    /**
     *
     * <p>
     * id为bgv_remove的布局元素。
     */
    @androidx.annotation.NonNull
    public final BackgroundView bgvRemove;
    /**
     *
     * <p>
     * id为iv_avatar的布局元素。
     */
    @androidx.annotation.NonNull
    public final ImageView ivAvatar;
    /**
     *
     * <p>
     * id为top_line的布局元素。
     */
    @androidx.annotation.NonNull
    public final View topLine;
    /**
     *
     * <p>
     * id为top_line_crude的布局元素。
     */
    @androidx.annotation.NonNull
    public final View topLineCrude;
    /**
     *
     * <p>
     * id为tv_streamer_id的布局元素。
     */
    @androidx.annotation.NonNull
    public final TextView tvStreamerId;
    /**
     *
     * <p>
     * id为tv_streamer_nickname的布局元素。
     */
    @androidx.annotation.NonNull
    public final TextView tvStreamerNickname;

    /**
     * Private so that callers go through bind, which never passes a null view.
     */
    private UserItemBlockBinding(
            @androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull BackgroundView bgvRemove,
            @androidx.annotation.NonNull ImageView ivAvatar,
            @androidx.annotation.NonNull View topLine,
            @androidx.annotation.NonNull View topLineCrude,
            @androidx.annotation.NonNull TextView tvStreamerId,
            @androidx.annotation.NonNull TextView tvStreamerNickname
    ) {
        this.rootView = rootView;
        this.bgvRemove = bgvRemove;
        this.ivAvatar = ivAvatar;
        this.topLine = topLine;
        this.topLineCrude = topLineCrude;
        this.tvStreamerId = tvStreamerId;
        this.tvStreamerNickname = tvStreamerNickname;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 给定视图中找到适合布局的特定视图。
     */
    @androidx.annotation.NonNull
    public static UserItemBlockBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        // Breaking out of this block skips the constructor call and leaves id at the lookup that
        // failed, which the code after the block reports.
        missingId:
        {
            id = R.id.bgv_remove;
            BackgroundView bgvRemove = ViewBindings.findChildViewById(view, id);
            if (bgvRemove == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(view, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.top_line;
            // Typed only as View, so any widget type carrying top_line satisfies this lookup; only
            // its absence fails.
            View topLine = ViewBindings.findChildViewById(view, id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.top_line_crude;
            View topLineCrude = ViewBindings.findChildViewById(view, id);
            if (topLineCrude == null) {
                break missingId;
            }

            id = R.id.tv_streamer_id;
            TextView tvStreamerId = ViewBindings.findChildViewById(view, id);
            if (tvStreamerId == null) {
                break missingId;
            }

            id = R.id.tv_streamer_nickname;
            TextView tvStreamerNickname = ViewBindings.findChildViewById(view, id);
            if (tvStreamerNickname == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast still throws
            // ClassCastException if the root is not a LinearLayout.
            return new UserItemBlockBinding((LinearLayout) view, bgvRemove, ivAvatar, topLine, topLineCrude, tvStreamerId, tvStreamerNickname);
        }
        // getResourceName converts the failing id into its full resource name, for example naming
        // bgv_remove when the first lookup returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 为给定的 {@link LayoutInflater} 扩充此类的新实例。
     */
    @androidx.annotation.NonNull
    public static UserItemBlockBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the root's layout attributes produce no
        // LayoutParams.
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
    public static UserItemBlockBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot is always false here; parent, if given, only supplies LayoutParams, and
        // attaching is done by the branch below.
        View root = inflater.inflate(R.layout.user_item_block, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        // The inflated root is bound rather than parent, keeping lookups inside this layout.
        return bind(root);
    }

}
