/*
 * Binds the views of the system message list item to typed fields, with a SwipeMenuLayout as the
 * root. The inflate methods inflate the layout and pass the root to bind, and callers may also
 * call bind on a view they inflated themselves. bind finds the delete button, the content row and
 * three text views by id and takes the swipe layout from the root itself. If any lookup comes back
 * null, a NullPointerException naming that id is thrown, so every field of an instance is set.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.communicate.R;
import com.sysavik.lib_common.view.widget.SwipeMenuLayout;

/**
 * Function: 系统消息列表 item binding
 */
public final class CommunicateLayoutSystemMsgBinding implements ViewBinding {
    @NonNull
    private final SwipeMenuLayout rootView;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final SwipeMenuLayout swipeLayout;

    @NonNull
    public final TextView tvSystemMsgTitle;

    @NonNull
    public final TextView tvSystemRedTips;

    @NonNull
    public final TextView tvTime;

    private CommunicateLayoutSystemMsgBinding(@NonNull SwipeMenuLayout rootView,
            @NonNull Button btnDelete, @NonNull LinearLayout content,
            @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvSystemMsgTitle,
            @NonNull TextView tvSystemRedTips, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.content = content;
        this.swipeLayout = swipeLayout;
        this.tvSystemMsgTitle = tvSystemMsgTitle;
        this.tvSystemRedTips = tvSystemRedTips;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunicateLayoutSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunicateLayoutSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens below only when asked, and
        // that requires a non-null parent.
        View root = inflater.inflate(R.layout.communicate_layout_system_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunicateLayoutSystemMsgBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, and id always holds the id being searched. When several
        // views are missing, only the first one in this order (btn_delete, content, then the text
        // views) is reported.
        missingId: {
            id = R.id.btn_delete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // No id lookup happens here, because the root is the swipe layout. swipeLayout and
            // getRoot() therefore return the same view, and a root of any other type fails this
            // cast with a ClassCastException.
            SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

            id = R.id.tv_system_msg_title;
            TextView tvSystemMsgTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSystemMsgTitle == null) {
                break missingId;
            }

            id = R.id.tv_system_red_tips;
            TextView tvSystemRedTips = ViewBindings.findChildViewById(rootView, id);
            if (tvSystemRedTips == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new CommunicateLayoutSystemMsgBinding((SwipeMenuLayout) rootView, btnDelete,
                    content, swipeLayout, tvSystemMsgTitle, tvSystemRedTips, tvTime);
        }
        // Reached only through a break, so id names the view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
