/*
 * Holds the arguments of one click join point and, when run, passes them to
 * HomePageActivity$2.onClick_aroundBody0.
 */
package com.sysavik.user.homepage;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class HomePageClick2Invoker extends AroundClosure {

  /**
   * Constructor
   *
   * @param args Arguments for the join point
   */
  public HomePageClick2Invoker(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] params) {
    Object[] args = this.state;
    // state holds the target, the clicked View and the JoinPoint in that order; params is not
    // read.
    HomePageActivity$2.onClick_aroundBody0((HomePageActivity$2) args[0], (View) args[1], (JoinPoint) args[2]);
    return null;
  }
}
