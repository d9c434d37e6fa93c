/*
 * Plays full-screen animations from a queue, one AnimateEntity at a time: showItem starts the
 * animation from the entity's URL, and when it finishes onComplete asks the
 * CommonFullAnimationPresenter controller for the next item. When the entity carries HTML text,
 * the callback draws that text into the animation's keyed text slot, sized against the width of
 * the image behind that key. In debuggable builds the radio_test view replays the last shown item,
 * and onShow stops whatever is playing.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import app.im.comment.AnimateEntity;

import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sysavik.commonlib.R;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.module_av.mlvb.base.FloatViewBaseQueueView;
import com.sysavik.module_av.mlvb.ui.widget.LiveRoomAnimateView;

import com.sysavik.lib_common.util.AppConfig;

import floatcontrol.CommonFullAnimationPresenter;

import java.lang.reflect.Field;
import java.util.HashMap;

public class FloatViewCommonFullAnimationView extends FloatViewBaseQueueView<AnimateEntity, CommonFullAnimationPresenter> {
    @BindView(com.sysavik.showme.av.R.id.animate_view)
    LiveRoomAnimateView mAnimateView;
    @BindView(com.sysavik.showme.av.R.id.radio_test)
    TextView mRadioTest;
    /**
     * The entity most recently passed to showItem, kept so the debug replay can run it again.
     */
    private AnimateEntity animateData;
    /**
     * Entry n holds the resource for size n, with index 0 duplicating s_1. Values from 0 to 40
     * map to dimensions.
     */
    int[] textSizes = {R.dimen.s_1, R.dimen.s_1, R.dimen.s_2, R.dimen.s_3, R.dimen.s_4, R.dimen.s_5, R.dimen.s_6, R.dimen.s_7, R.dimen.s_8, R.dimen.s_9, R.dimen.s_10,
            R.dimen.s_11, R.dimen.s_12, R.dimen.s_13, R.dimen.s_14, R.dimen.s_15, R.dimen.s_16, R.dimen.s_17, R.dimen.s_18, R.dimen.s_19, R.dimen.s_20,
            R.dimen.s_21, R.dimen.s_22, R.dimen.s_23, R.dimen.s_24, R.dimen.s_25, R.dimen.s_26, R.dimen.s_27, R.dimen.s_28, R.dimen.s_29, R.dimen.s_30,
            R.dimen.s_31, R.dimen.s_32, R.dimen.s_33, R.dimen.s_34, R.dimen.s_35, R.dimen.s_36, R.dimen.s_37, R.dimen.s_38, R.dimen.s_39, R.dimen.s_40,
    };

    public FloatViewCommonFullAnimationView(@NonNull Context context) {
        super(context);
    }

    public FloatViewCommonFullAnimationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatViewCommonFullAnimationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Unknown names fall back to center, as does "center" itself; "left" and "right" map to the
     * normal and opposite alignments.
     */
    private Layout.Alignment parseAlignment(String name) {
        switch (name) {
            case "center":
                return Layout.Alignment.ALIGN_CENTER;
            case "left":
                return Layout.Alignment.ALIGN_NORMAL;
            case "right":
                return Layout.Alignment.ALIGN_OPPOSITE;
        }
        return Layout.Alignment.ALIGN_CENTER;
    }


    /**
     * For textSize 12 this returns s_12. Values of 41 or more are returned unchanged as if they
     * were resource ids, and 0 maps to s_1.
     */
    private int mapTextSize(int textSize) {
        // The table has 41 entries, so indices 0 to 40 read from it.
        if (textSize < textSizes.length) {
            return textSizes[textSize];
        }
        return textSize;
    }

    @Override
    protected int getLayoutId() {
        return com.sysavik.showme.av.R.layout.av_liveroom_float_common_full_animation;
    }

    @Override
    public CommonFullAnimationPresenter createController() {
        return new CommonFullAnimationPresenter(FloatViewCommonFullAnimationView.this);
    }

    @Override
    public void setVisible(boolean totalVisible) {

    }

    @Override
    public void showItem(AnimateEntity animateEntity) {
        // Stored before the animation starts so the debug replay always repeats the latest item.
        animateData = animateEntity;
        String url = animateEntity.getAnimateUrl();
        mAnimateView.startAnimate(url, new LiveRoomAnimateView.AnimateCallback() {
            @Override
            public Bitmap fetchImage2(String key) {
                return null;
            }

            @Override
            public String fetchText2(String imageKey) {
                return null;
            }

            @Override
            public SVGADynamicEntity getDynamicItem(SVGAVideoEntity videoItem) {
                // Text is drawn only when the raw content is non-empty; otherwise null is returned
                // and the animation plays without dynamic text.
                if (animateEntity.getRawContent(false) != null && animateEntity.getRawContent(false).length() > 0) {
                    //指的是元数据svga 文字对应图片的原始宽度
                    int bitmapWidth = 171;

                    // If the field is missing or unreadable, or the key has no bitmap, the 171
                    // fallback stays in use.
                    try {
                        //反射获取svga文字对应的图片的宽度
                        Field imageMap = videoItem.getClass().getDeclaredField("imageMap");
                        imageMap.setAccessible(true);
                        HashMap<String, Bitmap> bitmaps = (HashMap<String, Bitmap>) imageMap.get(videoItem);
                        Bitmap bitmap = bitmaps.get(animateEntity.getSvgaKey());
                        if (bitmap != null) {
                            bitmapWidth = bitmap.getWidth();
                        }
                    } catch (NoSuchFieldException noSuchFieldException) {
                        noSuchFieldException.printStackTrace();
                    } catch (IllegalAccessException illegalAccessException) {
                        illegalAccessException.printStackTrace();
                    }

                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    // The raw content is parsed as HTML, so its markup becomes styled spans in the
                    // drawn text.
                    Spanned string = Html.fromHtml(animateEntity.getRawContent(false));
                    TextPaint textPaint = new TextPaint();

                    //svga设计对应的宽度求出页面的实际宽度 , 缩放因子就是 页面实际宽度 / svga设计宽度
                    textPaint.setTextSize((ScreenUtils.getDimension(mapTextSize(animateEntity.getTextSize()))) * bitmapWidth / (mAnimateView.getWidth() * animateEntity.getRadio()));
                    // The layout is built with width 0, the parsed alignment, a line spacing
                    // multiplier of 1 and no extra spacing, then bound to the svga key so the
                    // animation draws it in that slot.
                    StaticLayout staticLayout = new StaticLayout(string, 0, string.length(), textPaint, 0, parseAlignment(animateEntity.getAlign()), 1, 0, false);
                    dynamicEntity.setDynamicText(staticLayout, animateEntity.getSvgaKey());
                    return dynamicEntity;
                }
                return null;
            }

            @Override
            public void onComplete() {
                // Completion advances the queue through the controller, which is how the next
                // entity reaches showItem.
                controller.playNext();
            }
        });
    }

    @Override
    protected void onInit(Context context) {
        // The replay listener is attached only in debuggable builds; in other builds radio_test
        // gets no click handler here.
        if (AppConfig.isDebuggable()) {
            mRadioTest.setOnClickListener(v -> onRadioTestClick(v));
        }
    }

    private void onRadioTestClick(View v) {
        // Before the first showItem there is no stored entity, so a tap does nothing.
        if (animateData != null) {
            showItem(animateData);
        }
    }

    @Override
    protected void onShow() {
        mAnimateView.stopAnimation();
    }
}
