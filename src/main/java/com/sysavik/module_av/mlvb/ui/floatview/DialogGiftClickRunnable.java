/*
 * The dialog's bridge posts this to the root view when its page asks for the gift panel. It then
 * broadcasts a plain GiftClick interaction on the event bus, carrying no gift data.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import rxbus.EventBus;

import com.sysavik.lib_showme.interaction.GiftDialogInteraction;

class DialogGiftClickRunnable implements Runnable {
   final FloatViewWebViewDialog$1 listener;

   @Override
   public void run() {
      EventBus
            .getInstance()
            .post(new GiftDialogInteraction("GiftClick"));
   }

   DialogGiftClickRunnable(final FloatViewWebViewDialog$1 listener) {
      this.listener = listener;
   }
}
