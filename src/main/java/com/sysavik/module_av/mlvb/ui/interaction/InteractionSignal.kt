/*
 * Interaction subtype typed on itself; unlike InteractionMessage, it accepts a null type.
 */
package com.sysavik.module_av.mlvb.ui.interaction

import app.dialog.Interaction

class InteractionSignal(type: String?) : Interaction<InteractionSignal>(type)
