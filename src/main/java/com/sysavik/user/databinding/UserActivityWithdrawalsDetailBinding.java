/*
 * Holds typed references to the views of the user_activity_withdrawals_detail layout, so callers
 * can read and change them without repeated id lookups. Either inflate method builds the layout
 * and hands its root to bind. bind can also be called on a view inflated elsewhere. It resolves
 * each required child by id and passes them all to the private constructor. A lookup that finds
 * nothing stops binding with a NullPointerException naming the missing id, so an instance exists
 * only when every child was found.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.ItemLayout;
import com.sysavik.user.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the view tree
 * it was made from; binding another tree means calling bind again.
 */
public final class UserActivityWithdrawalsDetailBinding implements ViewBinding {
    /**
     * Root of the bound tree, reachable from outside only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Same object as rootView: bind fills it by casting the root rather than by an id lookup, so
     * it can never be the missing view.
     */
    @NonNull
    public final LinearLayout flLayoutLiveRecord;

    @NonNull
    public final ImageView ivSuccessfulWithdrawals;

    @NonNull
    public final ImageView ivToBeAudited;

    @NonNull
    public final ImageView ivToBePaid;

    /**
     * Six ItemLayout fields from the shared widget library follow; bind requires each of their ids
     * to be present and of that class or a subclass.
     */
    @NonNull
    public final ItemLayout layoutAmountOfPenalty;

    @NonNull
    public final ItemLayout layoutApplicationForOddNumbers;

    @NonNull
    public final ItemLayout layoutApplicationTime;

    @NonNull
    public final ItemLayout layoutPaymentTime;

    @NonNull
    public final ItemLayout layoutPresentationOfStarCoins;

    @NonNull
    public final ItemLayout layoutViolationTimes;

    /**
     * llyNormal and llyUnNormal are both required by bind even though they are separate
     * containers; which of them is visible is left to the caller.
     */
    @NonNull
    public final LinearLayout llyNormal;

    @NonNull
    public final LinearLayout llyUnNormal;

    @NonNull
    public final RelativeLayout rlyError;

    @NonNull
    public final RelativeLayout rlySuccessfulWithdrawals;

    @NonNull
    public final RelativeLayout rlyToBeAudited;

    @NonNull
    public final RelativeLayout rlyToBePaid;

    /**
     * These four fields are typed only as View, so bind accepts a view of any class under their
     * ids, unlike the typed fields where a mismatched class fails the cast.
     */
    @NonNull
    public final View toBeAuditedRight;

    @NonNull
    public final View toBePaidLeft;

    @NonNull
    public final View toBePaidRight;

    @NonNull
    public final View toSuccessfulWithdrawalsLeft;

    @NonNull
    public final TextView tvErrorReason;

    @NonNull
    public final TextView tvErrorTitle;

    @NonNull
    public final TextView tvSuccessfulWithdrawals;

    @NonNull
    public final TextView tvToBeAudited;

    @NonNull
    public final TextView tvToBePaid;

