/*
 * Clickable text span that hands its stored url to an optional LinkClickListener on tap.
 */
package richtext.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import richtext.callback.LinkClickListener

class ClickableUrlSpan (
    private var url: String,
    private val listener: LinkClickListener?,
    private val isUnderLine: Boolean?) : ClickableSpan() {

    override fun onClick(view: View) {
        listener?.onLinkClicked(url)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // Only an explicit true underlines, and null means no underline; the base link colour is
        // not applied, as super is not called.
        textPaint.isUnderlineText = isUnderLine == true
    }

}
