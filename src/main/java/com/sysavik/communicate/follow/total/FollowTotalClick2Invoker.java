/*
 * Lets SingleClickAspect proceed into FollowTotalFragment$2's click body. The state array holds
 * the listener, the view and the join point, and run unpacks them to call handleClick.
 */
package com.sysavik.communicate.follow.total;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FollowTotalClick2Invoker extends AroundClosure
{
  public FollowTotalClick2Invoker(Object[] os) 
  { 
    super(os); 
  }

  
  @Override
  public Object run(Object[] objects) 
  { 
    // The objects argument is ignored; the indices must match the array built in onClick.
    Object[] objectArrayParam = this.state;

    FollowTotalFragment$2.handleClick(((FollowTotalFragment$2) objectArrayParam[0]),((View) objectArrayParam[1]),((JoinPoint) objectArrayParam[2]));; return null; 
  }

}
