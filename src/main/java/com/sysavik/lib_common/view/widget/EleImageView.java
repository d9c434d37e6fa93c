/*
 * Shows a drawable that Glide loads from a resource id, optionally tinted, and can force its
 * measured height from its width, or its width from its height, by a ratio. The two-argument
 * constructor reads the ratios, tint and source from XML attributes and starts the load at once.
 * onMeasure uses whichever ratio is set, checking the height ratio first.
 */
package com.sysavik.lib_common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sysavik.commonlib.R;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * dec： ImageView
 */
public class EleImageView extends AppCompatImageView {

   /**
    * -1 means unset. When set, height = width × this ratio and widthRatio is ignored.
    */
   private float heightRatio = -1;
   /**
    * -1 means unset. Used only while heightRatio is -1, giving width = height × this ratio.
    */
   private float widthRatio = -1;
   private int srcResId = -1;
   int defaultFlag = 0;

    public EleImageView(Context context) {
        super(context);
    }

    public EleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, @Nullable AttributeSet attrs) {

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes( attrs,  R.styleable.ImgView);
            try {
                //宽高比
                heightRatio = a.getFloat(R.styleable.ImgView_img_ratio, -1);
                widthRatio = a.getFloat(R.styleable.ImgView_img_ratio2, -1);
                int tintColor = a.getColor(R.styleable.ImgView_tint, 0);
                int resourceId = a.getResourceId(R.styleable.ImgView_imgSrc, srcResId);
                loadImage(resourceId,tintColor,defaultFlag);
            } finally {
                a.recycle();
            }

        }

    }

    /**
     * Loads the resource with both Glide caches turned off, so each call loads it again. Once the
     * load completes it sets the drawable and applies the tint together.
     */
    public void loadImage(@DrawableRes int url, @ColorInt int tintColor, int flag) {

        Glide.with(getContext()).load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into((new SimpleTarget<Drawable>() {

            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                setImageDrawable(drawable);
                setColorFilter(tintColor);
            }
        }));

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 如果有设置宽高比，则计算
        if (heightRatio != -1) {

            int width = MeasureSpec.getSize(widthMeasureSpec);

            // The width keeps the size the parent offered but is forced EXACTLY, and the height
            // follows it: 300px at ratio 0.5 gives a 300×150 view.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);

            int newHeight = (int) (width * heightRatio);

            int heightMeasureSpecNew = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);

            super.onMeasure(widthMeasureSpec, heightMeasureSpecNew);//将处理后的参数交予父类继续处理

        }else if (widthRatio != -1){//如果有设置宽高比2，则计算

            int newHeight= MeasureSpec.getSize(heightMeasureSpec);//获取高度

            int heightMeasureSpecNew = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);


            // Mirror case, in which the parent's width spec is discarded: a 200px height at
            // widthRatio 1.5 yields a 300×200 view.
            int width2 = (int) (newHeight * widthRatio);
            int widthMeasureSpecNew = MeasureSpec.makeMeasureSpec(width2, MeasureSpec.EXACTLY);

            super.onMeasure(widthMeasureSpecNew, heightMeasureSpecNew);//将处理后的参数交予父类继续处理

        } else {

            // 正常的宽高
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setImageResourceGlide(@DrawableRes int resId) {

        // Unlike loadImage, this uses Glide's default caching, lets Glide set the drawable on this
        // view directly and applies no tint.
        Glide.with(getContext()).load(resId).into(this);

    }

    public void setLayoutRatio(float ratio) {
        heightRatio = ratio;
        postInvalidate();
    }
    /**
     * 对外提供设置参数2
     */
    public  void setLayoutRatio2(float ratio) {
        widthRatio = ratio;
        postInvalidate();
    }

}
