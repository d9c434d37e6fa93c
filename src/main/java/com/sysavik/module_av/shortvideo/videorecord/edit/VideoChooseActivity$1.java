/*
 * Close-button listener for the video chooser's toolbar. Its action, in onClickBody, is to call
 * the activity's onBackPressed. onClick does not run that body itself: it builds a join point from
 * the static part prepared at class load and hands the listener, view and join point to
 * SingleClickAspect2's around advice through ChooseActivityClickAdvice.
 */
package com.sysavik.module_av.shortvideo.videorecord.edit;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VideoChooseActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    final VideoChooseActivity activity;

    static {
        // The static part has to exist before any click, because onClick passes it to
        // Factory.makeJP.
        initJoinPoint();
    }

    VideoChooseActivity$1(VideoChooseActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("VideoChooseActivity.java", VideoChooseActivity$1.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.module_av.shortvideo.videorecord.edit.VideoChooseActivity$1", "android.view.View", "v", "", "void"), 63);
    }

    static final void onClickBody(VideoChooseActivity$1 listener, View v, JoinPoint joinPoint) {
        listener.activity.onBackPressed();
    }

    @Override
    @SingleClick2
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            SingleClickAspect2.aspectOf().aroundJoinPoint(new ChooseActivityClickAdvice(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
