/*
 * Binds the contribution ranking rows for one side of a PK battle, with colours, badges and seat
 * art chosen by isInviter. Each row's adapter position decides its rank badge, whether it shows a
 * crown, and whether its background is tinted. An item with no user id shows as an empty seat with
 * a zero score, and a null item shows dashes. Real users get their avatar, level medal, nickname
 * and whole-number score. Tapping a user who is not hidden posts a UserCardClick interaction with
 * that user's id on the EventBus.
 */
package com.sysavik.module_av.mlvb.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.PKUserEntity;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.interaction.CommonDialogInteraction;
import com.sysavik.lib_showme.utils.MedalRenderer;
import com.sysavik.showme.av.R;

import app.span.SpanBuilder;
import app.span.TextViewSpanHelper;

import rxbus.EventBus;

public class PKContributionAdapter extends BaseQuickAdapter<PKUserEntity, BaseViewHolder> {
    /**
     * Read on every bind, so a call to setIsInviter affects rows bound after the change, for
     * example after a full refresh.
     */
    private boolean isInviter = true;
    /**
     * Rank badges are indexed by adapter position. The first three are shared by both sides, while
     * the fourth and fifth differ by side, so positions have to stay below five.
     */
    private int[] inviterNo;
    private int[] inviteeNo;

    public PKContributionAdapter() {
        super(R.layout.av_item_pk_contribution);
        inviterNo = new int[]{
                R.drawable.av_room_pk_contribute_no1,
                R.drawable.av_room_pk_contribute_no2,
                R.drawable.av_room_pk_contribute_no3,
                R.drawable.av_room_pk_contribute_no4_inviter,
                R.drawable.av_room_pk_contribute_no5_inviter
        };

        inviteeNo = new int[]{
                R.drawable.av_room_pk_contribute_no1,
                R.drawable.av_room_pk_contribute_no2,
                R.drawable.av_room_pk_contribute_no3,
                R.drawable.av_room_pk_contribute_no4_invitee,
                R.drawable.av_room_pk_contribute_no5_invitee
        };
    }

    public void setIsInviter(boolean isInviter) {
        this.isInviter = isInviter;
    }

    @Override
    protected void convert(BaseViewHolder helper, PKUserEntity item) {
        // Positions 0 to 2 use the large badge view, and positions 3 and 4 use the smaller one.
        // Each branch hides the other view so a recycled row never shows both.
        if (helper.getAdapterPosition() < 3) {
            ImageLoadUtils.loadRes(isInviter ? inviterNo[helper.getAdapterPosition()] : inviteeNo[helper.getAdapterPosition()], helper.getView(R.id.av_room_pk_contribution_no_top3));
            helper.setVisible(R.id.av_room_pk_contribution_no_top3, true);
            helper.setVisible(R.id.av_room_pk_contribution_no_4_5, false);
        } else {
            ImageLoadUtils.loadRes(isInviter ? inviterNo[helper.getAdapterPosition()] : inviteeNo[helper.getAdapterPosition()], helper.getView(R.id.av_room_pk_contribution_no_4_5));
            helper.setVisible(R.id.av_room_pk_contribution_no_4_5, true);
            helper.setVisible(R.id.av_room_pk_contribution_no_top3, false);
        }

        int resource = isInviter ? R.drawable.av_room_pk_contribute_seat_inviter : R.drawable.av_room_pk_contribute_seat_invitee;
        // The seat picture is loaded first and stays as the avatar for empty seats; real users
        // overwrite it further down.
        ImageLoadUtils.loadRes(resource, helper.getView(R.id.av_room_pk_contribution_avatar));

        // Only the first row gets a crown; every other row instead gets a border colour for its
        // side.
        if (helper.getAdapterPosition() == 0) {
            ImageLoadUtils.loadRes(isInviter ? R.drawable.av_room_pk_contribute_crown_inviter : R.drawable.av_room_pk_contribute_crown_invitee, helper.getView(R.id.av_room_pk_contribution_crown));
            helper.setVisible(R.id.av_room_pk_contribution_crown, true);
        } else {
            helper.setVisible(R.id.av_room_pk_contribution_crown, false);
            BackgroundView backgroundView = helper.getView(R.id.av_room_pk_contribution_avatar_boarder);
            backgroundView.setBorderColor(mContext.getResources().getColor(isInviter ? R.color.cFF4680 : R.color.c5C90FF));
        }
        // Even positions get a tinted row, odd positions are cleared to transparent.
        if (helper.getAdapterPosition() %  2 == 0) {
            helper.setBackgroundColor(R.id.av_room_pk_contribution_item_container, mContext.getResources().getColor(isInviter ? R.color.c26FF0051 : R.color.c261761FF));
        } else {
            helper.setBackgroundColor(R.id.av_room_pk_contribution_item_container, Color.TRANSPARENT);
        }
        helper.setTextColor(R.id.av_room_pk_contribution_name, mContext.getResources().getColor(isInviter ? R.color.cA1172B : R.color.c395BA4));
        helper.setTextColor(R.id.av_room_pk_contribution_score, mContext.getResources().getColor(isInviter ? R.color.cA1172B : R.color.c395BA4));
        if (item != null) {
            if (TextUtils.isEmpty(item.getUserId())) {
                helper.getView(R.id.av_room_pk_contribution_user_click).setOnClickListener(null);
                helper.setText(R.id.av_room_pk_contribution_name, R.string.av_room_pk_contribute_empty_seat);
                helper.setText(R.id.av_room_pk_contribution_score, String.valueOf(0));
                // setGone with false hides the first-blood tag. For real users it is shown only
                // when isFirstUser is true.
                helper.setGone(R.id.layout_first_blood_tag,false);
            } else {
                // The listener is always set for real users, but it posts only when the user is
                // not hidden, so taps on hidden users do nothing.
                helper.getView(R.id.av_room_pk_contribution_user_click).setOnClickListener(view -> {
                    if (item.getIsHiddenUser() == 0){
                        EventBus.getInstance().post(new CommonDialogInteraction("UserCardClick")
                                .setData(item.getUserId()));
                    }
                });
                ImageLoadUtils.loadAvatar(item.getAvatar(), helper.getView(R.id.av_room_pk_contribution_avatar));
                // Hidden users show only their nickname, without the level medal; the leading
                // space separates the name from the medal.
                if (item.getIsHiddenUser() == 0) {

                    TextViewSpanHelper.setSpannableArray(helper.getView(R.id.av_room_pk_contribution_name),
                            MedalRenderer.buildUserLevel(item.getLevel()),
                            new SpanBuilder(" " +item.getNickname()).build()
                    );
                }else {
                    TextViewSpanHelper.setSpannableArray(helper.getView(R.id.av_room_pk_contribution_name),
                            new SpanBuilder(" " +item.getNickname()).build()
                    );
                }
                // Contributions are cast to int, which drops any fraction, so 12.9 shows as 12.
                helper.setText(R.id.av_room_pk_contribution_score, String.valueOf((int) (item.getContributions())));
                helper.setGone(R.id.layout_first_blood_tag, item.isFirstUser());
            }
        } else {
            // Clearing the listener keeps a recycled row from opening the previous user's card.
            helper.getView(R.id.av_room_pk_contribution_user_click).setOnClickListener(null);
            helper.setText(R.id.av_room_pk_contribution_name, "----");
            helper.setText(R.id.av_room_pk_contribution_score, "-");
        }
    }
}
