/*
 * Click span for the fallback fans medal built in CmsSpanCallback. After the base tag handling, it
 * forwards the click using the callback's provider, user and listener.
 */
package app.im.comment;

import android.view.View;

import androidx.annotation.NonNull;

class CmsClickListener extends SpanClickHandler {
    final CmsSpanCallback owner;

    CmsClickListener(CmsSpanCallback callback) {
        super();
        this.owner = callback;
    }

    @Override
    public void onClick(@NonNull View widget) {
        super.onClick(widget);
        CmsSpanCallback outer = this.owner;
        outer.provider.handleSpanClick(outer.userEntity, widget, outer.listener);
    }
}
