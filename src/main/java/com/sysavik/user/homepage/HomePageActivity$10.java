/*
 * Opens the achievement web page for the profile on screen when its view is tapped. onClick builds
 * a join point from the static part, which is made once when the class loads, and passes an
 * invoker over {this, view, joinPoint} to SingleClickAspect2.aroundJoinPoint. The action itself is
 * in onClick_aroundBody0, whose three parameters match the order of that array.
 */
package com.sysavik.user.homepage;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_showme.ShowmeConstants;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.utils.ShowmeUrlUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

    class HomePageActivity$10 implements android.view.View.OnClickListener {

        private static JoinPoint.StaticPart joinPoint;

        static {
            initJoinPoint();
        }

        /**
         * The owning activity; the click body reads its intent extras and its user field through
         * this reference.
         */
        final HomePageActivity this$0;

        HomePageActivity$10(HomePageActivity activity) {
            this.this$0 = activity;
        }

        private static void initJoinPoint() {
            Factory factory = new Factory("HomePageActivity.java", HomePageActivity$10.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.user.homepage.HomePageActivity$10", "android.view.View", "v", "", "void"), 325);
        }

        static final void onClick_aroundBody0(HomePageActivity$10 listener, View view, JoinPoint clickJoinPoint) {
            // Target id precedence: the target_id extra first, then the activity's user when a
            // profile extra exists, then the cached logged-in id. Example: target_id "42" gives
            // "42" even if a profile extra is also present.
            String userId = listener.this$0.getIntent().getExtras().getString("target_id") != null ?
                    listener.this$0.getIntent().getExtras().getString("target_id") :
                    listener.this$0.getIntent().getExtras().getSerializable("profile") != null ?
                            listener.this$0.user.getUserId() :
                            UserProfileCache.getInstance().getUserId2();
            ShowmeUrlUtil.QueryMap queryMap = new ShowmeUrlUtil.QueryMap();
            queryMap.put("targetUserId",userId);

            // The web route receives the fixed achievement URL, and the chosen id travels inside
            // the url_query map under targetUserId.
            ARouter.getInstance().build("/web/activity")
                    .withString("url", ShowmeConstants.GameUrls.ACHIEVEMENT_URL)
                    .withSerializable("url_query",queryMap)
                    .navigation();
        }

        @Override
        @SingleClick2
        public void onClick(View view) {
            try {
                JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
                SingleClickAspect2 aspect = SingleClickAspect2.aspectOf();
                Object[] args = new Object[]{this,view,clickJoinPoint};
                aspect.aroundJoinPoint(new HomePageClick10Invoker(args)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Passes the aspect's throwable on without wrapping it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The unchecked cast to the erased T lets a checked Throwable leave onClick, even
            // though onClick declares none.
            throw (T) thrown;
        }
    }
