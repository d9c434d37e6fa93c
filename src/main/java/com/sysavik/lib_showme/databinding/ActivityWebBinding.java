/*
 * Binds the activity_web layout. Its RelativeLayout root also serves as flyContainer and holds a
 * title background image, an inner RelativeLayout, a toolbar and a CustomWebView. inflate builds
 * the tree and passes the root to bind, which looks up the four children in order and throws a
 * NullPointerException naming the first one not found.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.CustomWebView;
import com.sysavik.lib_common.view.widget.EleImageView;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.lib_showme.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flyContainer;

  @NonNull
  public final EleImageView imgWebTitleBg;

  @NonNull
  public final RelativeLayout layoutWeb;

  @NonNull
  public final ToolBarView toolBar;

  @NonNull
  public final CustomWebView webView;

  private ActivityWebBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flyContainer, @NonNull EleImageView imgWebTitleBg,
      @NonNull RelativeLayout layoutWeb, @NonNull ToolBarView toolBar,
      @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.flyContainer = flyContainer;
    this.imgWebTitleBg = imgWebTitleBg;
    this.layoutWeb = layoutWeb;
    this.toolBar = toolBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true the root is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing-id check.
      RelativeLayout flyContainer = (RelativeLayout) rootView;

      // Lookups run in the order img_web_title_bg, layout_web, tool_bar, webView, and id holds the
      // current one, so a break reports the first view that is absent. With only tool_bar missing,
      // the message names tool_bar.
      id = R.id.img_web_title_bg;
      EleImageView imgWebTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (imgWebTitleBg == null) {
        break missingId;
      }

      id = R.id.layout_web;
      RelativeLayout layoutWeb = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeb == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      ToolBarView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.webView;
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebBinding((RelativeLayout) rootView, flyContainer, imgWebTitleBg,
          layoutWeb, toolBar, webView);
    }
    // getResourceName gives the full name, such as package:id/webView, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
