/*
 * Closure handed to SingleClickAspect's around advice; when run, it unpacks the activity, clicked
 * view and join point from its state and calls onAvatarClick.
 */
package com.sysavik.user.center.personal_information;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AvatarClickInvoker extends AroundClosure {
  public AvatarClickInvoker(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    PersonalInformationActivity.onAvatarClick((PersonalInformationActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
