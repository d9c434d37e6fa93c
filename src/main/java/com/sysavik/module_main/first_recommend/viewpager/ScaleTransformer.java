/*
 * Shrinks pages vertically as they move away from the center, never below a 0.9 scale.
 */
package com.sysavik.module_main.first_recommend.viewpager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScaleTransformer implements ViewPager.PageTransformer {
    
    @Override
    public void transformPage(@NonNull View page, float position) {
        // Position 0 is the centered page and -1 or 1 a neighbour; inside that range the scale is
        // 1 - |position| floored at 0.9, so 0.05 gives 0.95 and 0.5 gives 0.9.
        if (position < -1) {
            //左边之外的页面
            page.setScaleY(0.9f);
        } else if (position <= 1) {
            //从右侧开始进入到从左侧离开时
            page.setScaleY(Math.max(0.9f, 1 - Math.abs(position))); //设置页面缩放比例
        } else {
            //右侧之外的页面。
            page.setScaleY(0.9f);
        }
    }
}
