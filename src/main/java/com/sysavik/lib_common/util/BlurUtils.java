/*
 * Blurs a bitmap with RenderScript's Gaussian blur intrinsic, working on a downscaled copy, and
 * returns the result at the reduced size.
 */
package com.sysavik.lib_common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurUtils {

    /**
     * 使用 RenderScript 对缩放后的图片做高斯模糊
     *
     * @param radius 模糊半径
     * @param scale  缩放比例
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmapOriginal, float radius, float scale) {
        // 缩放压缩图片
        final Bitmap bitmapScaled = Bitmap.createScaledBitmap(bitmapOriginal,
                Math.round(bitmapOriginal.getWidth() * scale),
                Math.round(bitmapOriginal.getHeight() * scale),
                false);

        // 复制缩放后的图片作为输出图片
        final Bitmap bitmapResult = Bitmap.createBitmap(bitmapScaled);

        // 创建 RenderScript 内核对象
        final RenderScript renderScript = RenderScript.create(context);
        // 创建模糊效果的 RenderScript 的工具对象
        final ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

        // 为输入和输出图片创建 Allocation
        final Allocation inAllocation = Allocation.createFromBitmap(renderScript, bitmapScaled);
        // Both allocations use the scaled size, so the returned bitmap is scale times the original
        // on each side: 400x300 at 0.25 gives 100x75. scale must leave each side at least one
        // pixel. radius must be above 0 and at most 25, the range the intrinsic accepts.
        final Allocation outAllocation = Allocation.createFromBitmap(renderScript, bitmapResult);

        // 设置渲染的模糊程度，25f是最大模糊度
        scriptIntrinsicBlur.setRadius(radius);
        // 设置 renderScript 的输入
        scriptIntrinsicBlur.setInput(inAllocation);
        // 开始执行 renderScript
        scriptIntrinsicBlur.forEach(outAllocation);
        // 将结果拷贝到输出
        outAllocation.copyTo(bitmapResult);
        // The RenderScript objects are destroyed only after copyTo has written the blurred pixels
        // into bitmapResult.
        inAllocation.destroy();
        outAllocation.destroy();
        scriptIntrinsicBlur.destroy();
        renderScript.destroy();
        return bitmapResult;
    }
}
