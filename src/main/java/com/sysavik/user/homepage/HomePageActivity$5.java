/*
 * Opens the fans list for the displayed user when the fans area of the profile header is tapped.
 * onClick routes the tap through SingleClickAspect2.aroundJoinPoint with an invoker carrying this
 * listener, the view and a new join point. onClick_aroundBody0 holds the action and reads the
 * activity's user field, which stays null until a profile is available.
 */
package com.sysavik.user.homepage;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_showme.view.activity.ContainerActivity;
import com.sysavik.user.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

    class HomePageActivity$5 implements android.view.View.OnClickListener {

        private static JoinPoint.StaticPart joinPoint;

        static {
            initJoinPoint();
        }

        final HomePageActivity this$0;

        HomePageActivity$5(HomePageActivity activity) {
            this.this$0 = activity;
        }

        private static void initJoinPoint() {
            Factory factory = new Factory("HomePageActivity.java", HomePageActivity$5.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.user.homepage.HomePageActivity$5", "android.view.View", "v", "", "void"), 231);
        }

        static final void onClick_aroundBody0(HomePageActivity$5 listener, View view, JoinPoint clickJoinPoint) {
            // Taps before a profile is known do nothing, because the id passed to the fans list
            // comes from that profile.
            if (listener.this$0.user == null) {
                return;
            } else {
                // The list title is the localized fans string, and the user id comes from the
                // loaded profile rather than from the intent.
                ContainerActivity.start("streamer", "home_page_fans", listener.this$0.user.getUserId(), listener.this$0.getString(R.string.fans));
            }
        }

        @Override
        @SingleClick2
        public void onClick(View view) {
            try {
                JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
                SingleClickAspect2 aspect = SingleClickAspect2.aspectOf();
                Object[] args = new Object[]{this,view,clickJoinPoint};
                aspect.aroundJoinPoint(new HomePageClick5Invoker(args)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Passes the aspect's throwable on without wrapping it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
