/*
 * Keeps typed references to the SMS code input layout, three text views, the code button and the
 * verify button of one inflated layout, plus the root twice: once as rootView and once as
 * flLayoutUser. inflate builds the tree from the layout resource, attaches it to a parent only on
 * request, and passes the root to bind. bind casts the root, then resolves six children in a fixed
 * order and either returns a complete binding or throws an exception naming the first id it could
 * not find.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.service.verify.sms.VerificationInputLayout;
import com.sysavik.user.R;

/**
 * UserFragmentVerifySmsCodeBinding 是一个具有静态方法的类，
 * 可以使用它来更轻松地访问布局中的视图。
 * <p>
 * 加快了 layout/user_fragment_verify_sms_code 的视图查找
 */
public final class UserFragmentVerifySmsCodeBinding implements ViewBinding {
    /**
     * The same object as flLayoutUser, since bind passes the cast root for both; this is what
     * getRoot returns.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by id: bind assigns the root view itself here, so this field and getRoot
     * return the same LinearLayout.
     */
    @androidx.annotation.NonNull
    public final LinearLayout flLayoutUser;
    /**
     *
     * <p>
     * id为sms_input_layout的布局元素。
     */
    @androidx.annotation.NonNull
    public final VerificationInputLayout smsInputLayout;
    /**
     *
     * <p>
     * id为tv_input_sms_title的布局元素。
     */
    @androidx.annotation.NonNull
    public final TextView tvInputSmsTitle;
    /**
     *
     * <p>
     * id为tv_tips_phone_num的布局元素。
     */
    @androidx.annotation.NonNull
    public final TextView tvTipsPhoneNum;
    /**
     *
     * <p>
     * id为tv_verify_pwd的布局元素。
     */
    @androidx.annotation.NonNull
    public final TextView tvVerifyPwd;
    /**
     *
     * <p>
     * id为vc_get_sms_code的布局元素。
     */
    @androidx.annotation.NonNull
    public final com.sysavik.lib_showme.view.widget.VerificationCodeButton vcGetSmsCode;
    /**
     *
     * <p>
     * id为verify_button的布局元素。
     */
    @androidx.annotation.NonNull
    public final com.sysavik.lib_showme.view.widget.VerifyButton verifyButton;

    /**
     * Private, so instances come only from bind after every child view has been found non-null.
     */
    private UserFragmentVerifySmsCodeBinding(
            @androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull LinearLayout flLayoutUser,
            @androidx.annotation.NonNull VerificationInputLayout smsInputLayout,
            @androidx.annotation.NonNull TextView tvInputSmsTitle,
            @androidx.annotation.NonNull TextView tvTipsPhoneNum,
            @androidx.annotation.NonNull TextView tvVerifyPwd,
            @androidx.annotation.NonNull com.sysavik.lib_showme.view.widget.VerificationCodeButton vcGetSmsCode,
            @androidx.annotation.NonNull com.sysavik.lib_showme.view.widget.VerifyButton verifyButton
    ) {
        this.rootView = rootView;
        this.flLayoutUser = flLayoutUser;
        this.smsInputLayout = smsInputLayout;
        this.tvInputSmsTitle = tvInputSmsTitle;
        this.tvTipsPhoneNum = tvTipsPhoneNum;
        this.tvVerifyPwd = tvVerifyPwd;
        this.vcGetSmsCode = vcGetSmsCode;
        this.verifyButton = verifyButton;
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
    public static UserFragmentVerifySmsCodeBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        missingId:
        {
            // This cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException at once rather than the missing-view exception below.
            LinearLayout flLayoutUser = (LinearLayout) view;

            id = R.id.sms_input_layout;
            // findChildViewById returns null when no descendant of view has this id, and the
            // generic result throws ClassCastException if the found view is not a
            // VerificationInputLayout.
            VerificationInputLayout smsInputLayout = ViewBindings.findChildViewById(view, id);
            if (smsInputLayout == null) {
                break missingId;
            }

            id = R.id.tv_input_sms_title;
            TextView tvInputSmsTitle = ViewBindings.findChildViewById(view, id);
            if (tvInputSmsTitle == null) {
                break missingId;
            }

            id = R.id.tv_tips_phone_num;
            TextView tvTipsPhoneNum = ViewBindings.findChildViewById(view, id);
            if (tvTipsPhoneNum == null) {
                break missingId;
            }

            id = R.id.tv_verify_pwd;
            TextView tvVerifyPwd = ViewBindings.findChildViewById(view, id);
            if (tvVerifyPwd == null) {
                break missingId;
            }

            // The two buttons are resolved last, so if one of them and an earlier text view are
            // both absent the error names the text view.
            id = R.id.vc_get_sms_code;
            com.sysavik.lib_showme.view.widget.VerificationCodeButton vcGetSmsCode = ViewBindings.findChildViewById(view, id);
            if (vcGetSmsCode == null) {
                break missingId;
            }

            id = R.id.verify_button;
            com.sysavik.lib_showme.view.widget.VerifyButton verifyButton = ViewBindings.findChildViewById(view, id);
            if (verifyButton == null) {
                break missingId;
            }

            return new UserFragmentVerifySmsCodeBinding((LinearLayout) view, flLayoutUser, smsInputLayout, tvInputSmsTitle, tvTipsPhoneNum, tvVerifyPwd, vcGetSmsCode, verifyButton);
        }
        // Reached only through a break, with id still set to the lookup that failed;
        // getResourceName gives a readable resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 为给定的 {@link LayoutInflater} 扩充此类的新实例。
     */
    @androidx.annotation.NonNull
    public static UserFragmentVerifySmsCodeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent and no attaching, so layout attributes on the root are not turned into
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
    public static UserFragmentVerifySmsCodeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // attachToRoot stays false; parent only supplies LayoutParams, and adding to it is left to
        // the branch below.
        View root = inflater.inflate(R.layout.user_fragment_verify_sms_code, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        // bind gets the inflated root, not parent, so lookups stay within this layout.
        return bind(root);
    }

}
