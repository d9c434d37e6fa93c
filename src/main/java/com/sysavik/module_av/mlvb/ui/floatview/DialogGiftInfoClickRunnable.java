/*
 * The dialog's bridge posts this when its page asks to locate a gift. It broadcasts a GiftClick
 * interaction on the event bus whose data holds the requested gift id.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import rxbus.EventBus;

import com.sysavik.lib_showme.interaction.GiftDialogInteraction;

class DialogGiftInfoClickRunnable implements Runnable {
   final int giftId;
   final FloatViewWebViewDialog$1 listener;

   @Override
   public void run() {
      EventBus
            .getInstance()
            .post(new GiftDialogInteraction("GiftClick")
                  .setData(new GiftDialogInteraction.GiftClickInfo("" + this.giftId, "", true, ""))
            );
   }

   DialogGiftInfoClickRunnable(final FloatViewWebViewDialog$1 listener, final int giftId) {
      this.listener = listener;
      this.giftId = giftId;
   }
}
