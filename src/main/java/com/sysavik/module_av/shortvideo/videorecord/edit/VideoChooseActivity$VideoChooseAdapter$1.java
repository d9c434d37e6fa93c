/*
 * Click listener for one thumbnail in the chooser grid; the adapter creates one per bound item and
 * captures that VideoItem. Its action, in onClickBody, passes the item to the host activity's
 * onVideoPicked, which may open the cutter. onClick reaches SingleClickAspect2's around advice
 * through a join point built from the class-level static part instead of calling that body
 * directly.
 */
package com.sysavik.module_av.shortvideo.videorecord.edit;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;

import room.model.VideoItem;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VideoChooseActivity$VideoChooseAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    final VideoChooseActivity.VideoChooseAdapter adapter;
    /**
     * The item is fixed at construction, so a recycled cell gets a fresh listener for its new item
     * on each bind.
     */
    final VideoItem item;

    static {
        initJoinPoint();
    }

    VideoChooseActivity$VideoChooseAdapter$1(VideoChooseActivity.VideoChooseAdapter adapter, VideoItem videoItem) {
        this.adapter = adapter;
        this.item = videoItem;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("VideoChooseActivity.java", VideoChooseActivity$VideoChooseAdapter$1.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.module_av.shortvideo.videorecord.edit.VideoChooseActivity$VideoChooseAdapter$1", "android.view.View", "v", "", "void"), 142);
    }

    static final void onClickBody(VideoChooseActivity$VideoChooseAdapter$1 listener, View v, JoinPoint joinPoint) {
        // The listener is a separate class rather than an inner class of the adapter, so it
        // reaches the activity through getHostActivity.
        listener.adapter.getHostActivity().onVideoPicked(listener.item);
    }

    @Override
    @SingleClick2
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            SingleClickAspect2.aspectOf().aroundJoinPoint(new ChooseAdapterClickAdvice(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
