/*
 * A self-typed Interaction subclass whose single constructor forwards a target string.
 */
package com.sysavik.module_av.mlvb.ui.interaction;

import app.dialog.Interaction;

public class ButtonInteraction extends Interaction<ButtonInteraction> {

    public ButtonInteraction(String target) {
        super(target);
    }

}
