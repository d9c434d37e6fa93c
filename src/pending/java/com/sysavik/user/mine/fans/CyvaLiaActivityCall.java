package com.sysavik.user.mine.fans;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * Carries the state captured at the join point and calls CyvaLiaActivity.openMedalSet when the
 * aspect proceeds.
 */
public class CyvaLiaActivityCall extends AroundClosure {

		public CyvaLiaActivityCall(Object[] os) {
				super(os);
		}

		@Override
		public  Object run(Object[] os) {
				CyvaLiaActivity.openMedalSet((CyvaLiaActivity) this.state[0], (JoinPoint) this.state[1]);
				return  null;
		}
}
