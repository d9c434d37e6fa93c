/*
 * The dialog's bridge posts this when its page asks to close; it resets the dialog, which blanks
 * the page and hides the view.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

class DialogCloseWebRunnable implements Runnable {
   final FloatViewWebViewDialog$1 listener;

   @Override
   public void run() {
      listener.dialog.reset();
   }

   DialogCloseWebRunnable(final FloatViewWebViewDialog$1 listener) {
      this.listener = listener;
   }
}
