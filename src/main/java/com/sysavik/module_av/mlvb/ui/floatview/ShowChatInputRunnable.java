/*
 * The float view's bridge posts this when its page asks for live chat; it broadcasts a
 * ShowChatInput image interaction on the event bus.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import rxbus.EventBus;

import com.sysavik.module_av.mlvb.ui.interaction.ImageInteraction;

class ShowChatInputRunnable implements Runnable {
	final FloatViewWebView$1 listener;

	@Override
	public void run() {
		EventBus
				.getInstance()
				.post(new ImageInteraction("ShowChatInput"));
	}

	ShowChatInputRunnable(final FloatViewWebView$1 listener) {
		this.listener = listener;
	}
}
