/*
 * Shrinks and fades ViewPager2 pages as they move away from the centre. The page offset is clamped
 * to [-1, 1] and turned into a closeness factor that is 1 at the centre and 0 one full page away.
 * That factor is then mapped to a scale of 0.9 to 1 and an alpha of 0.7 to 1.
 */
package com.sysavik.module_av.mlvb.utils;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * 动态设置ViewPager转场效果，
 * 提供scale和alpha两种
 */
public class ScaleAlphaPageTransformer implements ViewPager2.PageTransformer {

    private boolean scaleEnabled = true;
    private boolean alphaEnabled = true;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }

        // Example: position -0.5 gives tempScale 0.5, so scale 0.95 and alpha 0.85. Position 1
        // gives 0, so scale 0.9 and alpha 0.7.
        float tempScale = position < 0 ? 1 + position : 1 - position;

        if (scaleEnabled) {
            final float scaleValue = 0.9f + tempScale * (1 - 0.9f);
            page.setScaleX(scaleValue);
            page.setScaleY(scaleValue);
        }
        if (alphaEnabled) {
            final float alphaValue = 0.7f + tempScale * 0.3f;
            page.setAlpha(alphaValue);
        }
    }
}
