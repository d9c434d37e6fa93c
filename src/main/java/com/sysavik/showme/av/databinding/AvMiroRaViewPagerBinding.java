/*
 * Binds the views of R.layout.av_magic_divine_view_pager to typed final fields, so callers reach
 * them without their own findViewById calls. A caller either inflates the layout through one of
 * the inflate overloads, both of which end in bind, or passes an already inflated root straight to
 * bind. bind looks up the twenty-four child views by id in a fixed order and builds the binding
 * only when every one is found. The first missing id stops the lookup with a NullPointerException
 * naming that id. The root must be a ConstraintLayout, and getRoot returns it to the caller.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sysavik.lib_common.view.tablayout.AwardSegmentTabLayout;
import com.sysavik.module_av.mirora.view.AwardMarqueeView;
import com.sysavik.showme.av.R;

/**
 * Instances come only from bind, because the constructor is private, so every field of an instance
 * refers to a view that was actually found.
 */
public final class AvMiroRaViewPagerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the ConstraintLayout type so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once. If a view in the layout is changed to another
   * type, change its declared type here and in bind too, or the typed lookup fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextView btnCovert;

  @NonNull
  public final ConstraintLayout btnDivinationList;

  @NonNull
  public final LinearLayout btnDivineOnce;

  @NonNull
  public final LinearLayout btnDivineTenTimes;

  @NonNull
  public final ConstraintLayout btnSolleZoStore;

  @NonNull
  public final LinearLayout btnPresentedTicketEntry;

  @NonNull
  public final ConstraintLayout btnViewPrize;

  @NonNull
  public final ImageView imgDivinationList;

  @NonNull
  public final ImageView imgSolleZoStore;

  @NonNull
  public final ImageView imgViewPrize;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AwardSegmentTabLayout tabLayout;

  /**
   * This field is an AwardMarqueeView. Its name comes from the layout id R.id.textswitcher, not
   * from its type.
   */
  @NonNull
  public final AwardMarqueeView textswitcher;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvDivinationList;

  @NonNull
  public final TextView tvSolleZoStore;

  @NonNull
  public final TextView tvOnceConsumeEleBean;

  @NonNull
  public final TextView tvResidueTicket;

  @NonNull
  public final TextView tvTenTimesConsumeEleBean;

  @NonNull
  public final TextView tvTicketCount;

  @NonNull
  public final TextView tvUnStart;

  @NonNull
  public final TextView tvViewPrize;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only stores the references and does no checks, relying on bind to have verified each view
   * first.
   */
  private AvMiroRaViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCovert, @NonNull ConstraintLayout btnDivinationList,
      @NonNull LinearLayout btnDivineOnce, @NonNull LinearLayout btnDivineTenTimes,
      @NonNull ConstraintLayout btnSolleZoStore,
      @NonNull LinearLayout btnPresentedTicketEntry, @NonNull ConstraintLayout btnViewPrize,
      @NonNull ImageView imgDivinationList, @NonNull ImageView imgSolleZoStore,
      @NonNull ImageView imgViewPrize, @NonNull LinearLayout llBottom,
      @NonNull AwardSegmentTabLayout tabLayout, @NonNull AwardMarqueeView textswitcher,
      @NonNull TextView tvBalance, @NonNull TextView tvBalanceTitle,
      @NonNull TextView tvDivinationList, @NonNull TextView tvSolleZoStore,
      @NonNull TextView tvOnceConsumeEleBean, @NonNull TextView tvResidueTicket,
      @NonNull TextView tvTenTimesConsumeEleBean, @NonNull TextView tvTicketCount,
      @NonNull TextView tvUnStart, @NonNull TextView tvViewPrize, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnCovert = btnCovert;
    this.btnDivinationList = btnDivinationList;
    this.btnDivineOnce = btnDivineOnce;
    this.btnDivineTenTimes = btnDivineTenTimes;
    this.btnSolleZoStore = btnSolleZoStore;
    this.btnPresentedTicketEntry = btnPresentedTicketEntry;
    this.btnViewPrize = btnViewPrize;
    this.imgDivinationList = imgDivinationList;
    this.imgSolleZoStore = imgSolleZoStore;
    this.imgViewPrize = imgViewPrize;
    this.llBottom = llBottom;
    this.tabLayout = tabLayout;
    this.textswitcher = textswitcher;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvDivinationList = tvDivinationList;
    this.tvSolleZoStore = tvSolleZoStore;
    this.tvOnceConsumeEleBean = tvOnceConsumeEleBean;
    this.tvResidueTicket = tvResidueTicket;
    this.tvTenTimesConsumeEleBean = tvTenTimesConsumeEleBean;
    this.tvTicketCount = tvTicketCount;
    this.tvUnStart = tvUnStart;
    this.tvViewPrize = tvViewPrize;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container. It is also not
   * attached anywhere, so the caller must add getRoot itself.
   */
  @NonNull
  public static AvMiroRaViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvMiroRaViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the right layout params from
    // parent without adding the view. Attaching happens separately below, so bind sees the same
    // root either way.
    View root = inflater.inflate(R.layout.av_magic_divine_view_pager, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvMiroRaViewPagerBinding bind(@NonNull View rootView) {
    // Holds the id under test. After a break it still holds the id that failed, which the error
    // path below reports.
    int id;
    // Every break leaves this labeled block and skips the constructor call, falling through to the
    // exception at the end.
    missingId: {
      // The order of checks decides which id is reported when several are missing. For example, if
      // btn_covert and viewPager are both absent, the lookup stops here and the message names
      // btn_covert.
      id = R.id.btn_covert;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent. The generic result is cast to the declared type, so a view of the wrong type
      // throws a ClassCastException rather than taking the null path.
      TextView btnCovert = ViewBindings.findChildViewById(rootView, id);
      if (btnCovert == null) {
        break missingId;
      }

      id = R.id.btnDivinationList;
      ConstraintLayout btnDivinationList = ViewBindings.findChildViewById(rootView, id);
      if (btnDivinationList == null) {
        break missingId;
      }

      id = R.id.btn_divine_once;
      LinearLayout btnDivineOnce = ViewBindings.findChildViewById(rootView, id);
      if (btnDivineOnce == null) {
        break missingId;
      }

      id = R.id.btn_divine_ten_times;
      LinearLayout btnDivineTenTimes = ViewBindings.findChildViewById(rootView, id);
      if (btnDivineTenTimes == null) {
        break missingId;
      }

      id = R.id.btnSolleZoStore;
      ConstraintLayout btnSolleZoStore = ViewBindings.findChildViewById(rootView, id);
      if (btnSolleZoStore == null) {
        break missingId;
      }

      id = R.id.btnPresentedTicketEntry;
      LinearLayout btnPresentedTicketEntry = ViewBindings.findChildViewById(rootView, id);
      if (btnPresentedTicketEntry == null) {
        break missingId;
      }

      id = R.id.btnViewPrize;
      ConstraintLayout btnViewPrize = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPrize == null) {
        break missingId;
      }

      id = R.id.imgDivinationList;
      ImageView imgDivinationList = ViewBindings.findChildViewById(rootView, id);
      if (imgDivinationList == null) {
        break missingId;
      }

      id = R.id.imgSolleZoStore;
      ImageView imgSolleZoStore = ViewBindings.findChildViewById(rootView, id);
      if (imgSolleZoStore == null) {
        break missingId;
      }

      id = R.id.imgViewPrize;
      ImageView imgViewPrize = ViewBindings.findChildViewById(rootView, id);
      if (imgViewPrize == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      AwardSegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textswitcher;
      AwardMarqueeView textswitcher = ViewBindings.findChildViewById(rootView, id);
      if (textswitcher == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceTitle;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvDivinationList;
      TextView tvDivinationList = ViewBindings.findChildViewById(rootView, id);
      if (tvDivinationList == null) {
        break missingId;
      }

      id = R.id.tvSolleZoStore;
      TextView tvSolleZoStore = ViewBindings.findChildViewById(rootView, id);
      if (tvSolleZoStore == null) {
        break missingId;
      }

      id = R.id.tv_once_consume_ele_bean;
      TextView tvOnceConsumeEleBean = ViewBindings.findChildViewById(rootView, id);
      if (tvOnceConsumeEleBean == null) {
        break missingId;
      }

      id = R.id.tvResidueTicket;
      TextView tvResidueTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvResidueTicket == null) {
        break missingId;
      }

      id = R.id.tv_ten_times_consume_ele_bean;
      TextView tvTenTimesConsumeEleBean = ViewBindings.findChildViewById(rootView, id);
      if (tvTenTimesConsumeEleBean == null) {
        break missingId;
      }

      id = R.id.tvTicketCount;
      TextView tvTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketCount == null) {
        break missingId;
      }

      id = R.id.tv_un_start;
      TextView tvUnStart = ViewBindings.findChildViewById(rootView, id);
      if (tvUnStart == null) {
        break missingId;
      }

      id = R.id.tvViewPrize;
      TextView tvViewPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvViewPrize == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root is not a ConstraintLayout, for example
      // when bind is handed an inner view instead of the inflated root.
      return new AvMiroRaViewPagerBinding((ConstraintLayout) rootView, btnCovert,
          btnDivinationList, btnDivineOnce, btnDivineTenTimes, btnSolleZoStore,
          btnPresentedTicketEntry, btnViewPrize, imgDivinationList, imgSolleZoStore,
          imgViewPrize, llBottom, tabLayout, textswitcher, tvBalance, tvBalanceTitle,
          tvDivinationList, tvSolleZoStore, tvOnceConsumeEleBean, tvResidueTicket,
          tvTenTimesConsumeEleBean, tvTicketCount, tvUnStart, tvViewPrize, viewPager);
    }
    // getResourceName turns the numeric id into its readable form, so a missing tvTicketCount
    // gives a message like "Missing required view with ID: <package>:id/tvTicketCount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
