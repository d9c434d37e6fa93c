/*
 * Click listener for a profile avatar that sends every click through SingleClickAspect2's around
 * advice. The static initialiser builds the join point's static part once per class. Each onClick
 * creates a JoinPoint and packs this, the view and the join point into a ViewClickInvoker closure
 * for the aspect. onAvatarClickAction holds the action itself: it opens the user's live room when
 * the user is live, and otherwise opens ImageMatrixActivity with the avatar.
 */
package com.sysavik.user.homepage.widget;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.lib_showme.service.ShowMeNavigator;
import com.sysavik.user.homepage.ImageMatrixActivity;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

import activity.ActivityStack;

class CoordinatorTabLayout$1 implements View.OnClickListener {

    final CoordinatorTabLayout tabLayout;
    /**
     * Captured when the listener is created, so clicks act on the profile passed to that
     * setProfile call, even if newer data exists.
     */
    final SimpleUserEntity entity;

    CoordinatorTabLayout$1(CoordinatorTabLayout tabLayout, SimpleUserEntity entity) {
        this.tabLayout = tabLayout;
        this.entity = entity;
    }

    private static JoinPoint.StaticPart joinPointStaticPart;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory www = new Factory("CoordinatorTabLayout.java", CoordinatorTabLayout$1.class);
        // Describes execution of public void onClick(View v) on this class, with the source file
        // name used in the factory.
        joinPointStaticPart = www.makeSJP("method-execution", www.makeMethodSig("1", "onClick", "com.sysavik.user.homepage.widget.CoordinatorTabLayout$1", "android.view.View", "v", "", "void"), 197);
    }

    @Override
    @SingleClick2
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            SingleClickAspect2 aspectOf = SingleClickAspect2.aspectOf();
            Object[] objArr = new Object[]{this, v, joinPoint};
            // The aspect decides whether the closure runs, and anything it throws is rethrown
            // unchanged.
            aspectOf.aroundJoinPoint(new ViewClickInvoker(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow always throws, and the throw keyword only satisfies the compiler's flow
            // analysis.
            throw rethrow(throwable);
        }
    }

    static final void onAvatarClickAction(CoordinatorTabLayout$1 tabLayoutArg, View v, JoinPoint joinPoint) {
        // A live user goes to their live room, with source labels naming the avatar click and the
        // profile page.
        if (tabLayoutArg.entity.isOnLiveShow()) {
            ShowMeNavigator.getInstance().openLiveRoomForUserWithSource(tabLayoutArg.entity, "点击头像", "个人主页");
            return;
        }
        // The image screen starts from whatever activity is on top of ActivityStack at click time.
        ImageMatrixActivity.launch(ActivityStack.getInstance().getTopActivity(), tabLayoutArg.entity.getAvatar());
    }

    // Rethrows checked throwables without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so any Throwable, checked ones included, propagates as is
        // without being declared.
        throw (T) thrown;
    }
}
