/*
 * Connects WebViewActivity's view fields to the views in a layout and later clears them. The
 * constructor looks up each of the five ids under the given source view and stores the view on the
 * activity. Butterknife's findRequiredViewAsType throws if a view is missing or has the wrong
 * type, and its message names the field. unbind sets every field back to null and drops its own
 * reference to the activity.
 */
package com.sysavik.lib_showme.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.lib_common.view.widget.CustomWebView;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.lib_showme.R;

import butterknife.internal.Utils;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.mFlyContainer = Utils.findRequiredViewAsType(source, R.id.fly_container, "field 'mFlyContainer'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", CustomWebView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBarView.class);
    target.layoutWeb = Utils.findRequiredViewAsType(source, R.id.layout_web, "field 'layoutWeb'", RelativeLayout.class);
    target.imgTitleBg = Utils.findRequiredViewAsType(source, R.id.img_web_title_bg, "field 'imgTitleBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlyContainer = null;
    target.mWebView = null;
    target.toolBar = null;
    target.layoutWeb = null;
    target.imgTitleBg = null;
  }
}
