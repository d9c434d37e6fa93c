package com.sysavik.module_av.mlvb.ui.interaction

import interaction.Interaction

/**
 * Unlike InteractionMessage, the type may be null here.
 */
class InteractionSignal(type: String?) : Interaction<InteractionSignal>(type)
