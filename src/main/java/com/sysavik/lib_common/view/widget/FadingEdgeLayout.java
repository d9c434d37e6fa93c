/*
 * Fades chosen edges of its children to transparent. The children are drawn into an offscreen
 * layer, then a gradient rectangle is painted over each faded edge with DST_IN, which leaves the
 * content only as opaque as the gradient. Attributes pick the edges (bit 1 top, 2 bottom, 4 left,
 * 8 right) and a size per edge, 80dp by default. dirtyFlags uses the same bits: size, padding and
 * edge-size changes set them, and dispatchDraw clears each bit as it rebuilds that edge's
 * rectangle and shader, so gradients are rebuilt only at draw time.
 */
package com.sysavik.lib_common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import com.sysavik.commonlib.R;

public class FadingEdgeLayout extends FrameLayout {
	
	/**
	 * Transparent to opaque black, used for top and left, whose gradients run from the outer edge
	 * inward.
	 */
	private static final int[] fadeStartColors = new int[]{ 0x0, 0xff000000 };
	/**
	 * Opaque to transparent, used for bottom and right, whose gradients run from the inside out to
	 * the edge.
	 */
	private static final int[] fadeEndColors = new int[]{ 0xff000000, 0x0 };
	
	private int dirtyFlags;
	
	private boolean fadeTop;
	private boolean fadeBottom;
	private boolean fadeLeft;
	private boolean fadeRight;
	
	private int sizeTop;
	private int sizeBottom;
	private int sizeLeft;
	private int sizeRight;
	
	private Paint paintTop;
	private Paint paintBottom;
	private Paint paintLeft;
	private Paint paintRight;
	
	private Rect rectTop;
	private Rect rectBottom;
	private Rect rectLeft;
	private Rect rectRight;

	public FadingEdgeLayout(Context context) {
		super(context);
		applyAttributes(null, 0);
	}

