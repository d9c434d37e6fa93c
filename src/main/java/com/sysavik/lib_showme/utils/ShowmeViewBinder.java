/*
 * Binds model data to list items and labels. It sets short-video card margins by position and
 * compact mode, loads the cover and counts, and fills text views with coloured spans. Fan-club
 * experience is rendered as coloured spans, and the intimacy badge's colours, arrow and visibility
 * follow the sign of today's experience.
 */
package com.sysavik.lib_showme.utils;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.R;

import app.span.SpanBuilder;
import app.span.TextViewSpanHelper;

public class ShowmeViewBinder {

  public static void bindShortVideoItem(BaseViewHolder helper, VideoInfo video, boolean small) {
    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView
        .getLayoutParams();
    // Compact cards give only the first item the d_16 left margin and later ones d_10. Full cards
    // alternate, with even positions getting d_16 and odd ones d_6.
    if (small) {
      layoutParams.leftMargin =
          ScreenUtils.getDimen(helper.
              getLayoutPosition() == 0 ? R.dimen.d_16 : R.dimen.d_10);
    } else {
      layoutParams.leftMargin = ScreenUtils.getDimen(
          helper.getLayoutPosition() % 2 == 0 ? R.dimen.d_16 : R.dimen.d_6
      );
    }
    ImageLoadUtils
        .loadRoundedWithStyle(video.cover, helper.getView(R.id.iv_short_video),
            R.dimen.dp_10, "style/4x");

    helper.setText(R.id.tv_short_video_amount,
        NumberFormatUtils.formatCount(video.likes));
    // The title and creator views are filled only on full cards. The creator is skipped when the
    // video has no user.
    if (!small) {
      helper.setText(R.id.tv_short_video_title, video.getShowTitle());
      if (video.user != null) {
        helper.setText(R.id.tv_short_video_creator, video.user.getShowNickname());
      }
    }
  }

  public static void bindCyvaLiaDetail(TextView tvLevel,
      CyvaLiaMemberDetail detail, @ColorRes int colorRes) {
    // Five spans form two lines: today's label with the gained experience in colorRes and the
    // daily cap, then the level label and experience. Example: level 3, exp 40, total 100 gives
    // "LV3: 40/100". At level 25 the "/total" part is omitted.
    SpannableString[] spannableStrings = new SpannableString[]{
        new SpanBuilder(ScreenUtils.getString(R.string.fans_club_medal_today) + ":")
            .setTextColorRes(R.color.cCCFFFFFF).build(),
        new SpanBuilder(" " + detail.getTodayIncreaseExp()).setTextColorRes(colorRes).build(),
        new SpanBuilder("/" + detail.getTodayExpCap() + " ")
            .build(),
        new SpanBuilder("\nLV" + detail.getLevel() + ":")
            .setTextColorRes(R.color.cCCFFFFFF).build(),
        new SpanBuilder(" " + detail.getExp() +
            (detail.getLevel() == 25 ? "" : ("/" + detail.getExpTotal()))).build()
    };
    TextViewSpanHelper.setSpannableArray(tvLevel, spannableStrings);
  }

  public static void bindIntimacyBadge(TextView tvIntimacy, BackgroundView bv,
      CyvaLiaMemberDetail detail) {
    int todayExp = detail.getTodayExp();
    // Positive experience gets the up icon and one colour pair. Zero or negative experience gets
    // the down icon and the other pair.
    if (todayExp > 0) {
      bv.setColor(ScreenUtils.getColor(R.color.cCCFD085E));
      bv.setBorderColor(ScreenUtils.getColor(R.color.cFD085E));
      tvIntimacy.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_intimate_up, 0, 0, 0);
    } else {
      bv.setColor(ScreenUtils.getColor(R.color.cCC05C703));
      bv.setBorderColor(ScreenUtils.getColor(R.color.c05C703));
      tvIntimacy.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_intimate_down, 0, 0, 0);
    }
    tvIntimacy.setText("" + detail.getTodayExp());
    // Zero experience hides the whole badge, so the down styling is visible only for negative
    // values.
    bv.setVisibility(detail.getTodayExp() == 0 ? View.GONE : View.VISIBLE);
  }
  }
