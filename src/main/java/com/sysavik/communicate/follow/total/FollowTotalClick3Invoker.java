/*
 * Lets SingleClickAspect proceed into FollowTotalFragment$3's click body. The state array holds
 * the listener, the view and the join point, and run unpacks them to call handleClick.
 */
package com.sysavik.communicate.follow.total;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FollowTotalClick3Invoker extends AroundClosure
{
  public FollowTotalClick3Invoker(Object[] os) 
  { 
    super(os); 
  }

  
  @Override
  public Object run(Object[] objects) 
  { 
    // The objects argument is ignored; the indices must match the array built in onClick.
    Object[] objectArrayParam = this.state;

    FollowTotalFragment$3.handleClick(((FollowTotalFragment$3) objectArrayParam[0]),((View) objectArrayParam[1]),((JoinPoint) objectArrayParam[2]));; return null; 
  }

}
