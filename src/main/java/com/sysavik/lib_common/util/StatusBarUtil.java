/*
 * Makes the status bar see-through, lays a black overlay of chosen alpha over it inside the
 * content view, moves a chosen view down by the status bar height, and switches status bar icons
 * between dark and light. Behaviour depends on API level: KitKat uses the translucent-status
 * window flag, Lollipop and later set a transparent bar colour with layout-fullscreen flags, and M
 * adds the light-status-bar flag. The overlay and the offset are found again by view ID and by
 * tag, so repeated calls reuse them instead of stacking. Icon darkness is also tried through
 * vendor-specific fields and methods looked up by reflection, each returning false where they
 * don't exist.
 */
package com.sysavik.lib_common.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.IntRange;

import com.sysavik.commonlib.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {
    /**
     * Looked up in the decor view by removeFakeStatusBarView.
     */
    private static final int fakeStatusBarViewId = R.id.statusbarutil_fake_status_bar_view;
    /**
     * Marks the overlay added to the content view so setTranslucentView can find and recolour it.
     */
    private static final int translucentViewId = R.id.statusbarutil_translucent_view;

    /**
     * Reuses the overlay if present so repeated calls recolour one view rather than stacking new
     * ones.
     */
    private static void setTranslucentView(Activity host, @IntRange(from = 0, to = 255) int alpha) {
        ViewGroup contentView = (ViewGroup)host.findViewById(android.R.id.content);
        View translucentView = contentView.findViewById(translucentViewId);
        if(translucentView != null) {
            if (translucentView.getVisibility() == View.GONE) {
                translucentView.setVisibility(View.VISIBLE);
            }

            // Black scaled by alpha: 0 is fully clear and 255 fully opaque.
            translucentView.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        } else {
            contentView.addView(createTranslucentView(host, alpha));
        }

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void removeFakeStatusBarView(Activity activity) {
        ViewGroup decorView = (ViewGroup)activity.getWindow().getDecorView();
        View fakeStatusBarView = decorView.findViewById(fakeStatusBarViewId);
        if(fakeStatusBarView != null) {
            decorView.removeView(fakeStatusBarView);
            // All padding of the content's first child is set to zero, not only the top.
            ViewGroup rootView = (ViewGroup)((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
            rootView.setPadding(0, 0, 0, 0);
        }

    }

    private static View createTranslucentView(Activity activity, int alpha) {
        View view = new View(activity);
        // Full width, exactly one status bar high.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        view.setLayoutParams(params);
        view.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        view.setId(translucentViewId);
        return view;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the system dimension by name; if it is absent, getIdentifier returns 0 and
        // getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    private static boolean setMeizuStatusBarDarkIcon(Window window, boolean dark) {
        if(window != null) {
            try {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // A missing field or an access error is caught and reported as false.
                Field darkFlagField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlagField.setAccessible(true);
                meizuFlagsField.setAccessible(true);
                // Dark ORs the static flag value into the current flags; light ANDs with its
                // complement, clearing only that bit and keeping the others.
                meizuFlagsField.setInt(attributes, dark?darkFlagField.getInt((Object)null)|meizuFlagsField.getInt(attributes):(~darkFlagField.getInt((Object)null)) & meizuFlagsField.getInt(attributes));
                window.setAttributes(attributes);
                return true;
            } catch (Exception e) {
            }
        }
        return false;
    }

    private static boolean setMiuiStatusBarDarkMode(Window window, boolean dark) {
        if(window != null) {
            Class windowClass = window.getClass();

            try {
                Class layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
                // setExtraFlags takes a value and a mask: dark passes the flag as both, setting
                // it; light passes 0 with the flag as mask, clearing only that bit.
                Method setExtraFlags = windowClass.getMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE});
                if(dark) {
                    setExtraFlags.invoke(window, new Object[]{Integer.valueOf(darkModeFlag), Integer.valueOf(darkModeFlag)});
                } else {
                    setExtraFlags.invoke(window, new Object[]{Integer.valueOf(0), Integer.valueOf(darkModeFlag)});
                }

                return true;
            } catch (Exception e) {
            }
        }

        return false;
    }

    public static void setLightMode(Activity activity) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Both reflection calls are tried on every device; whichever does not apply returns
            // false, and that result is ignored.
            setMiuiStatusBarDarkMode(activity.getWindow(), true);
            setMeizuStatusBarDarkIcon(activity.getWindow(), true);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setSystemUiVisibility replaces the whole visibility value, so LAYOUT_STABLE set
                // by setTransparentStatusBar is not kept after this call.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else {
            // Below KitKat only the reflection paths are used, with dark icons switched off.
            setDarkMode(activity);
        }

    }

    public static void setDarkMode(Activity activity) {
        // Only the reflection paths are touched; the system UI visibility flags stay as they are.
        setMiuiStatusBarDarkMode(activity.getWindow(), false);
        setMeizuStatusBarDarkIcon(activity.getWindow(), false);
    }

    public static void setTranslucentForView(Activity activity, @IntRange(from = 0,
            to = 255) int alpha, View needOffsetView) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The bar is made transparent before the overlay is placed, so the overlay shows
            // through it.
            setTransparentStatusBar(activity);
            setTranslucentView(activity, alpha);
            if(needOffsetView != null) {
                // the tag marks a view whose top margin was already offset
                Boolean offsetApplied = (Boolean)needOffsetView.getTag(-123);
                if(offsetApplied != null && offsetApplied.booleanValue()) {
                    return;
                }

                // The cast needs the view's layout params to be MarginLayoutParams.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)needOffsetView.getLayoutParams();
                // Example: topMargin 10 and a 63-pixel bar give 73; the tag then stops a second
                // call from adding 63 again.
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + getStatusBarHeight(activity), layoutParams.rightMargin, layoutParams.bottomMargin);
                needOffsetView.setTag(-123, Boolean.valueOf(true));
            }
        }

    }

    public static void setColor(Activity activity, @IntRange(from = 0,
            to = 255) int alpha, View needOffsetView) {
        setTranslucentForView(activity, alpha, needOffsetView);
        // Removing the fake bar view and resetting the padding happens only on API 19 and 20.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            removeFakeStatusBarView(activity);
        }

    }

    private static void setTransparentStatusBar(Activity host) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            host.getWindow().setStatusBarColor(Color.TRANSPARENT);
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw under the now transparent
            // bar.
            host.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat has no setStatusBarColor, so the translucent-status flag is used instead.
            host.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }
}
