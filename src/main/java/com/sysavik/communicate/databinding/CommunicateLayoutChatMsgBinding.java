/*
 * Binds the views of the chat message list item layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate methods end in bind, and a caller can also pass an
 * already inflated view straight to bind. bind casts the root to ConstraintLayout and looks up
 * five children by id. An instance exists only when every lookup succeeds; otherwise bind throws a
 * NullPointerException that names the first missing id.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.communicate.R;

/**
 * Function: 消息列表每项
 */
public final class CommunicateLayoutChatMsgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView: bind casts the root into this field rather than finding it by
     * id.
     */
    @NonNull
    public final ConstraintLayout chatArea;

    @NonNull
    public final TextView chatDate;

    @NonNull
    public final ImageView chatIcon;

    @NonNull
    public final TextView chatMsgRedPoint;

    @NonNull
    public final TextView chatNickName;

    @NonNull
    public final TextView chatTabTitle;

    private CommunicateLayoutChatMsgBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout chatArea, @NonNull TextView chatDate,
            @NonNull ImageView chatIcon, @NonNull TextView chatMsgRedPoint,
            @NonNull TextView chatNickName, @NonNull TextView chatTabTitle) {
        this.rootView = rootView;
        this.chatArea = chatArea;
        this.chatDate = chatDate;
        this.chatIcon = chatIcon;
        this.chatMsgRedPoint = chatMsgRedPoint;
        this.chatNickName = chatNickName;
        this.chatTabTitle = chatTabTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunicateLayoutChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no parent to build the root's layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunicateLayoutChatMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the root still gets layout params
        // suited to the parent without being attached. Attaching is done separately so that bind
        // runs on the root in both cases. If attachToParent is true, parent must be non-null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.communicate_layout_chat_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunicateLayoutChatMsgBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching. A break therefore leaves id at the first view
        // that was not found. For example, a layout without chat_icon breaks there with id equal
        // to R.id.chat_icon.
        missingId: {
            ConstraintLayout chatArea = (ConstraintLayout) rootView;

            id = R.id.chat_date;
            TextView chatDate = ViewBindings.findChildViewById(rootView, id);
            if (chatDate == null) {
                break missingId;
            }

            id = R.id.chat_icon;
            ImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
            if (chatIcon == null) {
                break missingId;
            }

            id = R.id.chat_msg_red_point;
            TextView chatMsgRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (chatMsgRedPoint == null) {
                break missingId;
            }

            id = R.id.chat_nick_name;
            TextView chatNickName = ViewBindings.findChildViewById(rootView, id);
            if (chatNickName == null) {
                break missingId;
            }

            id = R.id.chat_tab_title;
            TextView chatTabTitle = ViewBindings.findChildViewById(rootView, id);
            if (chatTabTitle == null) {
                break missingId;
            }

            return new CommunicateLayoutChatMsgBinding((ConstraintLayout) rootView, chatArea,
                    chatDate, chatIcon, chatMsgRedPoint, chatNickName, chatTabTitle);
        }
        // Turns the failing int id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
