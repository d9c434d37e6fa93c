/*
 * Listener for the toolbar's confirm action on the personal information screen. onRightClick hands
 * the click to SingleClickAspect through a RightClickInvoker. Only when the advice proceeds does
 * handleRightClick show loading and then either upload the picked avatar or save the profile
 * directly.
 */
package com.sysavik.user.center.personal_information;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.aop.click.SingleClickAspect;
import com.sysavik.lib_common.view.widget.ToolBarView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RightClickListener implements ToolBarView.OnRightClickListener {
  private static JoinPoint.StaticPart joinPointStaticPart;

  final PersonalInformationActivity activity;

  static {
    initJoinPoints();
  }

  RightClickListener(PersonalInformationActivity activity) {
    this.activity = activity;
  }

  // Static join point used by the SingleClick advice around onRightClick
  private static void initJoinPoints() {
      Factory factory = new Factory("PersonalInformationActivity.java", RightClickListener.class);
      joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRightClick", "com.sysavik.user.center.personal_information.RightClickListener", "android.view.View", "v", "", "void"), 132);
  }

   /**
    * Loading is shown before the branch. With a picked avatar, saving waits until the upload
    * reports its URL through onAvatarUploaded; without one, saveProfile runs at once.
    */
   static final void handleRightClick(RightClickListener bridge, View v, JoinPoint joinPoint) {
    bridge.activity.showLoading(false);
      if (bridge.activity.avatarFile != null) {
          bridge.activity.getPresenter().uploadAvatar(bridge.activity.avatarFile, bridge.activity.bindToLifecycle());
    } else {
          bridge.activity.saveProfile();
    }
  }

    @Override
    @SingleClick(2000)
      public void onRightClick(View v) {
        try {
          // The state order (listener, view, join point) must match the casts in
          // RightClickInvoker.run.
          JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
          SingleClickAspect aspect = SingleClickAspect.aspectOf();
          Object[] state = {this, v, joinPoint};
          aspect.aroundJoinPoint(new RightClickInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
  }

  /**
   * Rethrows any throwable unchanged, as the activity's helper of the same name does.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
