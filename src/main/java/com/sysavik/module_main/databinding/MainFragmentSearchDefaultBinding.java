/*
 * Ties the main_fragment_search_default layout to typed view references. inflate builds the view
 * tree and hands its root to bind. bind looks up each of eight required child views by id and only
 * then calls the private constructor. The root must be a NestedScrollView, and every public field
 * is final, so a returned binding always holds all eight views. A missing child instead ends bind
 * with a NullPointerException naming that id.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.press.PressTextView;
import com.sysavik.lib_showme.view.widget.CardViewWithRecyclerView;
import com.sysavik.module_main.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Use the {@link #inflate} method to create an instance of this class.
 */
public final class MainFragmentSearchDefaultBinding implements ViewBinding {

  /**
   * Private root, returned by getRoot; bind supplies it by casting the view it receives.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * First lookup in bind, so its absence is reported before any other; like every public field, it
   * is set once by the private constructor.
   */
  @NonNull
  public final CardViewWithRecyclerView cvSearchRecommend;

  @NonNull
  public final TagFlowLayout flowLayoutHistory;

  @NonNull
  public final TagFlowLayout flowLayoutHot;

  @NonNull
  public final LinearLayout llySearchHot;

  @NonNull
  public final RelativeLayout rlySearchHistory;

  @NonNull
  public final PressTextView tvSearchHistoryClear;

  @NonNull
  public final TextView tvSearchHistoryTitle;

  @NonNull
  public final TextView tvSearchHotTitle;

  private MainFragmentSearchDefaultBinding(@NonNull NestedScrollView rootView,
      @NonNull CardViewWithRecyclerView cvSearchRecommend,
      @NonNull TagFlowLayout flowLayoutHistory, @NonNull TagFlowLayout flowLayoutHot,
      @NonNull LinearLayout llySearchHot, @NonNull RelativeLayout rlySearchHistory,
      @NonNull PressTextView tvSearchHistoryClear, @NonNull TextView tvSearchHistoryTitle,
      @NonNull TextView tvSearchHotTitle) {
    this.rootView = rootView;
    this.cvSearchRecommend = cvSearchRecommend;
    this.flowLayoutHistory = flowLayoutHistory;
    this.flowLayoutHot = flowLayoutHot;
    this.llySearchHot = llySearchHot;
    this.rlySearchHistory = rlySearchHistory;
    this.tvSearchHistoryClear = tvSearchHistoryClear;
    this.tvSearchHistoryTitle = tvSearchHistoryTitle;
    this.tvSearchHotTitle = tvSearchHotTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static MainFragmentSearchDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentSearchDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params, and inflate returns the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.main_fragment_search_default, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentSearchDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labeled block on null, and the block ends in a return, so the
    // code after it runs only when a view was missing; id still holds the id of the failed lookup.
    missingId: {
      id = R.id.cv_search_recommend;
      CardViewWithRecyclerView cvSearchRecommend = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchRecommend == null) {
        break missingId;
      }

      id = R.id.flow_layout_history;
      TagFlowLayout flowLayoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutHistory == null) {
        break missingId;
      }

      // Example: if the hot flow layout is absent, id is R.id.flow_layout_hot at the break, the
      // last five lookups are skipped, and the exception names that resource.
      id = R.id.flow_layout_hot;
      TagFlowLayout flowLayoutHot = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutHot == null) {
        break missingId;
      }

      id = R.id.lly_search_hot;
      LinearLayout llySearchHot = ViewBindings.findChildViewById(rootView, id);
      if (llySearchHot == null) {
        break missingId;
      }

      id = R.id.rly_search_history;
      RelativeLayout rlySearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlySearchHistory == null) {
        break missingId;
      }

      id = R.id.tv_search_history_clear;
      PressTextView tvSearchHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistoryClear == null) {
        break missingId;
      }

      id = R.id.tv_search_history_title;
      TextView tvSearchHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_hot_title;
      TextView tvSearchHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHotTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a view that is not a
      // NestedScrollView.
      return new MainFragmentSearchDefaultBinding((NestedScrollView) rootView, cvSearchRecommend,
          flowLayoutHistory, flowLayoutHot, llySearchHot, rlySearchHistory, tvSearchHistoryClear,
          tvSearchHistoryTitle, tvSearchHotTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
