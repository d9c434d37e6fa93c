/*
 * A subclass of Interaction typed on itself, built from a target string.
 */
package com.sysavik.module_av.mlvb.ui.interaction;

import app.dialog.Interaction;

public class AudioInteraction extends Interaction<AudioInteraction> {

    public AudioInteraction(String target) {
        super(target);
    }
}