    /**
     * Private, so bind is the only way to create an instance and every field is non-null; the
     * parameter order must match the call at the end of bind, where flLayoutLiveRecord follows
     * rootView even though both are the same view.
     */
    private UserActivityWithdrawalsDetailBinding(@NonNull LinearLayout rootView,
                                                 @NonNull LinearLayout flLayoutLiveRecord, @NonNull ImageView ivSuccessfulWithdrawals,
                                                 @NonNull ImageView ivToBeAudited, @NonNull ImageView ivToBePaid,
                                                 @NonNull ItemLayout layoutAmountOfPenalty,
                                                 @NonNull ItemLayout layoutApplicationForOddNumbers,
                                                 @NonNull ItemLayout layoutApplicationTime, @NonNull ItemLayout layoutPaymentTime,
                                                 @NonNull ItemLayout layoutPresentationOfStarCoins,
                                                 @NonNull ItemLayout layoutViolationTimes, @NonNull LinearLayout llyNormal,
                                                 @NonNull LinearLayout llyUnNormal, @NonNull RelativeLayout rlyError,
                                                 @NonNull RelativeLayout rlySuccessfulWithdrawals,
                                                 @NonNull RelativeLayout rlyToBeAudited, @NonNull RelativeLayout rlyToBePaid,
                                                 @NonNull View toBeAuditedRight, @NonNull View toBePaidLeft,
                                                 @NonNull View toBePaidRight, @NonNull View toSuccessfulWithdrawalsLeft,
                                                 @NonNull TextView tvErrorReason, @NonNull TextView tvErrorTitle,
                                                 @NonNull TextView tvSuccessfulWithdrawals, @NonNull TextView tvToBeAudited,
                                                 @NonNull TextView tvToBePaid) {
        this.rootView = rootView;
        this.flLayoutLiveRecord = flLayoutLiveRecord;
        this.ivSuccessfulWithdrawals = ivSuccessfulWithdrawals;
        this.ivToBeAudited = ivToBeAudited;
        this.ivToBePaid = ivToBePaid;
        this.layoutAmountOfPenalty = layoutAmountOfPenalty;
        this.layoutApplicationForOddNumbers = layoutApplicationForOddNumbers;
        this.layoutApplicationTime = layoutApplicationTime;
        this.layoutPaymentTime = layoutPaymentTime;
        this.layoutPresentationOfStarCoins = layoutPresentationOfStarCoins;
        this.layoutViolationTimes = layoutViolationTimes;
        this.llyNormal = llyNormal;
        this.llyUnNormal = llyUnNormal;
        this.rlyError = rlyError;
        this.rlySuccessfulWithdrawals = rlySuccessfulWithdrawals;
        this.rlyToBeAudited = rlyToBeAudited;
        this.rlyToBePaid = rlyToBePaid;
        this.toBeAuditedRight = toBeAuditedRight;
        this.toBePaidLeft = toBePaidLeft;
        this.toBePaidRight = toBePaidRight;
        this.toSuccessfulWithdrawalsLeft = toSuccessfulWithdrawalsLeft;
        this.tvErrorReason = tvErrorReason;
        this.tvErrorTitle = tvErrorTitle;
        this.tvSuccessfulWithdrawals = tvSuccessfulWithdrawals;
        this.tvToBeAudited = tvToBeAudited;
        this.tvToBePaid = tvToBePaid;
    }

    /**
     * Returns the root narrowed to LinearLayout, which the ViewBinding interface allows as a
     * covariant return type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no container supplies layout params for the root and nothing is
     * attached.
     */
    @NonNull
    public static UserActivityWithdrawalsDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only to build the root's layout params; attachment happens
     * separately afterward, so a true attachToParent needs a non-null parent for addView.
     */
    @NonNull
    public static UserActivityWithdrawalsDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root rather than parent,
        // so bind always receives the root view.
        View root = inflater.inflate(R.layout.user_activity_withdrawals_detail, parent, false);
        if (attachToParent) {
            // Adding the view here has the same effect as letting the inflater attach it, but
            // keeps root pointing at the layout root.
            parent.addView(root);
        }
        // bind runs after addView, so if an id is missing the exception is thrown with root
        // already added to parent.
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout whose descendants carry every id below; a root of another
     * class fails the first cast with ClassCastException before any lookup.
     */
    @NonNull
    public static UserActivityWithdrawalsDetailBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below, and only a full
        // pass reaches the return inside it. Lookups run in field order, so when both
        // iv_successful_withdrawals and tv_to_be_paid are absent, iv_successful_withdrawals is the
        // one reported.
        missingId:
        {
            // The root itself serves as flLayoutLiveRecord, so this field and getRoot return the
            // same object.
            LinearLayout flLayoutLiveRecord = (LinearLayout) rootView;

            id = R.id.iv_successful_withdrawals;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment; a view with this id but of another class throws ClassCastException
            // instead of breaking out.
            ImageView ivSuccessfulWithdrawals = ViewBindings.findChildViewById(rootView, id);
            if (ivSuccessfulWithdrawals == null) {
                break missingId;
            }

            id = R.id.iv_to_be_audited;
            ImageView ivToBeAudited = ViewBindings.findChildViewById(rootView, id);
            if (ivToBeAudited == null) {
                break missingId;
            }

            id = R.id.iv_to_be_paid;
            ImageView ivToBePaid = ViewBindings.findChildViewById(rootView, id);
            if (ivToBePaid == null) {
                break missingId;
            }

            id = R.id.layout_amount_of_penalty;
            ItemLayout layoutAmountOfPenalty = ViewBindings.findChildViewById(rootView, id);
            if (layoutAmountOfPenalty == null) {
                break missingId;
            }

            id = R.id.layout_application_for_odd_numbers;
            ItemLayout layoutApplicationForOddNumbers = ViewBindings.findChildViewById(rootView, id);
            if (layoutApplicationForOddNumbers == null) {
                break missingId;
            }

            id = R.id.layout_application_time;
            ItemLayout layoutApplicationTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutApplicationTime == null) {
                break missingId;
            }

