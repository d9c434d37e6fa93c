/*
 * Runs VideoRecordActivityClosure4.onDiscardConfirmed when SingleClickAspect2 lets a click
 * proceed, using the listener, view and join point stored at construction.
 */
package com.sysavik.module_av.shortvideo.videorecord.record;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickJoinPoint extends AroundClosure {
  public CancelClickJoinPoint(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // Order in state must be listener, view, join point, as VideoRecordActivityClosure4 builds it.
    Object[] joinPointArgs = this.state;
    VideoRecordActivityClosure4.onDiscardConfirmed(
            (VideoRecordActivityClosure4)joinPointArgs[0],
            (View)joinPointArgs[1],
            (JoinPoint)joinPointArgs[2]
    );
    return null;
  }
}
