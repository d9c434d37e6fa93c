/*
 * Click listener for the dialog's emoji icon. Each click goes through SingleClickAspect's around
 * advice instead of calling the dialog directly, and the actual work is onClickAdvice, which opens
 * the dialog's emoji area.
 */
package com.sysavik.lib_showme.view.widget.dialog;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.aop.click.SingleClickAspect;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class CommentsInputDialog$2 implements View.OnClickListener {
    /**
     * Static description of onClick, built once when the class initializes. Every click's join
     * point is created from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    final CommentsInputDialog this$0;

    static {
        initJoinPoints();
    }

    CommentsInputDialog$2(CommentsInputDialog commentsInputDialog) {
        this.this$0 = commentsInputDialog;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CommentsInputDialog.java", CommentsInputDialog$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.lib_showme.view.widget.dialog.CommentsInputDialog$2", "android.view.View", "v", "", "void"), 206);
    }

    /**
     * Its parameters follow the order of the args array packed in onClick: listener, view, join
     * point.
     */
    static final void onClickAdvice(CommentsInputDialog$2 _this, View v, JoinPoint joinPoint) {
        _this.this$0.showEmojiArea();
    }

    @Override // android.view.View.OnClickListener
    @SingleClick
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The aspect receives a closure rather than the view, so whether showEmojiArea runs is
            // decided inside aroundJoinPoint.
            aspect.aroundJoinPoint(new CommentsClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Returning RuntimeException lets callers write throw rethrow(t), which satisfies Java's
        // reachability rules although this method never returns.
        throw (T) thrown;
    }
}
