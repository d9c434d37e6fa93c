/*
 * Shared base for tag items: it holds the vertical layout values and text segments that a subclass
 * fills during measure. draw skips a null canvas and otherwise hands everything to drawContent.
 */
package app.ui.tag;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.R;

import java.util.List;

import app.im.comment.BroadcastDanmuProvider;

public abstract class TagItem extends Dan {
    protected float textBaseline;
    protected float topOffset;
    protected float height;
    protected List<DanmuTextParser.DanmuTextSegment> tags;
    /**
     * Default text size read through ScreenUtils when the item is created; Danmu.measure sets it
     * on the paint before reading font metrics.
     */
    protected float textSize = ScreenUtils.getSpDimension(R.dimen.s_12);

    public TagItem(BroadcastDanmuProvider style) {
        super(style);
    }

    public abstract void drawContent(Canvas canvas, float leftOffset, int topOffset, RectF rectF, Path path, Paint paint);

    @Override
    public void draw(Canvas canvas, float leftOffset, int topOffset, RectF rectF, Path path, Paint paint) {
        if (canvas == null) {
            return;
        }
        drawContent(canvas, leftOffset, topOffset, rectF, path, paint);
    }
}
