/*
 * Launches FansIntimateActivity for the displayed user when that area of the profile header is
 * tapped. Each tap is wrapped in a join point and passed, together with this listener and the
 * view, to SingleClickAspect2.aroundJoinPoint. onClick_aroundBody0 picks the id from the
 * activity's current intent extras.
 */
package com.sysavik.user.homepage;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.user.homepage.fans_intimate.FansIntimateActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

    class HomePageActivity$9 implements android.view.View.OnClickListener {

        private static JoinPoint.StaticPart joinPoint;

        static {
            initJoinPoint();
        }

        final HomePageActivity this$0;

        HomePageActivity$9(HomePageActivity activity) {
            this.this$0 = activity;
        }

        private static void initJoinPoint() {
            Factory factory = new Factory("HomePageActivity.java", HomePageActivity$9.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.user.homepage.HomePageActivity$9", "android.view.View", "v", "", "void"), 310);
        }

        static final void onClick_aroundBody0(HomePageActivity$9 listener, View view, JoinPoint clickJoinPoint) {
            // The id is chosen in three steps: the target_id extra, else the activity's user when
            // a profile extra was sent, else the cached id from getUserId2. Example: an intent
            // carrying only a profile for user "7" launches with "7" while user still holds that
            // profile.
            if (listener.this$0.getIntent().getExtras().getString("target_id") != null) {
                FansIntimateActivity.launch(listener.this$0.getIntent().getExtras().getString("target_id"));
            } else if (listener.this$0.getIntent().getExtras().getSerializable("profile") != null) {
                FansIntimateActivity.launch(listener.this$0.user.getUserId());
            } else {
                FansIntimateActivity.launch(UserProfileCache.getInstance().getUserId2());
            }
        }

        @Override
        @SingleClick2
        public void onClick(View view) {
            try {
                JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
                SingleClickAspect2 aspect = SingleClickAspect2.aspectOf();
                Object[] args = new Object[]{this,view,clickJoinPoint};
                aspect.aroundJoinPoint(new HomePageClick9Invoker(args)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Passes the aspect's throwable on without wrapping it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to the erased T needs no throws clause, so checked exceptions from the
            // aspect propagate unchanged.
            throw (T) thrown;
        }
    }
