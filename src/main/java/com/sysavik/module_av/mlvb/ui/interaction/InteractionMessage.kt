/*
 * Interaction subtype typed on itself, with an empty companion object that extension members can
 * target.
 */
package com.sysavik.module_av.mlvb.ui.interaction

import app.dialog.Interaction

class InteractionMessage(type: String) : Interaction<InteractionMessage>(type) {
    companion object
}
