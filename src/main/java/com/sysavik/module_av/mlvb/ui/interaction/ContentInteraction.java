/*
 * An Interaction subclass that can also carry an arbitrary payload object, set through a chainable
 * setter.
 */
package com.sysavik.module_av.mlvb.ui.interaction;

import app.dialog.Interaction;

public class ContentInteraction extends Interaction<ContentInteraction> {

    public ContentInteraction(String target) {
        super(target);
    }

    /**
     * Stores the object in the inherited data field and returns this, so calls can be chained
     * after the constructor.
     */
    public ContentInteraction setContent(Object content) {
        this.data = content;
        return this;
    }
}
