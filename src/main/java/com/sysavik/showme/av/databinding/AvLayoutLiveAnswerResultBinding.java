/*
 * Binds a result panel whose views are inflated directly into a caller-supplied container rather
 * than under a root of their own. inflate adds the layout's content to parent and then binds
 * parent itself, so getRoot returns that container, not a new view. bind resolves fifteen children
 * by id below the given root and only constructs the object when every one is present; otherwise
 * it throws naming the first absent id. Fields are final and set once in the constructor, so the
 * object is a fixed snapshot of those views.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public final class AvLayoutLiveAnswerResultBinding implements ViewBinding {
  /**
   * Whatever view bind was given; after inflate this is the caller's parent, which may also hold
   * unrelated children, so removing getRoot from its parent removes them too.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as the shared BackgroundView widget; like every field here it is non-null once the
   * constructor runs, because bind returns nothing until all lookups succeed.
   */
  @NonNull
  public final BackgroundView bgvLiveAnswerResultInner;

  @NonNull
  public final AppCompatTextView btLiveAnswerResultClose;

  @NonNull
  public final AppCompatTextView btLiveAnswerResultWithdraw;

  @NonNull
  public final AppCompatImageView ivLiveAnswerResultLight;

  @NonNull
  public final AppCompatImageView ivLiveAnswerResultTop;

  @NonNull
  public final AppCompatTextView tvLiveAnswerResultBounty;

  @NonNull
  public final AppCompatTextView tvLiveAnswerResultBountyTitle;

  @NonNull
  public final AppCompatTextView tvLiveAnswerResultMoney;

  @NonNull
  public final AppCompatTextView tvLiveAnswerResultMoneyTitle;

  @NonNull
  public final AppCompatTextView tvLiveAnswerResultNumber;

  @NonNull
  public final AppCompatTextView tvLiveAnswerResultNumberTitle;

  @NonNull
  public final AppCompatTextView tvLiveAnswerResultScore;

  @NonNull
  public final AppCompatTextView tvLiveAnswerResultTitle;

  /**
   * This and the next field are plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View viewIntervalLiveAnswerResult;

  @NonNull
  public final View viewLiveAnswerResultBackground;

  /**
   * Private: instances come only from bind, which has already found every argument.
   */
  private AvLayoutLiveAnswerResultBinding(@NonNull View rootView,
      @NonNull BackgroundView bgvLiveAnswerResultInner,
      @NonNull AppCompatTextView btLiveAnswerResultClose,
      @NonNull AppCompatTextView btLiveAnswerResultWithdraw,
      @NonNull AppCompatImageView ivLiveAnswerResultLight,
      @NonNull AppCompatImageView ivLiveAnswerResultTop,
      @NonNull AppCompatTextView tvLiveAnswerResultBounty,
      @NonNull AppCompatTextView tvLiveAnswerResultBountyTitle,
      @NonNull AppCompatTextView tvLiveAnswerResultMoney,
      @NonNull AppCompatTextView tvLiveAnswerResultMoneyTitle,
      @NonNull AppCompatTextView tvLiveAnswerResultNumber,
      @NonNull AppCompatTextView tvLiveAnswerResultNumberTitle,
      @NonNull AppCompatTextView tvLiveAnswerResultScore,
      @NonNull AppCompatTextView tvLiveAnswerResultTitle, @NonNull View viewIntervalLiveAnswerResult,
      @NonNull View viewLiveAnswerResultBackground) {
    this.rootView = rootView;
    this.bgvLiveAnswerResultInner = bgvLiveAnswerResultInner;
    this.btLiveAnswerResultClose = btLiveAnswerResultClose;
    this.btLiveAnswerResultWithdraw = btLiveAnswerResultWithdraw;
    this.ivLiveAnswerResultLight = ivLiveAnswerResultLight;
    this.ivLiveAnswerResultTop = ivLiveAnswerResultTop;
    this.tvLiveAnswerResultBounty = tvLiveAnswerResultBounty;
    this.tvLiveAnswerResultBountyTitle = tvLiveAnswerResultBountyTitle;
    this.tvLiveAnswerResultMoney = tvLiveAnswerResultMoney;
    this.tvLiveAnswerResultMoneyTitle = tvLiveAnswerResultMoneyTitle;
    this.tvLiveAnswerResultNumber = tvLiveAnswerResultNumber;
    this.tvLiveAnswerResultNumberTitle = tvLiveAnswerResultNumberTitle;
    this.tvLiveAnswerResultScore = tvLiveAnswerResultScore;
    this.tvLiveAnswerResultTitle = tvLiveAnswerResultTitle;
    this.viewIntervalLiveAnswerResult = viewIntervalLiveAnswerResult;
    this.viewLiveAnswerResultBackground = viewLiveAnswerResultBackground;
  }

  /**
   * Returns a View, not a ViewGroup, because the root is taken as given and never cast.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLayoutLiveAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.av_layout_live_answer_result, parent);
    return bind(parent);
  }

  @NonNull
  public static AvLayoutLiveAnswerResultBinding bind(@NonNull View rootView) {
    // Unlike the ConstraintLayout-rooted bindings, the root is never cast here, so the root's own
    // type is not checked.
    int id;
    // Lookups run in field order and each reassigns id first. Example: if the inflated layout
    // lacks both tv_live_answer_result_money and tv_live_answer_result_score, the block breaks at
    // money, the eighth check, and the exception names only that id; score is never examined.
    missingId: {
      id = R.id.bgv_live_answer_result_inner;
      BackgroundView bgvLiveAnswerResultInner = ViewBindings.findChildViewById(rootView, id);
      if (bgvLiveAnswerResultInner == null) {
        break missingId;
      }

      id = R.id.bt_live_answer_result_close;
      AppCompatTextView btLiveAnswerResultClose = ViewBindings.findChildViewById(rootView, id);
      if (btLiveAnswerResultClose == null) {
        break missingId;
      }

      id = R.id.bt_live_answer_result_withdraw;
      AppCompatTextView btLiveAnswerResultWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btLiveAnswerResultWithdraw == null) {
        break missingId;
      }

      id = R.id.iv_live_answer_result_light;
      AppCompatImageView ivLiveAnswerResultLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveAnswerResultLight == null) {
        break missingId;
      }

      id = R.id.iv_live_answer_result_top;
      AppCompatImageView ivLiveAnswerResultTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveAnswerResultTop == null) {
        break missingId;
      }

      id = R.id.tv_live_answer_result_bounty;
      AppCompatTextView tvLiveAnswerResultBounty = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAnswerResultBounty == null) {
        break missingId;
      }

      id = R.id.tv_live_answer_result_bounty_title;
      AppCompatTextView tvLiveAnswerResultBountyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAnswerResultBountyTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_answer_result_money;
      AppCompatTextView tvLiveAnswerResultMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAnswerResultMoney == null) {
        break missingId;
      }

      id = R.id.tv_live_answer_result_money_title;
      AppCompatTextView tvLiveAnswerResultMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAnswerResultMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_answer_result_number;
      AppCompatTextView tvLiveAnswerResultNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAnswerResultNumber == null) {
        break missingId;
      }

      id = R.id.tv_live_answer_result_number_title;
      AppCompatTextView tvLiveAnswerResultNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAnswerResultNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_answer_result_score;
      AppCompatTextView tvLiveAnswerResultScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAnswerResultScore == null) {
        break missingId;
      }

      id = R.id.tv_live_answer_result_title;
      AppCompatTextView tvLiveAnswerResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAnswerResultTitle == null) {
        break missingId;
      }

      id = R.id.view_interval_live_answer_result;
      View viewIntervalLiveAnswerResult = ViewBindings.findChildViewById(rootView, id);
      if (viewIntervalLiveAnswerResult == null) {
        break missingId;
      }

      id = R.id.view_live_answer_result_background;
      View viewLiveAnswerResultBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveAnswerResultBackground == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast to View changes nothing at
      // runtime.
      return new AvLayoutLiveAnswerResultBinding((View) rootView, bgvLiveAnswerResultInner,
          btLiveAnswerResultClose, btLiveAnswerResultWithdraw, ivLiveAnswerResultLight,
          ivLiveAnswerResultTop, tvLiveAnswerResultBounty, tvLiveAnswerResultBountyTitle,
          tvLiveAnswerResultMoney, tvLiveAnswerResultMoneyTitle, tvLiveAnswerResultNumber,
          tvLiveAnswerResultNumberTitle, tvLiveAnswerResultScore, tvLiveAnswerResultTitle,
          viewIntervalLiveAnswerResult, viewLiveAnswerResultBackground);
    }
    // Only reached through a break, so id is always a child id from R, and getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
