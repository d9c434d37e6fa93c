/*
 * Click listener for the "more" area of a clip row, set only on groups with more than nine items.
 * onClick builds an AspectJ join point and passes it to SingleClickAspect2's around advice.
 * onClickAdvice opens ContainerRecommendListActivity from ActivityStack's top activity, passing
 * the group's fields and the holder's showcase fields.
 */
package com.sysavik.module_main.home.recommend.adapter.holder;

import android.app.Activity;
import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.module_main.home.recommend.activity.ContainerRecommendListActivity;

import activity.ActivityStack;
import org.aspectj.runtime.reflect.Factory;
import live.LiveGroup;

import org.aspectj.lang.JoinPoint;

class RecommendClipHolder$1 implements View.OnClickListener {
    final LiveGroup group;
    final RecommendClipHolder holder;

    RecommendClipHolder$1(RecommendClipHolder holder, LiveGroup group) {
        this.holder = holder;
        this.group = group;
    }

    @Override
    @SingleClick2
    public void onClick(View v) {
        try {
            JoinPoint ajc$tjp_0 = Factory.makeJP(joinPoint, this ,this ,v);
            SingleClickAspect2.aspectOf().aroundJoinPoint(new RecommendClipClickInvoker(new Object[] {this, v, ajc$tjp_0 }).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Created once in the static initializer, before any onClick can use it.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("RecommendClipHolder.java", RecommendClipHolder$1.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.module_main.home.recommend.adapter.holder.RecommendClipHolder$1", "android.view.View", "v", "", "void"), 67);
    }

    /**
     * The group's name is passed twice, as the showcase id argument and as the last argument, next
     * to the holder's own showcase name and id. Title and component name come from getCoverUrl()
     * and getIconUrl().
     */
    static final void onClickAdvice(RecommendClipHolder$1 ajc$this, View v, org.aspectj.lang.JoinPoint ajc$tjp_0) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        String title = ajc$this.group.getCoverUrl();
        String showcaseId = ajc$this.group.getName();
        String componentName = ajc$this.group.getIconUrl();
        ContainerRecommendListActivity.startContainer(topActivity, title, showcaseId, componentName, ajc$this.holder.mTraceShowcaseName, ajc$this.holder.mShowcaseId, ajc$this.group.getName());
    }

    // rethrows checked exceptions from the around advice without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Never returns normally; the outer throw keeps the catch block valid Java.
        throw (T) thrown;
    }
}
