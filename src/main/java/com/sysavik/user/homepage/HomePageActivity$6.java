/*
 * Opens the following list for the displayed user when the following area of the profile header is
 * tapped. The tap goes through SingleClickAspect2.aroundJoinPoint with an invoker over this
 * listener, the view and a join point built from the static part made at class load.
 * onClick_aroundBody0 performs the navigation.
 */
package com.sysavik.user.homepage;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_showme.view.activity.ContainerActivity;
import com.sysavik.user.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

    class HomePageActivity$6 implements android.view.View.OnClickListener {

        private static JoinPoint.StaticPart joinPoint;

        static {
            initJoinPoint();
        }

        final HomePageActivity this$0;

        HomePageActivity$6(HomePageActivity activity) {
            this.this$0 = activity;
        }

        private static void initJoinPoint() {
            Factory factory = new Factory("HomePageActivity.java", HomePageActivity$6.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.user.homepage.HomePageActivity$6", "android.view.View", "v", "", "void"), 244);
        }

        static final void onClick_aroundBody0(HomePageActivity$6 listener, View view, JoinPoint clickJoinPoint) {
            // A null user means no profile is available yet, so the tap is ignored rather than
            // opening a list without an id.
            if (listener.this$0.user == null) {
                return;
            } else {
                // Same call shape as the fans listener; only the "home_page_follow" key and the
                // following title string differ.
                ContainerActivity.start("streamer", "home_page_follow", listener.this$0.user.getUserId(), listener.this$0.getString(R.string.following));
            }
        }

        @Override
        @SingleClick2
        public void onClick(View view) {
            try {
                JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
                SingleClickAspect2 aspect = SingleClickAspect2.aspectOf();
                Object[] args = new Object[]{this,view,clickJoinPoint};
                aspect.aroundJoinPoint(new HomePageClick6Invoker(args)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Passes the aspect's throwable on without wrapping it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Casting to the erased T lets a checked Throwable pass out of onClick as it is.
            throw (T) thrown;
        }
    }
