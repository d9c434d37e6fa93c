/*
 * Closure that, when run, calls FansMedalActivity.handleClick with the activity, view and join
 * point. It reads them from the state given to the constructor, not from run's argument.
 */
package com.sysavik.user.mine.fans;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class FansMedalActivityClickCall extends AroundClosure {

		public FansMedalActivityClickCall(Object[] os) {
				super(os);
		}

		@Override
		public  Object run(Object[] os) {
				FansMedalActivity.handleClick((FansMedalActivity) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
				return  null;
		}
}
