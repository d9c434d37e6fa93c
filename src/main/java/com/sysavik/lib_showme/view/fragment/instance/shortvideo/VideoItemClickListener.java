/*
 * Handles taps on grid items by opening the video player over the fragment's whole list, starting
 * at the tapped position. onItemClick wraps the call in an AspectJ join point and a
 * ShortVideoClickJoinPoint closure, then hands both to SingleClickAspect2.aroundJoinPoint; the
 * closure ends in onItemClickImpl. The static join point part is built once when the class loads.
 */
package com.sysavik.lib_showme.view.fragment.instance.shortvideo;

import android.view.View;

import org.aspectj.runtime.internal.Conversions;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_showme.service.ShowMeNavigator;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

class VideoItemClickListener
  implements BaseQuickAdapter.OnItemClickListener {

  /**
   * Gives access to the fragment's adapter and skipFrom, which are read on every tap.
   */
  final GeneralShortVideoFragment fragment;

  VideoItemClickListener(GeneralShortVideoFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Describes onItemClick's signature for the join point. The static block below runs it at class
   * load, before any click can use the field.
   */
  private static void initJoinPoint() {
    Factory joinPointFactory = new Factory("GeneralShortVideoFragment.java", VideoItemClickListener.class);
    joinPoint = joinPointFactory.makeSJP
        ("method-execution", joinPointFactory.makeMethodSig("1", "onItemClick", "com.sysavik.lib_showme.view.fragment.instance.shortvideo.VideoItemClickListener", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 105);
  }

  static final void onItemClickImpl(
      VideoItemClickListener listener, BaseQuickAdapter adapter, View view, int position, JoinPoint thisJoinPoint) {
    // Uses the fragment's adapter rather than the adapter argument and casts its data to
    // ArrayList, so getData must return an ArrayList or this throws ClassCastException.
    ShowMeNavigator.getInstance().playVideos((ArrayList<VideoInfo>) listener.fragment.adapter.getData(),
        position, listener.fragment.skipFrom);
  }

  static {
    initJoinPoint();
  }

    // Runs the click through SingleClickAspect2 before onItemClickImpl.
    @Override
    @SingleClick2(1000)
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(i)});
            SingleClickAspect2 aspectOf = SingleClickAspect2.aspectOf();
            Object[] arr = {this, adapter, view, Conversions.intObject(i), makeJP};
            ShortVideoClickJoinPoint signIn = new ShortVideoClickJoinPoint(arr);
            aspectOf.aroundJoinPoint(signIn.linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

  /**
   * Throws any Throwable without checked wrapping, through the generic cast. It never returns; the
   * RuntimeException return type only lets callers write throw rethrow(th).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    throw (T) th;
  }

  private static JoinPoint.StaticPart joinPoint;
}
