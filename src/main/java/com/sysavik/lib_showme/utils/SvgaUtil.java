/*
 * Loads SVGA animations through one shared parser, built from the application context. Names
 * starting with "svga" are decoded from assets, and other strings as URLs. playSvga draws and
 * starts the result on a view unless the callback claims it; loadSvga only hands the decoded
 * entity to the callback. Empty or malformed addresses and parse errors all end in onFailure.
 */
package com.sysavik.lib_showme.utils;

import android.content.Context;
import android.net.http.HttpResponseCache;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.jetbrains.annotations.NotNull;

import activity.AppContext;

import logging.Logger2;
import logging.LoggerFactory;

public class SvgaUtil {

  private static Logger2 logger = LoggerFactory.getLogger("SVGAUtil");

  /**
   * 创建SVGA动画的网络缓存
   *
   * @param context 用于获取外部缓存目录
   */
  public static void installSvgaCache(Context context) {
    //使用 Android 系统默认的网络缓存器
    try {
      // The cache lives in the "SvgaCache" folder under the external cache directory and is capped
      // at 128 * 1024 * 1024 = 134,217,728 bytes.
      File cacheDir = new File(context.getExternalCacheDir(), "SvgaCache");
      HttpResponseCache.install(cacheDir, 128 * 1024 * 1024L);
    } catch (IOException e) {
      logger.error("创建SVGA动画缓存，install出错 IOException");
    }
  }

  /**
   * Created when the class loads, so AppContext must already be initialised by then.
   */
  private static SVGAParser svgaLoader = new SVGAParser(AppContext
      .getInstance());


  /**
   * 加载SVGA动画到ImageView，并播放
   *
   * @param view  SVGA动画加载到的ImageView
   * @param url   SVGA动画地址
   * @param loops 播放次数
   */
  public static void playSvga(SVGAImageView view, String url, int loops, SvgaCallback callback) {
    // An empty url fails at once, on the caller's thread, without starting a parse.
    if (TextUtils.isEmpty(url)) {
      if (callback != null) {
        callback.onFailure();
      }
      return;
    }
    SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
      @Override
      public void onComplete(@NotNull SVGAVideoEntity videoItem) {
        // The result is dropped if the hosting activity is finishing or destroyed, so neither the
        // callback nor the view is touched.
        if (view.getContext() instanceof FragmentActivity) {
          FragmentActivity context = (FragmentActivity) view.getContext();
          if (context.isFinishing() || context.isDestroyed()) {
            return;
          }
        }
        if (callback != null) {
          // A callback returning true takes over the entity, and the default drawable setup and
          // playback are skipped.
          boolean handle = callback.onEntityReady(videoItem);
          if (handle) {
            return;
          }
        }
        SVGADrawable drawable = new SVGADrawable(videoItem);
        view.setImageDrawable(drawable);
        // Loops are set before startAnimation so that the play count applies to this run.
        view.setLoops(loops);
        view.startAnimation();
        logger.info("SVGA动画，开始播放，地址:" + url);
      }

      @Override
      public void onError() {
        logger.error("SVGA动画，解析失败，地址" + url);
        if (callback != null) {
          callback.onFailure();
        }
      }
    };

    // Urls starting with "svga" go through decodeFromAssets, all others must parse as a java.net.URL and go
    // through decodeFromURL.
    if (url.startsWith("svga")) {
      svgaLoader.decodeFromAssets(url, parseCompletion);
    } else {
      try {
        svgaLoader.decodeFromURL(new URL(url), parseCompletion);
      } catch (MalformedURLException e) {
        e.printStackTrace();
        logger.error("加载SVGA动画，生成URL出错 MalformedURLException，地址：" + url);
        if (callback != null) {
          callback.onFailure();
        }
      }
    }
  }

  /**
   * Decodes without any view or activity check. The boolean returned by onEntityReady is ignored
   * here.
   */
  public static void loadSvga(String url, SvgaCallback callback) {
    if (TextUtils.isEmpty(url)) {
      if (callback != null) {
        callback.onFailure();
      }
      return;
    }
    SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
      @Override
      public void onComplete(@NotNull SVGAVideoEntity videoItem) {
        if (callback != null) {
          callback.onEntityReady(videoItem);
        }

      }

      @Override
      public void onError() {
        logger.error("SVGA动画，解析失败，地址" + url);
        if (callback != null) {
          callback.onFailure();
        }
      }
    };

    if (url.startsWith("svga")) {
      svgaLoader.decodeFromAssets(url, parseCompletion);
    } else {
      try {
        svgaLoader.decodeFromURL(new URL(url), parseCompletion);
      } catch (MalformedURLException e) {
        e.printStackTrace();
        logger.error("加载SVGA动画，生成URL出错 MalformedURLException，地址：" + url);
        if (callback != null) {
          callback.onFailure();
        }
      }
    }
  }


  /**
   * onEntityReady returns true to say the caller handled the entity itself; only playSvga uses
   * that value.
   */
  public interface SvgaCallback {

    boolean onEntityReady(SVGAVideoEntity svgaVideoEntity);

    void onFailure();
  }

}
