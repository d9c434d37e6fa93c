package app.ui.tag;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.util.ScreenUtils;

import app.im.comment.BroadcastDanmuProvider;

//弹幕基类
public abstract class Dan {
    /**
     * Base holds layout state shared by all danmu: measured width, position offsets, direction and
     * a tick count.
     */
    public BroadcastDanmuProvider style;
    public float width;
    public float offsetX;
    public float offsetY;
    public boolean reverse;
    public long ticks;
    /**
     * Default row height, read from resources when each instance is created.
     */
    public float containerHeight = ScreenUtils.getDimension(R.dimen.d_32);

    public Dan() {
    }

    public Dan(BroadcastDanmuProvider style) {
        this.style = style;
    }

    /**
     * Implementations draw into the shared rectF, path and paint; they may change paint state, so
     * callers should not rely on it afterwards.
     */
    public abstract void draw(Canvas canvas, float leftOffset, int topOffset, RectF rectF, Path path, Paint paint);

    /**
     * Lays the item out before its first draw: text in the given language, measured with paint,
     * sets width. Runs off the main thread, as it may load images.
     */
    public abstract void measure(boolean isEn, Paint paint);

    /**
     * Frees bitmaps held by the item; it is not usable for drawing afterwards.
     */
    public abstract void recycle();
}
