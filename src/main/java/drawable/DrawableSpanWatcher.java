/*
 * Watches span changes on a Spannable and reacts only when an ImageSpan is removed, detaching that
 * span's drawable callback so the drawable stops reporting invalidations to its old host.
 */
package drawable;

import android.graphics.drawable.Drawable;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.style.ImageSpan;

public class DrawableSpanWatcher implements SpanWatcher {
    @Override
    public void onSpanAdded(Spannable text, Object what, int start, int end) {

    }

    @Override
    public void onSpanRemoved(Spannable text, Object what, int start, int end) {
        // Every other span type, and every addition or change, passes through untouched.
        if (what instanceof ImageSpan) {
            Drawable drawable = ((ImageSpan) what).getDrawable();
            //取消drawable的回调
            if (drawable != null) drawable.setCallback(null);
        }
    }

    @Override
    public void onSpanChanged(Spannable text, Object what, int ostart, int oend, int nstart, int nend) {

    }
}
