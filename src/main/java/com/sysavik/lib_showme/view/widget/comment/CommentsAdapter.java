/*
 * Binds each CommentItem into an item_comments row: author tag, name, text, relative time, like
 * state and count, an optional quoted comment and an avatar, with the name and avatar opening the
 * commenter's profile. When built for an Activity, the rows use translucent white colors;
 * otherwise, only the load-more footer's text color is changed. Like taps are exposed as child
 * clicks for CommentView to handle.
 */
package com.sysavik.lib_showme.view.widget.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.util.TypedValue;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.CommentItem;
import com.sysavik.lib_common.bean.CommentQuote;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.LikeView;

import router.RouterHolder;

public class CommentsAdapter extends BaseQuickAdapter<CommentItem, BaseViewHolder> {
    /**
     * Matches CommentView's Activity check, so the row colors fit the darker refresh layout.
     */
    private boolean isActivity;

    public CommentsAdapter(boolean isActivity) {
        super(R.layout.item_comments);
        this.isActivity = isActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentItem item) {
        TextView tvName = helper.getView(R.id.tv_streamer_nickname);
        // Every row in one adapter shares the same mode, so setting these colors on each bind
        // stays consistent on recycled views.
        if (isActivity) {
            TextView tvComment = helper.getView(R.id.tv_comment_value);
            TextView tvCommentDate = helper.getView(R.id.tv_comment_date);
            BackgroundView layoutStub = helper.getView(R.id.layout_stub);
            TextView tvStreamerSNickname = helper.getView(R.id.tv_streamer_s_nickname);
            TextView tvCommentSValue = helper.getView(R.id.tv_comment_s_value);
            int color = R.color.c60ffffff;
            tvName.setTextColor(ScreenUtils.getColor(color));
            tvComment.setTextColor(ScreenUtils.getColor(color));
            tvCommentDate.setTextColor(ScreenUtils.getColor(R.color.c80ffffff));
            layoutStub.setColor(ScreenUtils.getColor(R.color.white));
            // A white fill at 5% alpha gives the quote box a faint tint.
            layoutStub.setBackgroundAlpha(0.05f);
            tvStreamerSNickname.setTextColor(ScreenUtils.getColor(R.color.c50ffffff));
            tvCommentSValue.setTextColor(ScreenUtils.getColor(R.color.c80ffffff));
        }

        helper.getView(R.id.tag_author).setVisibility(item.isFromAuthor() ? View.VISIBLE : View.GONE);

        helper.setText(R.id.tv_streamer_nickname, item.getUserSnapshot().getNickname());
        helper.setText(R.id.tv_comment_value, item.getContent());
        helper.setText(R.id.tv_comment_date, DateUtils3.formatTime(item.getInterval(), item.getCreatedDate()));

        LikeView likeView = helper.getView(R.id.like_view);
        TextView tvCommentDate = helper.getView(R.id.tv_comment_date);
        likeView.setDrawables(R.drawable.ic_like_normal, R.drawable.ic_like_select);
        // The unliked color is read from the date text, so it follows whichever color the branch
        // above applied; this line must stay after that branch.
        likeView.setColors(tvCommentDate.getCurrentTextColor(), ScreenUtils.getColor(R.color.cFD085E));
        // Not clickable, so taps reach the like area's parent, registered below as a child click.
        likeView.setClickable(false);
        TextView tvCount = helper.getView(R.id.tv_count);
        likeView.setTextView(tvCount);
        likeView.setLiked(item.isHasLiked());
        tvCount.setText(NumberFormatUtils.formatCount(item.getLikes()));

        helper.addOnClickListener(R.id.layout_clike);

        View layoutStub = helper.getView(R.id.layout_stub);
        CommentQuote quote = item.getQuote();
        // Recycled rows can come from a quoted or unquoted comment, so each branch resets
        // visibility, size and alpha.
        if (quote != null) {
            layoutStub.setVisibility(View.VISIBLE);
            TextView tvStreamerSNickname = helper.getView(R.id.tv_streamer_s_nickname);
            TextView tvCommentSValue = helper.getView(R.id.tv_comment_s_value);
            tvStreamerSNickname.setText(quote.getUserSnapshot().getNickname());
            // A removed quote hides its author and shows the deleted label in smaller text at half
            // opacity.
            if (quote.isRemove()) {
                tvStreamerSNickname.setVisibility(View.GONE);
                tvCommentSValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.getDimension(R.dimen.s_13));
                tvCommentSValue.setText(R.string.comment_deleted);
                tvCommentSValue.setAlpha(0.5f);
            } else {
                tvStreamerSNickname.setVisibility(View.VISIBLE);
                tvCommentSValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.getDimension(R.dimen.s_15));
                tvCommentSValue.setText(quote.getContent());
                tvCommentSValue.setAlpha(1.0f);
            }
        } else {
            layoutStub.setVisibility(View.GONE);
        }

        ImageView imageView = helper.getView(R.id.iv_avatar);
        ImageLoadUtils.loadWithStyle(item.getUserSnapshot().getAvatar(), imageView, "style/2x");
        // A new listener is set on each bind, replacing the one from the row's previous comment.
        View.OnClickListener listener = v -> {
            RouterHolder.getInstance().build("/person_center/activity").withString("target_id",item.getUserSnapshot().getUserId()).navigation();
        };
        tvName.setOnClickListener(listener);
        imageView.setOnClickListener(listener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int positions) {
        super.onBindViewHolder(helper, positions);
        // The load-more footer row gets a grey no-more label outside Activity mode only.
        if (helper.getItemViewType() == LOADING_VIEW && !isActivity) {
            TextView tvNoMore = helper.getView(R.id.tv_no_more);
            tvNoMore.setTextColor(ScreenUtils.getColor(R.color.c999999));
        }
    }
}
