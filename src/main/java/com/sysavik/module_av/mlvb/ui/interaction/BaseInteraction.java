/*
 * An Interaction subclass with a protected constructor that passes null, so only subclasses or
 * same-package code can create one.
 */
package com.sysavik.module_av.mlvb.ui.interaction;

import app.dialog.Interaction;

public class BaseInteraction extends Interaction<BaseInteraction> {
    protected BaseInteraction() {
        super(null);
    }
}
