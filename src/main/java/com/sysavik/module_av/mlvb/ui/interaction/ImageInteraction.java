package com.sysavik.module_av.mlvb.ui.interaction;

import app.dialog.Interaction;

public class ImageInteraction extends Interaction<ImageInteraction> {

    /**
     * The string is passed straight to the Interaction base constructor; this class adds nothing
     * of its own.
     */
    public ImageInteraction(String target) {
        super(target);
    }
}
