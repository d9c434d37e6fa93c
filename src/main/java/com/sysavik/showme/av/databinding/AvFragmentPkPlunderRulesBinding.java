/*
 * View binding for the PK plunder rules layout: a root LinearLayout holding a dialog title and
 * eight description TextViews. inflate inflates the layout without attaching it, adds it to the
 * parent when asked, and passes the root to bind. bind finds each view by id in a fixed order,
 * starting with the title, and builds the binding only when all nine are found. When a view is
 * missing, it throws NullPointerException with the resource name of that view's id.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvFragmentPkPlunderRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView tvPlunderElecoinRewardForTreasureBoxDes2;

  @NonNull
  public final TextView tvPlunderElecoinRewardForTreasureBoxDes3;

  @NonNull
  public final TextView tvPlunderGiftsForPkDes1;

  @NonNull
  public final TextView tvPlunderGiftsForPkDes2;

  @NonNull
  public final TextView tvPlunderHowToObtainTheTreasureBoxDes1;

  @NonNull
  public final TextView tvPlunderHowToObtainTheTreasureBoxDes2;

  @NonNull
  public final TextView tvPlunderHowToObtainTheTreasureBoxDes3;

  @NonNull
  public final TextView tvPlunderPkExpDes;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it passes views
   * already checked for null. Arguments follow the same order as the lookups in bind.
   */
  private AvFragmentPkPlunderRulesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTitle, @NonNull TextView tvPlunderElecoinRewardForTreasureBoxDes2,
      @NonNull TextView tvPlunderElecoinRewardForTreasureBoxDes3,
      @NonNull TextView tvPlunderGiftsForPkDes1, @NonNull TextView tvPlunderGiftsForPkDes2,
      @NonNull TextView tvPlunderHowToObtainTheTreasureBoxDes1,
      @NonNull TextView tvPlunderHowToObtainTheTreasureBoxDes2,
      @NonNull TextView tvPlunderHowToObtainTheTreasureBoxDes3,
      @NonNull TextView tvPlunderPkExpDes) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.tvPlunderElecoinRewardForTreasureBoxDes2 = tvPlunderElecoinRewardForTreasureBoxDes2;
    this.tvPlunderElecoinRewardForTreasureBoxDes3 = tvPlunderElecoinRewardForTreasureBoxDes3;
    this.tvPlunderGiftsForPkDes1 = tvPlunderGiftsForPkDes1;
    this.tvPlunderGiftsForPkDes2 = tvPlunderGiftsForPkDes2;
    this.tvPlunderHowToObtainTheTreasureBoxDes1 = tvPlunderHowToObtainTheTreasureBoxDes1;
    this.tvPlunderHowToObtainTheTreasureBoxDes2 = tvPlunderHowToObtainTheTreasureBoxDes2;
    this.tvPlunderHowToObtainTheTreasureBoxDes3 = tvPlunderHowToObtainTheTreasureBoxDes3;
    this.tvPlunderPkExpDes = tvPlunderPkExpDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is typed as LinearLayout because bind casts the inflated root to that type.
    return rootView;
  }

  @NonNull
  public static AvFragmentPkPlunderRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent, so the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvFragmentPkPlunderRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the LinearLayout root itself; attaching,
    // if requested, happens on the next step.
    View root = inflater.inflate(R.layout.av_fragment_pk_plunder_rules, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pair them.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvFragmentPkPlunderRulesBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup; the code after the labeled block reads it
    // to name the missing view.
    int id;
    // Each of the nine lookups breaks out of this block on null, so the first missing view ends
    // the search and later ones are never looked up.
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Lookups continue in a fixed order after the title, and one missing description is enough
      // to fail the whole bind.
      id = R.id.tv_plunder_elecoin_reward_for_treasure_box_des_2;
      TextView tvPlunderElecoinRewardForTreasureBoxDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlunderElecoinRewardForTreasureBoxDes2 == null) {
        break missingId;
      }

      id = R.id.tv_plunder_elecoin_reward_for_treasure_box_des_3;
      TextView tvPlunderElecoinRewardForTreasureBoxDes3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlunderElecoinRewardForTreasureBoxDes3 == null) {
        break missingId;
      }

      id = R.id.tv_plunder_gifts_for_pk_des_1;
      TextView tvPlunderGiftsForPkDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlunderGiftsForPkDes1 == null) {
        break missingId;
      }

      id = R.id.tv_plunder_gifts_for_pk_des_2;
      TextView tvPlunderGiftsForPkDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlunderGiftsForPkDes2 == null) {
        break missingId;
      }

      id = R.id.tv_plunder_how_to_obtain_the_treasure_box_des_1;
      TextView tvPlunderHowToObtainTheTreasureBoxDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlunderHowToObtainTheTreasureBoxDes1 == null) {
        break missingId;
      }

      id = R.id.tv_plunder_how_to_obtain_the_treasure_box_des_2;
      TextView tvPlunderHowToObtainTheTreasureBoxDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlunderHowToObtainTheTreasureBoxDes2 == null) {
        break missingId;
      }

      id = R.id.tv_plunder_how_to_obtain_the_treasure_box_des_3;
      TextView tvPlunderHowToObtainTheTreasureBoxDes3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlunderHowToObtainTheTreasureBoxDes3 == null) {
        break missingId;
      }

      id = R.id.tv_plunder_pk_exp_des;
      TextView tvPlunderPkExpDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPlunderPkExpDes == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException instead of the missing-view error.
      return new AvFragmentPkPlunderRulesBinding((LinearLayout) rootView, dialogTitle,
          tvPlunderElecoinRewardForTreasureBoxDes2, tvPlunderElecoinRewardForTreasureBoxDes3,
          tvPlunderGiftsForPkDes1, tvPlunderGiftsForPkDes2, tvPlunderHowToObtainTheTreasureBoxDes1,
          tvPlunderHowToObtainTheTreasureBoxDes2, tvPlunderHowToObtainTheTreasureBoxDes3,
          tvPlunderPkExpDes);
    }
    // Example: if tv_plunder_pk_exp_des is absent, the first eight lookups succeed, id is left at
    // that last id, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