	public FadingEdgeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(attrs, 0);
	}

	public FadingEdgeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyAttributes(attrs, defStyle);
	}
	
	private void applyAttributes(AttributeSet attrs, int defStyle) {
		
		// 80dp converted to pixels for this display, used as the size of any edge whose attribute
		// is missing.
		final int dpToPx = (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
		
		if (attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(
					attrs, R.styleable.FadingEdgeLayout, defStyle, 0);
			
			int edgeType = a.getInt(R.styleable.FadingEdgeLayout_fel_edge, 0);
			
			fadeTop = (edgeType & 0x01) == 0x01;
			fadeBottom = (edgeType & 0x02) == 0x02;
			fadeLeft = (edgeType & 0x04) == 0x04;
			fadeRight = (edgeType & 0x08) == 0x08;
			
			sizeTop = a.getDimensionPixelSize(R.styleable.FadingEdgeLayout_fel_size_top, dpToPx);
			sizeBottom = a.getDimensionPixelSize(R.styleable.FadingEdgeLayout_fel_size_bottom, dpToPx);
			sizeLeft = a.getDimensionPixelSize(R.styleable.FadingEdgeLayout_fel_size_left, dpToPx);
			sizeRight = a.getDimensionPixelSize(R.styleable.FadingEdgeLayout_fel_size_right, dpToPx);

			// Only edges that are both enabled and of non-zero size get their gradient built at
			// the first draw.
			if (fadeTop && sizeTop > 0) {
				dirtyFlags |= 0x01;
			}
			if (fadeLeft && sizeLeft > 0) {
				dirtyFlags |= 0x04;
			}
			if (fadeBottom && sizeBottom > 0) {
				dirtyFlags |= 0x02;
			}
			if (fadeRight && sizeRight > 0) {
				dirtyFlags |= 0x08;
			}

			a.recycle();
		}
		else {
			// With no attributes no edge is enabled, so every draw takes the plain path.
			sizeRight = sizeLeft = sizeBottom = sizeTop = dpToPx;
		}
		
		// DST_IN scales the layer's existing pixels by the source alpha, so only the gradient's
		// alpha matters, not its colour.
		PorterDuff.Mode mode = PorterDuff.Mode.DST_IN;
		PorterDuffXfermode xfermode = new PorterDuffXfermode(mode);
		paintTop = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintTop.setXfermode(xfermode);
		paintBottom = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintBottom.setXfermode(xfermode);
		paintLeft = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintLeft.setXfermode(xfermode);
		paintRight = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintRight.setXfermode(xfermode);
		
		rectTop = new Rect();
		rectLeft = new Rect();
		rectRight = new Rect();
		rectBottom = new Rect();
		
	}
	
	private void updateBottomGradient() {
		
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		
		// Clamped so the fade never exceeds the content height. With getHeight 520, padding 10 on
		// each side and sizeBottom 200, the rectangle spans y 310 to 510.
		int effectiveSize = Math.min(sizeBottom, height);
		
		int l = (int)( getPaddingLeft() );
		int t = (int)( getPaddingTop() + (height - effectiveSize) );
		int r = (int)( getWidth() - getPaddingRight() );
		int b = (int)( t + effectiveSize );
		
		rectBottom.set(l, t, r, b);
		
		LinearGradient shader = new LinearGradient(l, t, l, b, fadeEndColors, null, Shader.TileMode.CLAMP);
		paintBottom.setShader(shader);
		
	}
	
	private void updateLeftGradient() {
		
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		
		int effectiveSize = Math.min(sizeLeft, width);
		
		int l = (int)( getPaddingLeft() );
		int t = (int)( getPaddingTop() );
		int r = l + effectiveSize;
		int b = getHeight() - getPaddingBottom();
		
		rectLeft.set(l, t, r, b);
		
		LinearGradient shader = new LinearGradient(l, t, r, t, fadeStartColors, null, Shader.TileMode.CLAMP);
		paintLeft.setShader(shader);
		
	}

	private void updateRightGradient() {

		int width = getWidth() - getPaddingLeft() - getPaddingRight();

		int effectiveSize = Math.min(sizeRight, width);

		// Starts effectiveSize before the right padding. For example, a content width of 400, left
		// padding 0 and sizeRight 100 give x from 300 to 400.
		int l = (int)( getPaddingLeft() + (width - effectiveSize) );
		int t = (int)( getPaddingTop() );
		int r = l + effectiveSize;
		int b = getHeight() - getPaddingBottom();

		rectRight.set(l, t, r, b);

		LinearGradient shader = new LinearGradient(l, t, r, t, fadeEndColors, null, Shader.TileMode.CLAMP);
		paintRight.setShader(shader);

	}
	
	private void updateTopGradient() {
		
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		
		int effectiveSize = Math.min(sizeTop, height);
		
		int l = (int)( getPaddingLeft() );
		int t = (int)( getPaddingTop() );
		int r = (int)( getWidth() - getPaddingRight() );
		int b = (int)( t + effectiveSize );
		
		rectTop.set(l, t, r, b);
		
		LinearGradient shader = new LinearGradient(l, t, l, b, fadeStartColors, null, Shader.TileMode.CLAMP);
		paintTop.setShader(shader);
		
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		
		int w = getWidth();
		int h = getHeight();
		
		boolean isFading = fadeTop || fadeBottom || fadeLeft || fadeRight;
		
		// No layer is made when no edge fades or the view has no area; the children then draw
		// directly.
		if (getVisibility() == View.GONE || w == 0 || h == 0 || !isFading) {
			super.dispatchDraw(canvas);
		}
		else {
			
			if ((dirtyFlags & 0x01) == 0x01) {
				dirtyFlags &= ~0x01;
				updateTopGradient();
			}
			
			if ((dirtyFlags & 0x04) == 0x04) {
				dirtyFlags &= ~0x04;
				updateLeftGradient();
			}
			
			if ((dirtyFlags & 0x02) == 0x02) {
				dirtyFlags &= ~0x02;
				updateBottomGradient();
			}

			if ((dirtyFlags & 0x08) == 0x08) {
				dirtyFlags &= ~0x08;
				updateRightGradient();
			}
			
			// DST_IN acts on this offscreen layer; without it the masks would also erase whatever
			// lies beneath this view.
			int scid = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
			
			super.dispatchDraw(canvas);

			// Masks are drawn after the children so they act on them, using the same
			// enabled-and-positive test as when the edge's bit was first set.
			if (fadeTop && sizeTop > 0) {
				canvas.drawRect(rectTop, paintTop);
			}
			
			if (fadeBottom && sizeBottom > 0) {
				canvas.drawRect(rectBottom, paintBottom);
			}
			
			if (fadeLeft && sizeLeft > 0) {
				canvas.drawRect(rectLeft, paintLeft);
			}

			if (fadeRight && sizeRight > 0) {
				canvas.drawRect(rectRight, paintRight);
			}
			
			canvas.restoreToCount(scid);
			
		}
		
	}
	
	/**
	 * Only sizes that differ mark their edge. A redraw is requested whenever any bit is pending,
	 * including bits set earlier. A size of 0 stops that edge from drawing without changing which
	 * edges are enabled.
	 */
	public void setEdgeSizes(int top, int left, int bottom, int right) {
		
		if (sizeTop != top) {
			sizeTop = top;
			dirtyFlags |= 0x01;
		}
		
		if (sizeLeft != left) {
			sizeLeft = left;
			dirtyFlags |= 0x04;
		}
		
		if (sizeBottom != bottom) {
			sizeBottom = bottom;
			dirtyFlags |= 0x02;
		}
		
		if (sizeRight != right) {
			sizeRight = right;
			dirtyFlags |= 0x08;
		}
		
		if (dirtyFlags != 0) {
			invalidate();
		}
		
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		
		super.onSizeChanged(w, h, oldw, oldh);
		
		// A width change moves or resizes the clamped left and right rectangles; a height change
		// does the same for top and bottom. The bits are consumed at the next draw.
		if (w != oldw) {
			dirtyFlags |= 0x04;
			dirtyFlags |= 0x08;
		}
		
		if (h != oldh) {
			dirtyFlags |= 0x01;
			dirtyFlags |= 0x02;
		}
		
	}
	
	@Override
	public void setPadding(int left, int top, int right, int bottom) {
		
		// Each side is compared against the old padding before super applies the new one, so each
		// changed side marks its own edge.
		if (getPaddingLeft() != left) dirtyFlags |= 0x04;
		if (getPaddingTop() != top) dirtyFlags |= 0x01;
		if (getPaddingRight() != right) dirtyFlags |= 0x08;
		if (getPaddingBottom() != bottom) dirtyFlags |= 0x02;
		
		super.setPadding(left, top, right, bottom);
		
	}
	
}
