/*
 * Callback interface with a single no-argument method, onComplete, that signals some piece of work
 * has finished.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

interface CompletionCallback {
	void onComplete();
}
