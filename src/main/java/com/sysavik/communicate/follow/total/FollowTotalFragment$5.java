/*
 * Click listener for the square posts' "more" link. onClick packs itself, the view and a join
 * point into FollowTotalClick5Invoker and passes the linked join point to SingleClickAspect, so
 * handleClick runs only if the aspect proceeds. The body posts TabSwitchEvent(3) and records a
 * page view through the owning fragment.
 */
package com.sysavik.communicate.follow.total;

import android.view.View;

import com.sysavik.communicate.R;
import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.aop.click.SingleClickAspect;

import app.event.TabSwitchEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

// Tab-switch click listener whose body runs through SingleClickAspect
class FollowTotalFragment$5 implements View.OnClickListener
{
	private static JoinPoint.StaticPart ajc$tjp_0;
	final FollowTotalFragment fragment;

  /**
   * Builds the static join point once, at class load, before any onClick can use it.
   */
  static 
  {
    initJoinPoint();         
  }


	FollowTotalFragment$5(FollowTotalFragment fragment)
	{
		this.fragment = fragment;
	}

  
  private static void initJoinPoint() 
  { 
    Factory jointPointFactory0 = new Factory("FollowTotalFragment.java", FollowTotalFragment$5.class); 
    ajc$tjp_0 = jointPointFactory0.makeSJP("method-execution", jointPointFactory0.makeMethodSig("1", "onClick", "com.sysavik.communicate.follow.total.FollowTotalFragment$5", "android.view.View", "v", "", "void"), 117); 
  }

  
  /**
   * Static so the invoker can call it with the listener passed in as a parameter.
   */
  static final  void handleClick(final FollowTotalFragment$5 listener, View v, JoinPoint joinPoint0) 
  { 
    EventBus.getDefault().post(new TabSwitchEvent(3));
		listener.fragment.trackPageView(listener.fragment.getString(R.string.pt_follow));
  }


  @Override
  @SingleClick
  public void onClick(View view) 
  { 
    try
    {
      JoinPoint joinPoint0 = Factory.makeJP(ajc$tjp_0,this,this,view); 
        AroundClosure aroundClosure0x2 = new FollowTotalClick5Invoker(new Object[]{this,view,joinPoint0});;
        SingleClickAspect singleClickAspect0 = SingleClickAspect.aspectOf();
      // The closure becomes the join point the aspect receives; proceeding it calls the invoker's
      // run.
      singleClickAspect0.aroundJoinPoint(aroundClosure0x2.linkClosureAndJoinPoint(69648));; 
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  /**
   * The unchecked generic throw lets a checked Throwable from the aspect escape without wrapping,
   * since the cast is erased at runtime.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }

}
