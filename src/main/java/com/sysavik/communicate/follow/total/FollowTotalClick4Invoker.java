/*
 * Lets SingleClickAspect proceed into FollowTotalFragment$4's click body. The state array holds
 * the listener, the view and the join point, and run unpacks them to call handleClick.
 */
package com.sysavik.communicate.follow.total;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FollowTotalClick4Invoker extends AroundClosure
{
  public FollowTotalClick4Invoker(Object[] os) 
  { 
    super(os); 
  }

  
  @Override
  public Object run(Object[] objects) 
  { 
    // The objects argument is ignored; the indices must match the array built in onClick.
    Object[] objectArrayParam = this.state;

    FollowTotalFragment$4.handleClick(((FollowTotalFragment$4) objectArrayParam[0]),((View) objectArrayParam[1]),((JoinPoint) objectArrayParam[2]));; return null; 
  }

}