            id = R.id.layout_payment_time;
            ItemLayout layoutPaymentTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutPaymentTime == null) {
                break missingId;
            }

            id = R.id.layout_presentation_of_star_coins;
            ItemLayout layoutPresentationOfStarCoins = ViewBindings.findChildViewById(rootView, id);
            if (layoutPresentationOfStarCoins == null) {
                break missingId;
            }

            id = R.id.layout_violation_times;
            ItemLayout layoutViolationTimes = ViewBindings.findChildViewById(rootView, id);
            if (layoutViolationTimes == null) {
                break missingId;
            }

            id = R.id.lly_normal;
            LinearLayout llyNormal = ViewBindings.findChildViewById(rootView, id);
            if (llyNormal == null) {
                break missingId;
            }

            id = R.id.lly_un_normal;
            LinearLayout llyUnNormal = ViewBindings.findChildViewById(rootView, id);
            if (llyUnNormal == null) {
                break missingId;
            }

            id = R.id.rly_error;
            RelativeLayout rlyError = ViewBindings.findChildViewById(rootView, id);
            if (rlyError == null) {
                break missingId;
            }

            id = R.id.rly_successful_withdrawals;
            RelativeLayout rlySuccessfulWithdrawals = ViewBindings.findChildViewById(rootView, id);
            if (rlySuccessfulWithdrawals == null) {
                break missingId;
            }

            id = R.id.rly_to_be_audited;
            RelativeLayout rlyToBeAudited = ViewBindings.findChildViewById(rootView, id);
            if (rlyToBeAudited == null) {
                break missingId;
            }

            id = R.id.rly_to_be_paid;
            RelativeLayout rlyToBePaid = ViewBindings.findChildViewById(rootView, id);
            if (rlyToBePaid == null) {
                break missingId;
            }

            id = R.id.to_be_audited_right;
            View toBeAuditedRight = ViewBindings.findChildViewById(rootView, id);
            if (toBeAuditedRight == null) {
                break missingId;
            }

            id = R.id.to_be_paid_left;
            View toBePaidLeft = ViewBindings.findChildViewById(rootView, id);
            if (toBePaidLeft == null) {
                break missingId;
            }

            id = R.id.to_be_paid_right;
            View toBePaidRight = ViewBindings.findChildViewById(rootView, id);
            if (toBePaidRight == null) {
                break missingId;
            }

            id = R.id.to_successful_withdrawals_left;
            View toSuccessfulWithdrawalsLeft = ViewBindings.findChildViewById(rootView, id);
            if (toSuccessfulWithdrawalsLeft == null) {
                break missingId;
            }

            id = R.id.tv_error_reason;
            TextView tvErrorReason = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorReason == null) {
                break missingId;
            }

            id = R.id.tv_error_title;
            TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorTitle == null) {
                break missingId;
            }

            id = R.id.tv_successful_withdrawals;
            TextView tvSuccessfulWithdrawals = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccessfulWithdrawals == null) {
                break missingId;
            }

            id = R.id.tv_to_be_audited;
            TextView tvToBeAudited = ViewBindings.findChildViewById(rootView, id);
            if (tvToBeAudited == null) {
                break missingId;
            }

            id = R.id.tv_to_be_paid;
            TextView tvToBePaid = ViewBindings.findChildViewById(rootView, id);
            if (tvToBePaid == null) {
                break missingId;
            }

            // Reached only after all 24 lookups succeed; rootView is cast again to fill the
            // private root field.
            return new UserActivityWithdrawalsDetailBinding((LinearLayout) rootView, flLayoutLiveRecord,
                    ivSuccessfulWithdrawals, ivToBeAudited, ivToBePaid, layoutAmountOfPenalty,
                    layoutApplicationForOddNumbers, layoutApplicationTime, layoutPaymentTime,
                    layoutPresentationOfStarCoins, layoutViolationTimes, llyNormal, llyUnNormal, rlyError,
                    rlySuccessfulWithdrawals, rlyToBeAudited, rlyToBePaid, toBeAuditedRight, toBePaidLeft,
                    toBePaidRight, toSuccessfulWithdrawalsLeft, tvErrorReason, tvErrorTitle,
                    tvSuccessfulWithdrawals, tvToBeAudited, tvToBePaid);
        }
        // getResourceName turns the numeric id into its package:type/name form, so an absent
        // tv_to_be_paid is reported by that name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException here means the layout lacks a required view, not that an
        // argument was null; nothing catches it, so it reaches whoever called bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
