/*
 * ButterKnife binding that finds the float view's container by id and assigns it to mWebContainer,
 * failing if the view is missing or is not a RelativeLayout. unbind clears both the field and the
 * stored target, so a second unbind throws IllegalStateException.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavik.showme.av.R;

public class FloatViewWebView_ViewBinding implements Unbinder {
   private FloatViewWebView target;

   @UiThread
   public FloatViewWebView_ViewBinding(FloatViewWebView target, View source) {
      this.target = target;
      target.mWebContainer = Utils.findRequiredViewAsType(source, R.id.av_room_web_container, "field 'mWebContainer'", RelativeLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      FloatViewWebView target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mWebContainer = null;
      }
   }
}
