/*
 * Draws one danmaku item: a background (gradient or solid colour), an optional gradient border
 * inset by hhf, and left, middle and right icon bitmaps. After those come the text segments, with
 * URL segments shown as images loaded through Glide. The builder collects settings, and the
 * constructor checks them and precomputes the top offset and corner radii. measure must run before
 * drawContent, because it fills tags, textBaseline, icon sizes, urlImages and width. recycle frees
 * the builder-decoded bitmaps but only drops references to the Glide-loaded ones.
 */
package app.ui.tag;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;

import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.R;

import app.im.comment.BroadcastDanmuProvider;
import activity.AppContext;

import java.util.ArrayList;
import java.util.List;

//弹幕实体类
public class Danmu extends TagItem {

    /**
     * llf is added to the left edge, and rrf is taken from the right edge, of both the background
     * and the border rectangles.
     */
    private float llf;
    private float rrf;

    /**
     * Solid background colour; a non-zero value here, or a gradient, makes the constructor give
     * hhf a default so the background is drawn.
     */
    private int ssc;
    /**
     * Border corner radius used when tra is null: scl minus hhf, so the border's curve follows
     * inside the background's.
     */
    private float scr;
    /**
     * Background corner radius used when tra is null: half the height, which makes the ends fully
     * round.
     */
    private float scl;
    /**
     * The background is drawn only when this is non-zero, and the border rectangle is inset by it
     * on every side.
     */
    private float hhf;
    private int[] bca;
    private boolean scb;
    private float[] bfa;
    private int[] bba;
    private boolean bcb;
    /**
     * Border gradient positions; bba holds the colours and bcb chooses vertical over horizontal.
     */
    private float[] bba1;
    /**
     * Per-corner background radii in the eight-value form that Path.addRoundRect takes; trb holds
     * the matching border radii.
     */
    private float[] tra;
    private float[] trb;

    private Bitmap imLf;
    private Bitmap imRp;

    /**
     * Holds the last URL image loaded; every URL image is also kept in urlImages.
     */
    private Bitmap imLa;
    private float imf;
    private float urlImageSize;
    /**
     * Set once a URL image comes from Glide; recycle then clears references instead of recycling
     * those bitmaps.
     */
    private boolean isImgShared;
    /**
     * URL images in segment order; drawContent takes them with a running index, so this order must
     * match the URL segments in tags.
     */
    private final List<Bitmap> urlImages = new ArrayList<>();

    private Bitmap imRa;
    private float ifs;
    private float rightIconWidth;

    private float txs;
    /**
     * Left offset where the text starts; it is also counted in width, while txs adds trailing
     * space after the text.
     */
    private float txf;

    /**
     * tca colours fixed segments and tcb colours all the other text.
     */
    private int tca;
    private int tcb;

    /**
     * One height shared by all three icon rectangles, taken from the left icon, else the right
     * icon, else the middle icon.
     */
    private float imPpH;
    private float imPpW;

    public Danmu(DanmuBuilder builder) {
        super(builder.style);
        // Construction fails unless border colours or a middle icon were set; a height of zero
        // fails as well.
        if (builder.borderColors == null && builder.middleIcon == null) {
            throw new RuntimeException("背景色设置缺失");
        }
        if (builder.height == 0) {
            throw new RuntimeException("背景高度设置缺失");
        }

        this.height = builder.height;
        this.topOffset = builder.insetTop;
        this.llf = builder.insetLeft;
        this.rrf = builder.insetRight;

        this.hhf = builder.strokeWidth;
        this.ssc = builder.solidColor;
        this.bca = builder.gradientColors;
        this.scb = builder.gradientVertical;
        this.bfa = builder.gradientPositions;

        this.bba = builder.borderColors;
        this.bcb = builder.borderVertical;
        this.bba1 = builder.borderPositions;

        this.tra = builder.cornerRadii;

        this.imLf = builder.leftIcon;
        this.imf = builder.leftIconOffset;

        this.imRp = builder.middleIcon;

        this.imRa = builder.rightIcon;
        this.ifs = builder.rightIconOffset;

        this.txf = builder.textSize;
        this.txs = builder.textSpacing;
        this.tcb = builder.textColorSecondary;
        this.tca = builder.textColorPrimary;

        // With no top inset, the background is centred in containerHeight; for example, container
        // 96 and height 60 give topOffset 18.
        if (topOffset == 0 && containerHeight > height) {
            topOffset = (containerHeight - height) / 2f;
        }

        // A background colour or gradient with no stroke width gets the d_1 dimension, since a
        // zero hhf skips drawing the background.
        if (hhf == 0 && (ssc != 0 || bca != null)) {
            hhf = ScreenUtils.getDimension(R.dimen.d_1);
        }

        // Each border radius is the background radius minus hhf, and zero corners stay square; for
        // example, 20 with hhf 3 becomes 17. trb always has eight entries, so tra may hold at most
        // eight.
        if (this.tra != null) {
            this.trb = new float[8];
            for (int i = 0; i < this.tra.length; i++) {
                this.trb[i] = this.tra[i] == 0 ? 0 : (this.tra[i] - hhf);
            }
            // With explicit radii, both draws use paths, so scl and scr are not needed.
            return;
        }

        // Without radii the shape is a pill; for example, height 60 and hhf 3 give scl 30 and scr
        // 27.
        scl = height / 2f;
        scr = scl - hhf;
    }

