/*
 * Binds the chat menu popup layout to typed fields: a triangle image and the linear layout that
 * holds the menu. The inflate overloads inflate the layout and hand its root to bind, and bind
 * checks both children by id. A missing child makes bind throw a NullPointerException naming its
 * id, and a root that is not a ConstraintLayout fails the cast.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.communicate.R;

/**
 * Function: 消息菜单 binding
 */
public final class CommunicatePopupChatMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTriangle;

    @NonNull
    public final LinearLayout llChatMenu;

    private CommunicatePopupChatMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivTriangle, @NonNull LinearLayout llChatMenu) {
        this.rootView = rootView;
        this.ivTriangle = ivTriangle;
        this.llChatMenu = llChatMenu;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunicatePopupChatMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunicatePopupChatMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here even when attachToParent is true, so the parent only shapes the
        // layout params. An attach request then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.communicate_popup_chat_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunicatePopupChatMenuBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves the id of the child that was not found.
        // If iv_triangle is missing, ll_chat_menu is never searched.
        missingId: {
            id = R.id.iv_triangle;
            ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
            if (ivTriangle == null) {
                break missingId;
            }

            id = R.id.ll_chat_menu;
            LinearLayout llChatMenu = ViewBindings.findChildViewById(rootView, id);
            if (llChatMenu == null) {
                break missingId;
            }

            return new CommunicatePopupChatMenuBinding((ConstraintLayout) rootView, ivTriangle,
                    llChatMenu);
        }
        // Reports the missing id by resource name rather than as a raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
