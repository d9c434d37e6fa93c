/*
 * Adapts the picture-selector library's ImageEngine to the app's ImageLoadUtils and to Glide. Each
 * load method first passes the URL through the optional urlTransformer, then calls a different
 * ImageLoadUtils loader for album covers, grid cells, full images or size-bounded images. Pause
 * and resume forward to Glide's request manager for the given context. One shared instance is
 * reached through getInstance.
 */
package com.sysavik.lib_common.util;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.sysavik.commonlib.R;

import kotlin.jvm.functions.Function1;

public class ImageLoader implements ImageEngine {
    /**
     * Set on the shared instance, so it applies to every later load through this engine; null
     * leaves URLs unchanged.
     */
    @Nullable
    public Function1<String, String> urlTransformer = null;

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and class initialization
     * runs that creation once across threads.
     */
    private static final class SingletonHolder {
        static final ImageLoader INSTANCE = new ImageLoader();
    }

    public static ImageLoader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 专辑缩略图
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        String finalUrl = urlTransformer != null ? urlTransformer.invoke(url) : url;
        ImageLoadUtils.loadPreviewThumbnail(finalUrl, imageView);
    }

    /**
     * 网格加载图
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        String finalUrl = urlTransformer != null ? urlTransformer.invoke(url) : url;

        ImageLoadUtils.loadPreview(finalUrl, imageView);
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        String finalUrl = urlTransformer != null ? urlTransformer.invoke(url) : url;
        ImageLoadUtils.loadWithPlaceholder(finalUrl, imageView, R.drawable.preview_placeholder, "0x");
    }

    /**
     * 暂停请求
     */
    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    /**
     * 重新请求
     */
    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        String finalUrl = urlTransformer != null ? urlTransformer.invoke(url) : url;
        ImageLoadUtils.loadWithSize(finalUrl, imageView, maxWidth, maxHeight);
    }
}
