/*
 * Closure an around aspect runs to carry out VodListFragment.stopItem, with the fragment and join
 * point stored in its state.
 */
package com.sysavik.module_av.shortvideo.play.video_new;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VodListFragmentInvoker extends AroundClosure {
	public VodListFragmentInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		VodListFragment.stopItem((VodListFragment) state[0],(JoinPoint) state[1]);
		return null;
	}
}
