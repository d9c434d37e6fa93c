/*
 * Closes the profile screen when the title bar's back view is tapped. As in the other numbered
 * listeners, onClick makes a join point from the shared static part and hands an invoker over
 * {this, view, joinPoint} to SingleClickAspect2.aroundJoinPoint, while the action is in
 * onClick_aroundBody0.
 */
package com.sysavik.user.homepage;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

    class HomePageActivity$2 implements android.view.View.OnClickListener {

        private static JoinPoint.StaticPart joinPoint;

        static {
            initJoinPoint();
        }

        final HomePageActivity this$0;

        HomePageActivity$2(HomePageActivity activity) {
            this.this$0 = activity;
        }

        private static void initJoinPoint() {
            Factory factory = new Factory("HomePageActivity.java", HomePageActivity$2.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.user.homepage.HomePageActivity$2", "android.view.View", "v", "", "void"), 164);
        }

        static final void onClick_aroundBody0(HomePageActivity$2 listener, View view, JoinPoint clickJoinPoint) {
            // Only finishes the activity; no result is set for the caller.
            listener.this$0.finish();
        }

        @Override
        @SingleClick2
        public void onClick(View view) {
            try {
                JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
                SingleClickAspect2 aspect = SingleClickAspect2.aspectOf();
                Object[] args = new Object[]{this,view,clickJoinPoint};
                aspect.aroundJoinPoint(new HomePageClick2Invoker(args)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Passes the aspect's throwable on without wrapping it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Casting to the erased type parameter lets any Throwable, checked ones included, pass
            // out unchanged.
            throw (T) thrown;
        }
    }
