/*
 * Handles the confirm tap that deletes the last recorded segment. onClick wraps the call in a join
 * point and hands it, through DeleteLastClickJoinPoint, to SingleClickAspect2.aroundJoinPoint. If
 * the aspect lets it proceed, onDeleteLastConfirmed closes the dialog, removes the segment from
 * the progress bar and the recorder's parts, and refreshes time and controls. The static join
 * point part is built once when the class loads.
 */
package com.sysavik.module_av.shortvideo.videorecord.record;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 删除最后一个
 */
class VideoRecordActivityClosure3 implements View.OnClickListener{
  final VideoRecordActivity activity;

  VideoRecordActivityClosure3(VideoRecordActivity activity) {
    this.activity = activity;
  }

  @SingleClick2
  @Override
  public void onClick(View v) {
    try {
      // The listener itself is both the this and target of the join point, and v is its only
      // argument.
      JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
      SingleClickAspect2 singleClickAspect2 = SingleClickAspect2.aspectOf();
      singleClickAspect2.aroundJoinPoint(new DeleteLastClickJoinPoint(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // Rethrows whatever the aspect throws, checked or not, unchanged.
      throw sneakyThrow(throwable);
    }
  }
  private static JoinPoint.StaticPart joinPointStaticPart;
  static { initJoinPointStaticPart(); }
  private static void initJoinPointStaticPart() {
    Factory factory = new Factory("VideoRecordActivity.java", VideoRecordActivityClosure3.class);
    joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.module_av.shortvideo.videorecord.record.VideoRecordActivity$3", "android.view.View", "v", "", "void"), 413);
  }
  /**
   * The part is deleted before getDuration is read, so the time shown covers only the parts left.
   */
  static final void onDeleteLastConfirmed(VideoRecordActivityClosure3 object, View view, JoinPoint joinPoint) {
    object.activity.confirmDialog.dismiss();

    object.activity.mRecordProgressView.removeSegment();
    // 删除最后一段
    object.activity.recorder.getPartsManager().deleteLastPart();
    // 更新时间
    object.activity.updateProgressTime(object.activity.recorder.getPartsManager().getDuration());
    object.activity.refreshControls();
  }

  // 不声明受检异常地重新抛出
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked and erased, so the original throwable is thrown as is; the return type
    // only lets callers write throw.
    throw (T) thrown;
  }
}
