/*
 * A self-typed Interaction subclass built from a target string.
 */
package com.sysavik.module_av.mlvb.ui.interaction;

import app.dialog.Interaction;

public class VideoInteraction extends Interaction<VideoInteraction> {

    public VideoInteraction(String target) {
        super(target);
    }
}
