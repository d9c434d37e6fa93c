/*
 * Binds a layout whose FrameLayout root holds one CustomWebView, exposed as
 * webMarketingCampaignEntrance. inflate builds the view tree and bind looks up the web view by id.
 * Callers get either a complete binding or a NullPointerException naming the absent id.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.CustomWebView;
import com.sysavik.lib_showme.R;

public final class ViewMarketingCampaignEntranceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomWebView webMarketingCampaignEntrance;

  private ViewMarketingCampaignEntranceBinding(@NonNull FrameLayout rootView,
      @NonNull CustomWebView webMarketingCampaignEntrance) {
    this.rootView = rootView;
    this.webMarketingCampaignEntrance = webMarketingCampaignEntrance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarketingCampaignEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not added to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarketingCampaignEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_marketing_campaign_entrance, parent, false);
    // A true flag needs a non-null parent, and the root is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarketingCampaignEntranceBinding bind(@NonNull View rootView) {
    // On a missing child the block is left with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.web_marketing_campaign_entrance;
      CustomWebView webMarketingCampaignEntrance = ViewBindings.findChildViewById(rootView, id);
      if (webMarketingCampaignEntrance == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once the web view has been found, so a wrong root
      // type shows up as a ClassCastException.
      return new ViewMarketingCampaignEntranceBinding((FrameLayout) rootView,
          webMarketingCampaignEntrance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
