package com.sysavik.module_av.mlvb.ui.interaction;

import interact.Interaction;

public class TextInteraction extends Interaction<TextInteraction> {

    /**
     * The string is passed straight to the Interaction base constructor; this class adds nothing
     * of its own.
     */
    public TextInteraction(String target) {
        super(target);
    }
}
