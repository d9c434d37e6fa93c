/*
 * Binds the views of the fans-club streamer info layout to typed fields so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds each required child by id, stops at the first one that is absent, and throws with
 * that id's resource name. Only when every lookup succeeds does it call the private constructor,
 * which stores each view in a final field. The root must be a ConstraintLayout, and it is also
 * exposed as rlyStreamerInfo.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

/**
 * 主播信息卡片
 */
public final class LayoutCyvaLiaStreamerInfoBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; it holds the same object as rlyStreamerInfo.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field below is set once by the constructor and never reassigned, so a
     * binding always points at the one tree it was built from.
     */
    @NonNull
    public final BackgroundView bgvStreamerRanking;

    @NonNull
    public final ConstraintLayout clClubInfo;

    @NonNull
    public final ImageView ivFansArrow;

    @NonNull
    public final ImageView ivFansFirst;

    @NonNull
    public final ImageView ivFansSecond;

    @NonNull
    public final ImageView ivFansThird;

    @NonNull
    public final ImageView ivStreamerAvatar;

    @NonNull
    public final ImageView ivStreamerRankingMore;

    @NonNull
    public final ConstraintLayout llyStreamerRanking;

    @NonNull
    public final RelativeLayout rlyFansTop3;

    /**
     * Not a child lookup: bind fills this with the root view itself, so it and getRoot return the
     * same instance.
     */
    @NonNull
    public final ConstraintLayout rlyStreamerInfo;

    @NonNull
    public final TextView tvFansValue;

    @NonNull
    public final TextView tvMedal;

    @NonNull
    public final TextView tvRankingName;

    @NonNull
    public final TextView tvStreamerNickname;

    @NonNull
    public final TextView tvStreamerNo;

    @NonNull
    public final TextView tvStreamerNoDesc;

    /**
     * Private, so bind is the only way to get an instance, and each argument has already been
     * checked for null there.
     */
    private LayoutCyvaLiaStreamerInfoBinding(@NonNull ConstraintLayout rootView,
        @NonNull BackgroundView bgvStreamerRanking, @NonNull ConstraintLayout clClubInfo,
        @NonNull ImageView ivFansArrow, @NonNull ImageView ivFansFirst,
        @NonNull ImageView ivFansSecond, @NonNull ImageView ivFansThird,
        @NonNull ImageView ivStreamerAvatar, @NonNull ImageView ivStreamerRankingMore,
        @NonNull ConstraintLayout llyStreamerRanking, @NonNull RelativeLayout rlyFansTop3,
        @NonNull ConstraintLayout rlyStreamerInfo, @NonNull TextView tvFansValue,
        @NonNull TextView tvMedal, @NonNull TextView tvRankingName,
        @NonNull TextView tvStreamerNickname, @NonNull TextView tvStreamerNo,
        @NonNull TextView tvStreamerNoDesc) {
        this.rootView = rootView;
        this.bgvStreamerRanking = bgvStreamerRanking;
        this.clClubInfo = clClubInfo;
        this.ivFansArrow = ivFansArrow;
        this.ivFansFirst = ivFansFirst;
        this.ivFansSecond = ivFansSecond;
        this.ivFansThird = ivFansThird;
        this.ivStreamerAvatar = ivStreamerAvatar;
        this.ivStreamerRankingMore = ivStreamerRankingMore;
        this.llyStreamerRanking = llyStreamerRanking;
        this.rlyFansTop3 = rlyFansTop3;
        this.rlyStreamerInfo = rlyStreamerInfo;
        this.tvFansValue = tvFansValue;
        this.tvMedal = tvMedal;
        this.tvRankingName = tvRankingName;
        this.tvStreamerNickname = tvStreamerNickname;
        this.tvStreamerNo = tvStreamerNo;
        this.tvStreamerNoDesc = tvStreamerNoDesc;
    }

    /**
     * Returns the top view of the inflated or bound tree, typed as ConstraintLayout rather than
     * plain View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater has no parent to build layout params from; the caller
     * has to attach the returned root itself.
     */
    @NonNull
    public static LayoutCyvaLiaStreamerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only so the root gets matching layout params; attaching
     * is always deferred to the explicit addView below.
     */
    @NonNull
    public static LayoutCyvaLiaStreamerInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fans_club_streamer_info, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Routes through bind, so a layout missing any required id fails here as well.
        return bind(root);
    }

    /**
     * The casts to ConstraintLayout below mean rootView must be a ConstraintLayout, or a
     * ClassCastException is thrown.
     */
    @NonNull
    public static LayoutCyvaLiaStreamerInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is not found.
        int id;
        // Each step writes id before its lookup, so id names the view that failed. For example, if
        // only tv_medal is absent, the ten lookups before it pass, id becomes R.id.tv_medal, and
        // the break skips the return.
        missingId: {
            id = R.id.bgv_streamer_ranking;
            BackgroundView bgvStreamerRanking = ViewBindings.findChildViewById(rootView, id);
            if (bgvStreamerRanking == null) {
                break missingId;
            }

            id = R.id.cl_club_info;
            ConstraintLayout clClubInfo = ViewBindings.findChildViewById(rootView, id);
            if (clClubInfo == null) {
                break missingId;
            }

            id = R.id.iv_fans_arrow;
            ImageView ivFansArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivFansArrow == null) {
                break missingId;
            }

            id = R.id.iv_fans_first;
            ImageView ivFansFirst = ViewBindings.findChildViewById(rootView, id);
            if (ivFansFirst == null) {
                break missingId;
            }

            id = R.id.iv_fans_second;
            ImageView ivFansSecond = ViewBindings.findChildViewById(rootView, id);
            if (ivFansSecond == null) {
                break missingId;
            }

            id = R.id.iv_fans_third;
            ImageView ivFansThird = ViewBindings.findChildViewById(rootView, id);
            if (ivFansThird == null) {
                break missingId;
            }

            id = R.id.iv_streamer_avatar;
            ImageView ivStreamerAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivStreamerAvatar == null) {
                break missingId;
            }

            id = R.id.iv_streamer_ranking_more;
            ImageView ivStreamerRankingMore = ViewBindings.findChildViewById(rootView, id);
            if (ivStreamerRankingMore == null) {
                break missingId;
            }

            id = R.id.lly_streamer_ranking;
            ConstraintLayout llyStreamerRanking = ViewBindings.findChildViewById(rootView, id);
            if (llyStreamerRanking == null) {
                break missingId;
            }

            id = R.id.rly_fans_top3;
            RelativeLayout rlyFansTop3 = ViewBindings.findChildViewById(rootView, id);
            if (rlyFansTop3 == null) {
                break missingId;
            }

            // The root is reused here with no lookup, so this field has no failure path and leaves
            // id unchanged.
            ConstraintLayout rlyStreamerInfo = (ConstraintLayout) rootView;

            id = R.id.tv_fans_value;
            TextView tvFansValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFansValue == null) {
                break missingId;
            }

            id = R.id.tv_medal;
            TextView tvMedal = ViewBindings.findChildViewById(rootView, id);
            if (tvMedal == null) {
                break missingId;
            }

            id = R.id.tv_ranking_name;
            TextView tvRankingName = ViewBindings.findChildViewById(rootView, id);
            if (tvRankingName == null) {
                break missingId;
            }

            id = R.id.tv_streamer_nickname;
            TextView tvStreamerNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvStreamerNickname == null) {
                break missingId;
            }

            id = R.id.tv_streamer_no;
            TextView tvStreamerNo = ViewBindings.findChildViewById(rootView, id);
            if (tvStreamerNo == null) {
                break missingId;
            }

            id = R.id.tv_streamer_no_desc;
            TextView tvStreamerNoDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvStreamerNoDesc == null) {
                break missingId;
            }

            // Reached only when all fifteen child lookups have found a view.
            return new LayoutCyvaLiaStreamerInfoBinding((ConstraintLayout) rootView,
                bgvStreamerRanking, clClubInfo, ivFansArrow, ivFansFirst, ivFansSecond, ivFansThird,
                ivStreamerAvatar, ivStreamerRankingMore, llyStreamerRanking, rlyFansTop3,
                rlyStreamerInfo, tvFansValue, tvMedal, tvRankingName, tvStreamerNickname,
                tvStreamerNo, tvStreamerNoDesc);
        }
        // getResourceName turns the numeric id into its package-qualified resource name, so the
        // message names the layout id that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException carrying that name rather than as a
        // null return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
