/*
 * Holds direct references to the EditText, two text views and verify button of one inflated
 * layout, so callers skip repeated id lookups. The inflate overloads build the view tree from the
 * layout resource, optionally add it to a parent, and pass its root to bind. bind resolves each
 * child by id in a fixed order and either returns a complete binding or throws an exception naming
 * the first id it could not find.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

/**
 * UserFragmentVerifyPasswordBinding 是一个具有静态方法的类，
 * 可以使用它来更轻松地访问布局中的视图。
 * <p>
 * 加快了 layout/user_fragment_verify_password 的视图查找
 */
public final class UserFragmentVerifyPasswordBinding implements ViewBinding {
    /**
     * 此视图的根视图。
     * 除非有特殊情况，否则大多数情况都可以使用它，而不是使用特定的子视图。
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    /**
     *
     * <p>
     * id为et_old_login_password的布局元素。
     */
    @androidx.annotation.NonNull
    public final EditText etOldLoginPassword;
    /**
     *
     * <p>
     * id为tv_tips_verify_login_password的布局元素。
     */
    @androidx.annotation.NonNull
    public final TextView tvTipsVerifyLoginPassword;
    /**
     *
     * <p>
     * id为tv_verify_login_password_title的布局元素。
     */
    @androidx.annotation.NonNull
    public final TextView tvVerifyLoginPasswordTitle;
    /**
     *
     * <p>
     * id为verify_button的布局元素。
     */
    @androidx.annotation.NonNull
    public final com.sysavik.lib_showme.view.widget.VerifyButton verifyButton;

    private UserFragmentVerifyPasswordBinding(
            @androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull EditText etOldLoginPassword,
            @androidx.annotation.NonNull TextView tvTipsVerifyLoginPassword,
            @androidx.annotation.NonNull TextView tvVerifyLoginPasswordTitle,
            @androidx.annotation.NonNull com.sysavik.lib_showme.view.widget.VerifyButton verifyButton
    ) {
        this.rootView = rootView;
        this.etOldLoginPassword = etOldLoginPassword;
        this.tvTipsVerifyLoginPassword = tvTipsVerifyLoginPassword;
        this.tvVerifyLoginPasswordTitle = tvVerifyLoginPasswordTitle;
        this.verifyButton = verifyButton;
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
    public static UserFragmentVerifyPasswordBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        // The labeled block lets any failed lookup break straight to the error path while id still
        // holds the failing identifier; the return inside the block runs only when all four views
        // were found.
        missingId:
        {
            id = R.id.et_old_login_password;
            // findChildViewById searches the descendants of view and returns null when none
            // carries this id; a view of another type with this id throws ClassCastException at
            // this assignment.
            EditText etOldLoginPassword = ViewBindings.findChildViewById(view, id);
            if (etOldLoginPassword == null) {
                break missingId;
            }

            id = R.id.tv_tips_verify_login_password;
            TextView tvTipsVerifyLoginPassword = ViewBindings.findChildViewById(view, id);
            if (tvTipsVerifyLoginPassword == null) {
                break missingId;
            }

            id = R.id.tv_verify_login_password_title;
            TextView tvVerifyLoginPasswordTitle = ViewBindings.findChildViewById(view, id);
            if (tvVerifyLoginPasswordTitle == null) {
                break missingId;
            }

            id = R.id.verify_button;
            com.sysavik.lib_showme.view.widget.VerifyButton verifyButton = ViewBindings.findChildViewById(view, id);
            if (verifyButton == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, otherwise this cast throws
            // ClassCastException even though every child was found.
            return new UserFragmentVerifyPasswordBinding((LinearLayout) view, etOldLoginPassword, tvTipsVerifyLoginPassword, tvVerifyLoginPasswordTitle, verifyButton);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the missing view, for example et_old_login_password if the first lookup failed.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 为给定的 {@link LayoutInflater} 扩充此类的新实例。
     */
    @androidx.annotation.NonNull
    public static UserFragmentVerifyPasswordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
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
    public static UserFragmentVerifyPasswordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // attachToRoot is always false; parent is still passed so the root's layout attributes
        // become LayoutParams suited to that parent, and attaching happens separately below.
        View root = inflater.inflate(R.layout.user_fragment_verify_password, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
