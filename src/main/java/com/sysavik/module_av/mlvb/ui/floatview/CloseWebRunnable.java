/*
 * Runs on the UI thread to destroy the float view's current web view, remove it from its
 * container, and then ask the controller to play the next item.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

class CloseWebRunnable implements Runnable {
	final FloatViewWebView$1 listener;

	@Override
	public void run() {
		listener.floatView.webView.destroyWebView();
		listener.floatView.mWebContainer.removeView(listener.floatView.webView);
		listener.floatView.controller.playNext();
	}

	CloseWebRunnable(final FloatViewWebView$1 listener) {
		this.listener = listener;
	}

}
