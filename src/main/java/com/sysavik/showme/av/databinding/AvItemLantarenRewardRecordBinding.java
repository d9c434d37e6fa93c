/*
 * Wraps one inflated reward-record item, a ConstraintLayout whose nine child views are found once
 * and kept in final fields so callers do not search for them again. Both inflate overloads end in
 * bind. bind walks the required ids in a fixed order and either builds the binding or throws for
 * the first id it cannot find. The returned object only keeps references: it holds no other state
 * and does not read or change what the views show.
 */
package com.sysavik.showme.av.databinding;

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

import com.sysavik.showme.av.R;

/**
 * Binds the nine required child views of av_item_lantaren_reward_record; every field is non-null
 * once bind returns.
 */
public final class AvItemLantarenRewardRecordBinding implements ViewBinding {
    /**
     * This is the same object that bind received, after a cast; getRoot hands it back so callers
     * can add it to a list or another container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView giftAward;

    @NonNull
    public final TextView giftAwardTitle;

    @NonNull
    public final TextView giftCount;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final TextView giftName;

    @NonNull
    public final ImageView head;

    @NonNull
    public final TextView receiverNicknames;

    @NonNull
    public final TextView senderNickname;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for
     * null.
     */
    private AvItemLantarenRewardRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView date, @NonNull TextView giftAward,
            @NonNull TextView giftAwardTitle, @NonNull TextView giftCount,
            @NonNull ImageView giftIcon, @NonNull TextView giftName, @NonNull ImageView head,
            @NonNull TextView receiverNicknames, @NonNull TextView senderNickname) {
        this.rootView = rootView;
        this.date = date;
        this.giftAward = giftAward;
        this.giftAwardTitle = giftAwardTitle;
        this.giftCount = giftCount;
        this.giftIcon = giftIcon;
        this.giftName = giftName;
        this.head = head;
        this.receiverNicknames = receiverNicknames;
        this.senderNickname = senderNickname;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvItemLantarenRewardRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvItemLantarenRewardRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, so the parent only supplies layout parameters.
        // The root is attached separately by addView, which means bind receives the inflated root
        // and not the parent. With attachToParent true and a null parent, the addView call throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.av_item_lantaren_reward_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvItemLantarenRewardRecordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.date;
            // Lookups run in field order. If more than one view is missing, for example both
            // gift_award and head, the exception names gift_award, because it is checked second
            // and the search stops there.
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.gift_award;
            TextView giftAward = ViewBindings.findChildViewById(rootView, id);
            if (giftAward == null) {
                break missingId;
            }

            id = R.id.gift_award_title;
            TextView giftAwardTitle = ViewBindings.findChildViewById(rootView, id);
            if (giftAwardTitle == null) {
                break missingId;
            }

            id = R.id.gift_count;
            TextView giftCount = ViewBindings.findChildViewById(rootView, id);
            if (giftCount == null) {
                break missingId;
            }

            id = R.id.gift_icon;
            ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
            if (giftIcon == null) {
                break missingId;
            }

            id = R.id.gift_name;
            TextView giftName = ViewBindings.findChildViewById(rootView, id);
            if (giftName == null) {
                break missingId;
            }

            id = R.id.head;
            ImageView head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.receiver_nicknames;
            TextView receiverNicknames = ViewBindings.findChildViewById(rootView, id);
            if (receiverNicknames == null) {
                break missingId;
            }

            id = R.id.sender_nickname;
            TextView senderNickname = ViewBindings.findChildViewById(rootView, id);
            if (senderNickname == null) {
                break missingId;
            }

            // The ConstraintLayout cast is reached only after all nine lookups succeed, so a root
            // of another type fails with ClassCastException instead of the missing-view error.
            return new AvItemLantarenRewardRecordBinding((ConstraintLayout) rootView, date,
                    giftAward, giftAwardTitle, giftCount, giftIcon, giftName, head,
                    receiverNicknames, senderNickname);
        }
        // Turns the numeric id left by the break into its resource name, so the message says which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
