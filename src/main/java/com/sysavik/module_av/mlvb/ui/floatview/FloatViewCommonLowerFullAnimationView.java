/*
 * Plays a queued AnimateEntity as an SVGA animation on mAnimateView. When the entity carries raw
 * HTML text, it also draws that text into the image slot named by its SVGA key. The presenter from
 * createController feeds entities into showItem, and the animation's onComplete callback calls
 * controller.playNext, so the queue is advanced from the completion callback. The text size is
 * scaled from the entity's size through resolveDimen and from the width of the slot's bitmap,
 * which is read out of the video entity by reflection. In debuggable builds, a click on radio_test
 * replays the last entity.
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

import java.lang.reflect.Field;
import java.util.HashMap;

import floatcontrol.CommonLowerFullAnimationPresenter;

import com.sysavik.lib_common.util.AppConfig;

public class FloatViewCommonLowerFullAnimationView extends FloatViewBaseQueueView<AnimateEntity, CommonLowerFullAnimationPresenter> {
    /**
     * Maps the entity's align string to a layout alignment; "right" becomes ALIGN_OPPOSITE, and
     * any value not listed falls back to center, the same as "center".
     */
    private Layout.Alignment parseAlign(String align) {
        switch (align) {
            case "center":
                return Layout.Alignment.ALIGN_CENTER;
            case "right":
                return Layout.Alignment.ALIGN_OPPOSITE;
            case "left":
                return Layout.Alignment.ALIGN_NORMAL;
            default:
                return Layout.Alignment.ALIGN_CENTER;
        }
    }

    /**
     * Index 0 and index 1 both hold s_1, so resolveDimen can index with textSize and sizes
     * 0..40 map to s_1..s_40.
     */
    int[] dimenIds = new int[]{
        R.dimen.s_1,
        R.dimen.s_1,
        R.dimen.s_2,
        R.dimen.s_3,
        R.dimen.s_4,
        R.dimen.s_5,
        R.dimen.s_6,
        R.dimen.s_7,
        R.dimen.s_8,
        R.dimen.s_9,
        R.dimen.s_10,
        R.dimen.s_11,
        R.dimen.s_12,
        R.dimen.s_13,
        R.dimen.s_14,
        R.dimen.s_15,
        R.dimen.s_16,
        R.dimen.s_17,
        R.dimen.s_18,
        R.dimen.s_19,
        R.dimen.s_20,
        R.dimen.s_21,
        R.dimen.s_22,
        R.dimen.s_23,
        R.dimen.s_24,
        R.dimen.s_25,
        R.dimen.s_26,
        R.dimen.s_27,
        R.dimen.s_28,
        R.dimen.s_29,
        R.dimen.s_30,
        R.dimen.s_31,
        R.dimen.s_32,
        R.dimen.s_33,
        R.dimen.s_34,
        R.dimen.s_35,
        R.dimen.s_36,
        R.dimen.s_37,
        R.dimen.s_38,
        R.dimen.s_39,
        R.dimen.s_40
    };

    //字号在表内时换成对应的尺寸资源，否则原样返回
    private int resolveDimen(int textSize) {
        // Sizes from 0 up to length - 1 are swapped for a dimen resource id, e.g. 12 ->
        // dimenIds[12] = s_12; sizes at or above the array length (41) come back unchanged. A size
        // below 0 throws ArrayIndexOutOfBoundsException.
        return textSize >= dimenIds.length ? textSize : dimenIds[textSize];
    }

    /**
     * Both views are assigned by FloatViewCommonLowerFullAnimationView_ViewBinding; they are null
     * before binding and after unbind.
     */
    @BindView(com.sysavik.showme.av.R.id.animate_view) LiveRoomAnimateView mAnimateView;
    @BindView(com.sysavik.showme.av.R.id.radio_test) TextView mRadioTest;
    /**
     * Last entity passed to showItem, kept so the debug click can replay it; it stays null until
     * the first showItem call, and the click does nothing while it is null.
     */
    private AnimateEntity currentAnimation;

    private void onRadioTestClick(View v) {
        if (currentAnimation != null) {
            showItem(currentAnimation);
        }
    }

    public FloatViewCommonLowerFullAnimationView(@NonNull Context context) {
        super(context);
    }

    public FloatViewCommonLowerFullAnimationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatViewCommonLowerFullAnimationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onInit(Context context) {
        // The replay click is wired only in debuggable builds; in other builds this class gives
        // radio_test no listener.
        if (AppConfig.isDebuggable()) {
            mRadioTest.setOnClickListener(this::onRadioTestClick);
        }
    }

    @Override
    protected void onShow() {
        // Stops whatever animation mAnimateView is running, so the shown view does not carry on
        // with a leftover animation.
        mAnimateView.stopAnimation();
    }

    @Override
    protected int getLayoutId() {
        return com.sysavik.showme.av.R.layout.av_liveroom_float_common_full_animation;
    }

    @Override
    public void setVisible(boolean visible) {
        //这个不需要做任何事
    }

    @Override
    public CommonLowerFullAnimationPresenter createController() {
        return new CommonLowerFullAnimationPresenter(this);
    }

    @Override
    public void showItem(AnimateEntity animation) {
        // Stored before the animation starts so that a debug replay repeats this same entity.
        currentAnimation = animation;
        String animateUrl = animation.getAnimateUrl();
        mAnimateView.startAnimate(animateUrl, new LiveRoomAnimateView.AnimateCallback() {
            // Returns null for every url, so this callback supplies no images.
            @Nullable @Override public Bitmap fetchImage2(String url) {
                return null;
            }

            @Nullable @Override public SVGADynamicEntity getDynamicItem(SVGAVideoEntity videoItem) {
                // Text is drawn only when the raw content is non-null and non-empty; otherwise
                // null is returned and the animation plays with no dynamic text item.
                if (animation.getRawContent(false) != null && animation.getRawContent(false).length() > 0) {
                    // Fallback slot width, used whenever the bitmap for the SVGA key cannot be
                    // read.
                    int bitmapWidth = 171;
                    //通过反射取出SVGA中该key对应图片的宽度
                    try {
                        // Reads the private imageMap field of SVGAVideoEntity and looks up the
                        // bitmap stored under the entity's SVGA key. If the field is missing or
                        // inaccessible, the exception is only printed and the width stays 171; a
                        // key with no bitmap also leaves 171.
                        Field imageMapField = videoItem.getClass().getDeclaredField("imageMap");
                        imageMapField.setAccessible(true);
                        HashMap map = (HashMap) imageMapField.get(videoItem);
                        Bitmap bm = (Bitmap) map.get(animation.getSvgaKey());
                        if (bm != null) {
                            bitmapWidth = bm.getWidth();
                        }
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    SVGADynamicEntity item = new SVGADynamicEntity();
                    // Html.fromHtml turns the raw content into styled spans, which the
                    // StaticLayout below lays out.
                    Spanned text = Html.fromHtml(animation.getRawContent(false));
                    // Worked example of the size formula below: a resolved dimension of 24, a
                    // bitmap width of 171, a view width of 342 and a ratio of 1 give 24 * 171 /
                    // (342 * 1) = 12.
                    TextPaint textPaint = new TextPaint();
                    //字体大小 = SVGA上字体大小*引用图片的宽度/(livePlayer的宽度*字体比例)
                    textPaint.setTextSize(ScreenUtils.getDimension(resolveDimen(animation.getTextSize())) * bitmapWidth / (mAnimateView.getWidth() * animation.getRadio()));
                    // The layout covers the whole text, uses the parsed alignment, a spacing
                    // multiplier of 1 and no extra spacing, and is attached to the image slot
                    // named by the SVGA key.
                    StaticLayout textStaticLayout = new StaticLayout(text, 0, text.length(), textPaint, 0, parseAlign(animation.getAlign()),
                        1f, 0f, false);
                    item.setDynamicText(textStaticLayout, animation.getSvgaKey());
                    return item;
                } else {
                    return null;
                }
            }

            // Returns null for every key, so no text comes through this callback; text reaches the
            // animation only through getDynamicItem.
            @Nullable @Override public String fetchText2(String key) {
                return null;
            }

            @Override public void onComplete() {
                // Asks the presenter for the next queued entity once this animation has completed.
                controller.playNext();
            }
        });
    }
}
