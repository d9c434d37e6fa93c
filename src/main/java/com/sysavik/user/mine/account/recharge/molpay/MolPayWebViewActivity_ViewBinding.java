/*
 * Connects the activity's web view field to the view with the webView id in an inflated layout,
 * and clears it again on unbind. The required lookup throws if the view is missing or of another
 * type. Because target is nulled first, a second unbind throws.
 */
package com.sysavik.user.mine.account.recharge.molpay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.lib_common.view.widget.CustomWebView;
import com.sysavik.lib_showme.R;

import butterknife.internal.Utils;

public class MolPayWebViewActivity_ViewBinding implements Unbinder {
  private MolPayWebViewActivity target;

  @UiThread
  public MolPayWebViewActivity_ViewBinding(MolPayWebViewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", CustomWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MolPayWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
