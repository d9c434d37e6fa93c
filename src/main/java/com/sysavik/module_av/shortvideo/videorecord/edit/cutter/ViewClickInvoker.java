/*
 * Closure handed to the single-click aspect; run unpacks the activity, view and join point that
 * onViewClicked stored, in that order, and calls onViewClickedBody.
 */
package com.sysavik.module_av.shortvideo.videorecord.edit.cutter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickInvoker extends AroundClosure {
  public ViewClickInvoker(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    VideoCutterActivity.onViewClickedBody((VideoCutterActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
