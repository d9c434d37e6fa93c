/*
 * Forwards IM send failures to FloatViewPokeView.onSendError, which picks a toast by error code;
 * onSuccess does nothing.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import com.sysavik.lib_showme.im.immgr.IMManager;

class ErrorCallback implements IMManager.ResultCallback {
  final FloatViewPokeView view;

  ErrorCallback(FloatViewPokeView view) {
    this.view = view;
  }

  @Override
  public void onError(int code, String message) {
    this.view.onSendError(code, message);
  }

  @Override
  public void onSuccess(Object... objects) {

  }
}
