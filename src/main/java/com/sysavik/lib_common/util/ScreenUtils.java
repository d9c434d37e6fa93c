/*
 * Every lookup fetches the context from AppContext again on each call and reads its Resources.
 * Nothing is cached here, so results follow the current configuration of that context. Most
 * dimension getters are aliases that end in getDimensionPixelSize. Only the bar, header and
 * keyboard heights do any lookup or arithmetic of their own.
 */
package com.sysavik.lib_common.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Screen sizes and resource lookups against the application context. The "dimen" getters take a
 * dimension resource id and return whole pixels; dp2px and toTextSize take plain values.
 */
public class ScreenUtils {

    private static Context context() {
        return AppContext.INSTANCE.getContext();
    }

    private static Resources res() {
        return context().getResources();
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(context(), colorRes);
    }

    public static int resolveColor(int colorRes) {
        return getColor(colorRes);
    }

    public static String getString(int stringRes) {
        return res().getString(stringRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(context(), drawableRes);
    }

    public static Bitmap getBitmap(int drawableRes) {
        return BitmapFactory.decodeResource(res(), drawableRes);
    }

    /**
     * Resources.getDimensionPixelSize rounds to whole pixels and turns any non-zero size into at
     * least 1 px.
     */
    public static int getDimensionPixelSize(int dimenRes) {
        return res().getDimensionPixelSize(dimenRes);
    }

    /**
     * This getter and every int getter below it, through getTextSizePx, return exactly
     * getDimensionPixelSize for the same id.
     */
    public static int getDimen(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int getDimension(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int getDimenPx(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int dimenToPx(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int getDimensionPixel(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int toPx(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int dimenPx(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int getDimenPixelSize(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int getDimenSize(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int getDimenPixels(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int getDimenPixel(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int dimenPixels(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int getPixelSize(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int getDimenPxValue(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int getTextSizePx(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    /**
     * Resources.getDimension keeps the fraction, so 10.5 px stays 10.5. An sp dimension comes back
     * as pixels that already include the user's font scale.
     */
    public static float getDimenFloat(int dimenRes) {
        return res().getDimension(dimenRes);
    }

    /**
     * This is the same call as getDimenFloat. The result is in pixels, not sp.
     */
    public static float getSpDimension(int dimenRes) {
        return res().getDimension(dimenRes);
    }

    /**
     * Adding 0.5 before the int cast rounds non-negative results to the nearest pixel. For
     * example, 3 dp at density 2.625 gives 7.875, plus 0.5 is 8.375, which becomes 8.
     */
    public static int dp2px(float dp) {
        return (int) (dp * res().getDisplayMetrics().density + 0.5f);
    }

    /** A text size in sp, for {@code TextView.setTextSize(float)}, which scales it to this screen. */
    public static float toTextSize(float sp) {
        return sp;
    }

    public static int getScreenWidth() {
        return res().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return res().getDisplayMetrics().heightPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int screenHeight() {
        return getScreenHeight();
    }

    public static int getStatusBarHeight() {
        return getStatusBarHeight(context());
    }

    /**
     * getIdentifier looks up the framework dimension by name and returns 0 when the platform has
     * none. In that case 0 is returned rather than asking Resources for id 0, which would throw.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getNavigationBarHeight() {
        return getNavigationBarHeight(context());
    }

    /**
     * This reads the framework's configured size, not a measurement of a bar on screen.
     * getSoftInputHeight therefore subtracts it whether or not a bar is shown.
     */
    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Height of the app's title bar (the theme's action bar size). */
    public static int getAppHeaderHeight() {
        // The single requested attribute sits at index 0 and is resolved against the context's
        // theme. A theme without actionBarSize yields the default 0.
        TypedArray a = context().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int height = a.getDimensionPixelSize(0, 0);
        // The TypedArray must be recycled after the read and must not be used afterwards.
        a.recycle();
        return height;
    }

    /** Part of the activity window covered by the soft keyboard, 0 when it is hidden. */
    public static int getSoftInputHeight(Context context) {
        // Only an Activity has a window whose decor view can be measured. Any other context
        // reports 0.
        if (!(context instanceof Activity)) {
            return 0;
        }
        View decor = ((Activity) context).getWindow().getDecorView();
        Rect rect = new Rect();
        // The visible frame excludes what system windows such as the keyboard cover. Its bottom is
        // the lower edge of the uncovered part.
        decor.getWindowVisibleDisplayFrame(rect);
        // For example, with a root height of 2400, a visible bottom of 1500 and a navigation bar
        // of 126, the result is 2400 - 1500 - 126 = 774. With the keyboard hidden and bottom at
        // 2274 the result is 0. Math.max keeps results that would be negative at 0.
        return Math.max(0, decor.getRootView().getHeight() - rect.bottom - getNavigationBarHeight(context));
    }
}
