/*
 * Click span that paints its text in the colour given to setColor and removes any shadow;
 * subclasses supply onClick.
 */
package app.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 彩色文字点击Span
 * 将本类作为普通span给SpannableString设置
 */
public abstract class ColorClickableSpan extends ClickableSpan {
    /**
     * Stays 0 until setColor; SpanBuilder sets it from its own text colour.
     */
    private int color;

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
        paint.clearShadowLayer();
    }
}
