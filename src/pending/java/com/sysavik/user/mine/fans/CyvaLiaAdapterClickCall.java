package com.sysavik.user.mine.fans;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * Forwards a proceeded click to CyvaLiaAdapter$1.openPersonCenter with the captured view and join
 * point.
 */
public class CyvaLiaAdapterClickCall extends AroundClosure {

		public CyvaLiaAdapterClickCall(Object[] os) {
				super(os);
		}

		@Override
		public  Object run(Object[] os) {
				CyvaLiaAdapter$1.openPersonCenter((CyvaLiaAdapter$1) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
				return  null;
		}
}
