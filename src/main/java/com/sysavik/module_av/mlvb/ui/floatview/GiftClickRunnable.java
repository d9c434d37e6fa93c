/*
 * The float view's bridge posts this when its page asks for the gift panel; it broadcasts a
 * GiftClick interaction with no gift data on the event bus.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import rxbus.EventBus;

import com.sysavik.lib_showme.interaction.GiftDialogInteraction;

class GiftClickRunnable implements Runnable {
	final FloatViewWebView$1 listener;

	@Override
	public void run() {
		EventBus
				.getInstance()
				.post(new GiftDialogInteraction("GiftClick"));
	}

	GiftClickRunnable(final FloatViewWebView$1 listener) {
		this.listener = listener;
	}

}
