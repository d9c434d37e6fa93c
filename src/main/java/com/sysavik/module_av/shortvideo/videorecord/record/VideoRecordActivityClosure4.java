/*
 * Handles the confirm tap that discards the recording. onClick wraps the call in a join point and
 * passes it, through CancelClickJoinPoint, to SingleClickAspect2.aroundJoinPoint. If the aspect
 * lets it proceed, onDiscardConfirmed closes the dialog, stops and releases the recorder, then
 * calls VideoRecordActivity.access$7000.
 */
package com.sysavik.module_av.shortvideo.videorecord.record;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VideoRecordActivityClosure4 implements View.OnClickListener {
  final VideoRecordActivity activity;

  VideoRecordActivityClosure4(VideoRecordActivity activity) {
    this.activity = activity;
  }

  @SingleClick2
  @Override
  public void onClick(View v) {
    try {
      // The listener itself is both the this and target of the join point, with v as the argument.
      JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
      SingleClickAspect2 singleClickAspect2 = SingleClickAspect2.aspectOf();
      singleClickAspect2.aroundJoinPoint(new CancelClickJoinPoint(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // Any throwable from the aspect, checked or not, is rethrown unchanged.
      throw sneakyThrow(throwable);
    }
  }
  private static JoinPoint.StaticPart joinPointStaticPart;
  static { initJoinPointStaticPart(); }
  private static void initJoinPointStaticPart() {
    Factory factory = new Factory("VideoRecordActivity.java", VideoRecordActivityClosure4.class);
    joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.module_av.shortvideo.videorecord.record.VideoRecordActivity$4", "android.view.View", "v", "", "void"), 488);
  }
  /**
   * The dialog is closed and the recorder released before access$7000 runs on the activity.
   */
  static final void onDiscardConfirmed(VideoRecordActivityClosure4 object, View view, JoinPoint joinPoint) {
    object.activity.confirmDialog.dismiss();
    object.activity.stopRecorderAndRelease();
    VideoRecordActivity.access$7000(object.activity);
  }

  // 不声明受检异常地重新抛出
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Unchecked, erased cast that throws the original throwable; the return type just lets callers
    // write throw.
    throw (T) thrown;
  }
}
