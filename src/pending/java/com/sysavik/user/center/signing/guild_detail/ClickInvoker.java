/*
 * Carries the activity, clicked view and join point in its state array and, when run, passes them
 * to GuildDetailActivity.handleClick.
 */
package com.sysavik.user.center.signing.guild_detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickInvoker extends AroundClosure {
  public ClickInvoker(Object[] p) { super(p); }

  @Override
  public Object run(Object[] p) {
    // The order of the state array follows the one built in GuildDetailActivity.onClick: activity,
    // then view, then join point.
    Object[] state = this.state;
    GuildDetailActivity.handleClick((GuildDetailActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
