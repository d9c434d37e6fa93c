/*
 * Binds the notification settings layout, whose root is a ScrollView, to seven ItemLayout rows
 * held in final fields. inflate builds the tree from the layout resource, adds it to the parent
 * only when asked, and hands the root to bind. bind searches the tree for each row in declaration
 * order and either throws a NullPointerException naming the first ID it cannot find or returns a
 * fully filled instance. No row is optional: a layout missing any of them cannot be bound at all.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.ItemLayout;
import com.sysavik.user.R;

/**
 * 消息通知管理
 */
public final class UserActivityNotifycationManagerBinding implements ViewBinding {
    /**
     * Root returned by getRoot; a ScrollView, so the rows below it scroll together.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Required like the other rows; bind fails if the layout has no view with this ID.
     */
    @NonNull
    public final ItemLayout layoutAcceptNotify;

    /**
     * 评论我的
     */
    @NonNull
    public final ItemLayout layoutComments;

    /**
     * 关注我的
     */
    @NonNull
    public final ItemLayout layoutFollow;

    /**
     * 我关注的直播
     */
    @NonNull
    public final ItemLayout layoutFollowLive;

    /**
     * 我关注的短视频
     */
    @NonNull
    public final ItemLayout layoutFollowVideo;

    /**
     * 赞过我的
     */
    @NonNull
    public final ItemLayout layoutPraise;

    /**
     * 私信
     */
    @NonNull
    public final ItemLayout layoutPrivateChat;

    /**
     * Private so that instances exist only after bind has found all seven rows.
     */
    private UserActivityNotifycationManagerBinding(@NonNull ScrollView rootView,
                                                   @NonNull ItemLayout layoutAcceptNotify, @NonNull ItemLayout layoutComments,
                                                   @NonNull ItemLayout layoutFollow, @NonNull ItemLayout layoutFollowLive,
                                                   @NonNull ItemLayout layoutFollowVideo, @NonNull ItemLayout layoutPraise,
                                                   @NonNull ItemLayout layoutPrivateChat) {
        this.rootView = rootView;
        this.layoutAcceptNotify = layoutAcceptNotify;
        this.layoutComments = layoutComments;
        this.layoutFollow = layoutFollow;
        this.layoutFollowLive = layoutFollowLive;
        this.layoutFollowVideo = layoutFollowVideo;
        this.layoutPraise = layoutPraise;
        this.layoutPrivateChat = layoutPrivateChat;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attachment, so the root is left for the caller to insert.
     */
    @NonNull
    public static UserActivityNotifycationManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityNotifycationManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the ScrollView root rather than the parent; the parent, if
        // any, only shapes the root's layout params.
        View root = inflater.inflate(R.layout.user_activity_notifycation_manager, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityNotifycationManagerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup writes its ID to id first, so a break leaves id on the first row not found;
        // reordering the lookups changes which missing row is named.
        missingId:
        {
            id = R.id.layout_accept_notify;
            ItemLayout layoutAcceptNotify = ViewBindings.findChildViewById(rootView, id);
            if (layoutAcceptNotify == null) {
                break missingId;
            }

            id = R.id.layout_comments;
            ItemLayout layoutComments = ViewBindings.findChildViewById(rootView, id);
            if (layoutComments == null) {
                break missingId;
            }

            id = R.id.layout_follow;
            ItemLayout layoutFollow = ViewBindings.findChildViewById(rootView, id);
            if (layoutFollow == null) {
                break missingId;
            }

            id = R.id.layout_follow_live;
            ItemLayout layoutFollowLive = ViewBindings.findChildViewById(rootView, id);
            if (layoutFollowLive == null) {
                break missingId;
            }

            id = R.id.layout_follow_video;
            ItemLayout layoutFollowVideo = ViewBindings.findChildViewById(rootView, id);
            if (layoutFollowVideo == null) {
                break missingId;
            }

            id = R.id.layout_praise;
            ItemLayout layoutPraise = ViewBindings.findChildViewById(rootView, id);
            if (layoutPraise == null) {
                break missingId;
            }

            id = R.id.layout_private_chat;
            ItemLayout layoutPrivateChat = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrivateChat == null) {
                break missingId;
            }

            // Cast done last, after every row was found; a root that is not a ScrollView throws
            // ClassCastException here.
            return new UserActivityNotifycationManagerBinding((ScrollView) rootView,
                    layoutAcceptNotify, layoutComments, layoutFollow, layoutFollowLive,
                    layoutFollowVideo, layoutPraise, layoutPrivateChat);
        }
        // Converts the failing ID into its resource name so the thrown message points at the
        // missing row, for example the layout_praise entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
