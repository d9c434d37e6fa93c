/*
 * ButterKnife binding that fills the dialog's web view and close-button fields from the inflated
 * layout and clears them on unbind. The constructor fails if either id is missing or is not of the
 * expected type. After unbind both fields are null, which the dialog's bridge checks for before
 * touching imgClose.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavik.lib_common.view.widget.CustomWebView;
import com.sysavik.showme.av.R;

public class FloatViewWebViewDialog_ViewBinding implements Unbinder {
   private FloatViewWebViewDialog target;

   @UiThread
   public FloatViewWebViewDialog_ViewBinding(FloatViewWebViewDialog target, View source) {
      this.target = target;
      target.mWebContainer = Utils.findRequiredViewAsType(source, R.id.av_room_web_dialog, "field 'mWebContainer'", CustomWebView.class);
      target.imgClose = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'imgClose'", ImageView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      FloatViewWebViewDialog target = this.target;
      // A cleared target means unbind already ran, so a second call throws instead of silently
      // doing nothing.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mWebContainer = null;
         target.imgClose = null;
      }
   }
}
