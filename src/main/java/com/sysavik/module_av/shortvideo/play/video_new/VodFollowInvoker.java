/*
 * Closure the login check aspect runs to perform a follow, passing its stored state to
 * VodPlayPresenter.followUser.
 */
package com.sysavik.module_av.shortvideo.play.video_new;

import com.sysavik.lib_common.bean.VideoInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VodFollowInvoker extends AroundClosure {
	public VodFollowInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// Slots must match the array built in follow: presenter, video, join point.
		Object[] state = this.state;
		VodPlayPresenter.followUser((VodPlayPresenter) state[0],(VideoInfo) state[1],(JoinPoint) state[2]);
		return null;
	}
}
