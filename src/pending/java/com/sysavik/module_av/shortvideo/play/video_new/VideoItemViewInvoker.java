/*
 * Closure an around aspect runs to carry out VideoItemView.handleClick, reading the item view,
 * clicked view and join point from its state.
 */
package com.sysavik.module_av.shortvideo.play.video_new;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoItemViewInvoker extends AroundClosure {
	public VideoItemViewInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		VideoItemView.handleClick((VideoItemView) state[0],(View) state[1],(JoinPoint) state[2]);
		return null;
	}
}
