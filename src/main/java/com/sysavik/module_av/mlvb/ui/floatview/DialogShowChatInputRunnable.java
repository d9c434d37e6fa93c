/*
 * The dialog's bridge posts this when its page asks for live chat; it broadcasts a ShowChatInput
 * image interaction on the event bus so that a subscriber can react.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import rxbus.EventBus;

import com.sysavik.module_av.mlvb.ui.interaction.ImageInteraction;

class DialogShowChatInputRunnable implements Runnable {
   final FloatViewWebViewDialog$1 listener;

   @Override
   public void run() {
      EventBus
            .getInstance()
            .post(new ImageInteraction("ShowChatInput"));
   }

   DialogShowChatInputRunnable(final FloatViewWebViewDialog$1 listener) {
      this.listener = listener;
   }
}
