/*
 * Base clickable span: a click on a widget that carries a view tag clears the tag and returns.
 * Subclasses in this package call super.onClick before doing their own handling.
 */
package app.im.comment;

import android.view.View;

import androidx.annotation.NonNull;

import app.span.ColorClickableSpan;

public class SpanClickHandler extends ColorClickableSpan {
    @Override
    public void onClick(@NonNull View widget) {
        if (widget.getTag() != null) {
            widget.setTag(null);
            return;
        }
    }
}