    @Override
    public void recycle() {
        // Each icon is nulled after recycling, so a later drawContent skips it instead of drawing
        // a recycled bitmap.
        if (imLf != null) {
            this.imLf.recycle();
            this.imLf = null;
        }
        if (imRp != null) {
            this.imRp.recycle();
            this.imRp = null;
        }
        if (imRa != null) {
            this.imRa.recycle();
            this.imRa = null;
        }
        // Glide-loaded images are only dropped, not recycled, since they belong to Glide.
        if (isImgShared) {
            this.imLa = null;
            this.urlImages.clear();
        } else if (imLa != null) {
            this.imLa.recycle();
            this.imLa = null;
        }
    }

    /**
     * Icons keep their decoded size; the text starts txf in and leaves txs after it. A URL segment
     * is loaded through Glide as a square of the background height (blocking, so never on the main
     * thread); Glide owns that bitmap, so it is kept as shared.
     */
    @Override
    public void measure(boolean isEn, Paint paint) {
        // tags is rebuilt on every measure from the style's string pack for the chosen language.
        tags = style.getStringPack(isEn);
        paint.setTextSize(textSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // This baseline centres the text in the background. With ascent -11, descent 3, height 40
        // and topOffset 4, it gives 4 + (40 + 11 - 3) / 2 = 28.
        textBaseline = topOffset + (height - metrics.ascent - metrics.descent) / 2f;
        Bitmap icon = imLf != null ? imLf : (imRa != null ? imRa : imRp);
        imPpH = icon == null ? 0 : icon.getHeight();
        imPpW = imLf == null ? 0 : imLf.getWidth();
        rightIconWidth = imRa == null ? 0 : imRa.getWidth();
        urlImageSize = height;
        // Cleared so a repeated measure doesn't keep older images ahead of new ones and shift
        // urlIndex in drawContent.
        urlImages.clear();
        float textWidth = 0;
        for (DanmuTextParser.DanmuTextSegment fragment : tags) {
            if (fragment.isUrl()) {
                try {
                    imLa = Glide.with(AppContext.getContext()).asBitmap().load(fragment.getText()).submit((int) urlImageSize, (int) urlImageSize).get();
                    urlImages.add(imLa);
                } catch (Exception e) {
                    // A failed or interrupted image load aborts the whole measure as an unchecked
                    // exception.
                    throw new IllegalStateException(e);
                }
                isImgShared = true;
                textWidth += urlImageSize;
            } else {
                fragment.setWidth(paint.measureText(fragment.getText()));
                textWidth += fragment.getWidth();
            }
        }
        // For example, txf 12, one URL image of 40, 60 of text and txs 12 give a width of 124.
        width = txf + textWidth + txs;
    }

    @Override
    public void drawContent(Canvas canvas, float leftOffset, int topOffset, RectF rectF, Path path, Paint paint) {
        //绘制背景
        if (hhf != 0) {
            paint.setStrokeWidth(hhf);
            float left = leftOffset + llf;
            float top = topOffset + this.topOffset;
            float right = leftOffset + width - rrf;
            float bottom = top + height;
            rectF.set(left, top, right, bottom);

            // The gradient runs top to bottom when scb is set, otherwise left to right across the
            // rectangle.
            if (bca != null) {
                if (scb) {
                    paint.setShader(new LinearGradient(rectF.left, rectF.top, rectF.left, rectF.bottom, bca, bfa, Shader.TileMode.CLAMP));
                } else {
                    paint.setShader(new LinearGradient(rectF.left, rectF.top, rectF.right, rectF.top, bca, bfa, Shader.TileMode.CLAMP));
                }
            } else {
                // setColor also sets the paint's alpha from the colour, which is why alpha is
                // restored just below.
                paint.setColor(this.ssc);
            }
            if (tra != null) {
                path.rewind();
                path.addRoundRect(rectF, tra, Path.Direction.CW);
                canvas.drawPath(path, paint);
            } else {
                canvas.drawRoundRect(rectF, scl, scl, paint);
            }
        }
        // Brings alpha back to opaque after a translucent solid colour, so the border, icons and
        // text are not faded.
        if (this.ssc != 0 && paint.getAlpha() != 0xFF) {
            paint.setAlpha(0xFF);
        }

        //绘制边线
        if (bba != null) {
            // The border rectangle sits inside the background, inset by hhf on all four sides.
            float left = leftOffset + llf + hhf;
            float top = topOffset + this.topOffset + hhf;
            float right = leftOffset + width - hhf - rrf;
            float bottom = topOffset + this.topOffset + height - hhf;
            rectF.set(left, top, right, bottom);
            if (bcb) {
                paint.setShader(new LinearGradient(rectF.left, rectF.top, rectF.left, rectF.bottom, bba, bba1, Shader.TileMode.CLAMP));
            } else {
                paint.setShader(new LinearGradient(rectF.left, rectF.top, rectF.right, rectF.top, bba, bba1, Shader.TileMode.CLAMP));
            }
            if (trb != null) {
                path.rewind();
                path.addRoundRect(rectF, trb, Path.Direction.CW);
                canvas.drawPath(path, paint);
            } else {
                canvas.drawRoundRect(rectF, scr, scr, paint);
            }
        }
        // The shader is cleared so icons and text are not painted with the background or border
        // gradient.
        paint.setShader(null);

        //左侧图标
        if (imLf != null) {
            // Icons use only the outer topOffset, not this.topOffset, and are drawn into an imPpW
            // by imPpH rectangle.
            float left = leftOffset + imf;
            float top = topOffset;
            float right = left + imPpW;
            float bottom = top + imPpH;
            rectF.set(left, top, right, bottom);
            Rect rect = null;
            canvas.drawBitmap(this.imLf, rect, rectF, paint);
        }

        //中间图标
        if (imRp != null) {
            // The middle icon stretches from the end of the left icon to the start of the right
            // icon, overlapping each by one pixel.
            float left = leftOffset + imf + imPpW - 1;
            float top = topOffset;
            float right = leftOffset + width - rightIconWidth - ifs + 1;
            float bottom = top + imPpH;
            rectF.set(left, top, right, bottom);
            canvas.drawBitmap(this.imRp, null, rectF, paint);
        }

        //右侧图标
        if (imRa != null) {
            float left = leftOffset + width - rightIconWidth;
            float top = topOffset;
            float right = leftOffset + width;
            float bottom = top + imPpH;
            // The right icon is shifted ifs in from the right edge.
            rectF.set(left - ifs, top, right - ifs, bottom);
            canvas.drawBitmap(this.imRa, null, rectF, paint);
        }

        // Segments are laid left to right starting txf in, each advancing by its measured width,
        // or by urlImageSize for an image.
        float xPos = leftOffset + txf;
        int urlIndex = 0;
        for (DanmuTextParser.DanmuTextSegment fragment : tags) {
            float advance;
            if (fragment.isUrl()) {
                float left = xPos;
                // URL images are centred vertically in the background; since measure sets
                // urlImageSize to the height, they fill it exactly.
                float top = topOffset + this.topOffset + (height - urlImageSize) / 2;
                float right = left + urlImageSize;
                float bottom = topOffset + this.topOffset + (height + urlImageSize) / 2;
                rectF.set(left, top, right, bottom);
                canvas.drawBitmap(this.urlImages.get(urlIndex++), null, rectF, paint);
                advance = urlImageSize;
            } else {
                paint.setColor(fragment.isFixed() ? tca : tcb);
                // textBaseline already includes this.topOffset, so only the outer offset is added
                // here.
                canvas.drawText(fragment.getText(), xPos, topOffset + this.textBaseline, paint);
                advance = fragment.getWidth();
            }
            xPos += advance;
        }
    }

    /**
     * Collects settings for Danmu; each setter returns the builder for chaining, and build passes
     * it to the constructor, which does the checking. Icon setters decode the drawable resource at
     * once.
     */
    public static class DanmuBuilder {
        private final BroadcastDanmuProvider style;
        private float height;
        private Bitmap rightIcon;
        private float rightIconOffset;
        private Bitmap middleIcon;
        private Bitmap leftIcon;
        private float leftIconOffset;
        private float insetTop;
        private float insetLeft;
        private float insetRight;
        private int textColorPrimary;
        private int textColorSecondary;
        private float textSize;
        private float textSpacing;
        private int[] gradientColors;
        private float[] gradientPositions;
        private boolean gradientVertical;
        private int solidColor;
        private int[] borderColors;
        private float[] borderPositions;
        private boolean borderVertical;
        private float[] cornerRadii;
        private float strokeWidth;

        public DanmuBuilder(BroadcastDanmuProvider style) {
            this.style = style;
        }

        public DanmuBuilder setLeftIcon(@DrawableRes int icon) {
            this.leftIcon = BitmapFactory.decodeResource(AppContext.getContext().getResources(), icon);
            // Setting the left or right icon resets that icon's offset to zero.
            this.leftIconOffset = 0;
            return this;
        }

        public DanmuBuilder setMiddleIcon(@DrawableRes int icon) {
            this.middleIcon = BitmapFactory.decodeResource(AppContext.getContext().getResources(), icon);
            return this;
        }

        public DanmuBuilder setRightIcon(@DrawableRes int icon) {
            this.rightIcon = BitmapFactory.decodeResource(AppContext.getContext().getResources(), icon);
            this.rightIconOffset = 0;
            return this;
        }

        public DanmuBuilder setInsets(float left, float top, float right) {
            this.insetLeft = left;
            this.insetTop = top;
            this.insetRight = right;
            return this;
        }

        public DanmuBuilder setHeight(float height) {
            this.height = height;
            return this;
        }

        public DanmuBuilder setTextStyle(float textSize, float textSpacing, int textColorPrimary, int textColorSecondary) {
            this.textSize = textSize;
            this.textSpacing = textSpacing;
            this.textColorPrimary = textColorPrimary;
            this.textColorSecondary = textColorSecondary;
            return this;
        }

        public DanmuBuilder setGradient(int start, int end) {
            return setGradient(start, end, false);
        }

        public DanmuBuilder setGradient(int start, int end, boolean vertical) {
            this.gradientVertical = vertical;
            // Only the two colours are stored and gradientPositions stays null, so LinearGradient
            // spreads them evenly.
            this.gradientColors = new int[]{start, end};
            return this;
        }

        public DanmuBuilder setBorderGradient(int[] colors, float[] positions) {
            this.borderColors = colors;
            this.borderPositions = positions;
            return this;
        }

        public DanmuBuilder setSolidColor(int solidColor) {
            this.solidColor = solidColor;
            return this;
        }

        /**
         * Sets the corner radii used for both the background and the
         * border.
         */
        public DanmuBuilder setCornerRadii(float[] cornerRadii) {
            // Stored by reference; the constructor derives the border radii from it, so it may
            // hold at most eight values.
            this.cornerRadii = cornerRadii;
            return this;
        }

        public Danmu build() {
            return new Danmu(this);
        }

        public DanmuBuilder setBorder(int start, int end) {
            return setBorder(start, end, false);
        }

        public DanmuBuilder setBorder(int start, int end, boolean vertical) {
            this.borderVertical = vertical;
            this.borderColors = new int[]{start, end};
            return this;
        }

    }
}
