/*
 * A self-typed Interaction subclass that only forwards a target string.
 */
package com.sysavik.module_av.mlvb.ui.interaction;

import app.dialog.Interaction;

public class TextInteraction extends Interaction<TextInteraction> {

    public TextInteraction(String target) {
        super(target);
    }
}
