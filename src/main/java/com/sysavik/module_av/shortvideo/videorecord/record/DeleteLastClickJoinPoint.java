/*
 * Runs VideoRecordActivityClosure3.onDeleteLastConfirmed when SingleClickAspect2 lets a click
 * proceed, passing the listener, view and join point given at construction.
 */
package com.sysavik.module_av.shortvideo.videorecord.record;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeleteLastClickJoinPoint extends AroundClosure {
  public DeleteLastClickJoinPoint(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // Order in state must be listener, view, join point, as VideoRecordActivityClosure3 builds it.
    Object[] joinPointArgs = this.state;
    VideoRecordActivityClosure3.onDeleteLastConfirmed(
            (VideoRecordActivityClosure3)joinPointArgs[0],
            (View)joinPointArgs[1],
            (JoinPoint)joinPointArgs[2]
    );
    return null;
  }
}
