/*
 * Closure the debounce aspect runs to execute the download success handling in VodPlayPresenter$6.
 */
package com.sysavik.module_av.shortvideo.play.video_new;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VodDownloadInvoker extends AroundClosure {
	public VodDownloadInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// State order is observer, then join point.
		Object[] state = this.state;
		VodPlayPresenter$6.showDownloadSuccess((VodPlayPresenter$6) state[0],(JoinPoint) state[1]);
		return null;
	}
}
