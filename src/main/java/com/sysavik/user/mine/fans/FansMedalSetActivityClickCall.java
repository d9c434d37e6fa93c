/*
 * Closure handed to SingleClickAspect2. When the aspect proceeds, run takes the activity, view and
 * join point from the state given to the constructor and calls
 * FansMedalSetActivity.submitMedalName.
 */
package com.sysavik.user.mine.fans;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class FansMedalSetActivityClickCall extends AroundClosure {

		public FansMedalSetActivityClickCall(Object[] os) {
				super(os);
		}

		@Override
		public  Object run(Object[] os) {
				FansMedalSetActivity.submitMedalName((FansMedalSetActivity) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
				return  null;
		}
}
