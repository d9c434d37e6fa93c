/*
 * Runs VideoRecordActivity.handleViewClick when the click aspect lets a click proceed, passing the
 * activity, view and join point stored at construction.
 */
package com.sysavik.module_av.shortvideo.videorecord.record;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecordClickJoinPoint extends AroundClosure {
  public RecordClickJoinPoint(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // Order in state must be activity, view, join point for the casts below to hold.
    Object[] joinPointArgs = this.state;
    VideoRecordActivity.handleViewClick(
            (VideoRecordActivity)joinPointArgs[0],
            (View)joinPointArgs[1],
            (JoinPoint)joinPointArgs[2]
    );
    return null;
  }
}
