/*
 * Turns a level number into a SpannableString badge for TextViews: charm medals from bundled
 * drawables, user-level tags built with LevelTagSpan, and fans medals built with MedalSpan. Fans
 * medals can instead use one of five skin images chosen by level band, unless isSkinExpired
 * rejects the skin set. Skin bitmaps are fetched through loadCachedBitmap, which fills the shared
 * BitmapCache, so buildSkinMedal shows a skin only after an earlier call has cached it. The show*
 * methods put the result on a TextView through TextViewSpanHelper, and the skin paths that may
 * download do so in an AsyncTask.
 */
package com.sysavik.lib_showme.utils;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.widget.TextView;

import androidx.annotation.DimenRes;

import app.span.ClickableImageSpan;
import app.span.ColorClickableSpan;
import app.span.ImageTagBuilder;
import app.span.LevelTagSpan;
import app.span.MedalSpan;
import app.span.TextViewSpanHelper;

import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.util.AppContext;
import com.sysavik.lib_common.util.BitmapCache;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.service.ServerTimeService;

import loader.BitmapLoader;

/**
 * Builds medal/level span strings for fans medals, charm ratings, and user levels.
 * Fans medals can also be drawn from a skin image set that expires at a given time.
 */
public class MedalRenderer {

    /**
     * Returns the bitmap from BitmapCache, downloading it with BitmapLoader on a miss and storing
     * the result under the same url so later calls skip the download. It can block while
     * downloading, which is why the skin paths call it from doInBackground.
     */
    public static Bitmap loadCachedBitmap(String url) {
        Bitmap bm = BitmapCache.get(url);
        if (bm == null) {
            bm = BitmapLoader.download(url, 5000);
            BitmapCache.put(url, bm);
        }
        return bm;
    }

    /**
     * Levels 1, 2 and 3 each have their own image, then 4–10, 11–20, 21–30 and 31–50 share one
     * each; for example level 7 uses charm_medal_4_10. Levels below 1 or above 50 leave imageRes
     * at -1 and give an empty string.
     */
    public static SpannableString buildCharmMedal(int level, @DimenRes int sizeDimen) {
        int imageRes = -1;
        if (level == 1) {
            imageRes = R.drawable.charm_medal_1;
        } else if (level == 2) {
            imageRes = R.drawable.charm_medal_2;
        } else if (level == 3) {
            imageRes = R.drawable.charm_medal_3;
        } else if (level >= 4 && level <= 10) {
            imageRes = R.drawable.charm_medal_4_10;
        } else if (level >= 11 && level <= 20) {
            imageRes = R.drawable.charm_medal_11_20;
        } else if (level >= 21 && level <= 30) {
            imageRes = R.drawable.charm_medal_21_30;
        } else if (level >= 31 && level <= 50) {
            imageRes = R.drawable.charm_medal_31_50;
        }

        if (imageRes == -1) {
            return SpannableString.valueOf("");
        }
        return new ClickableImageSpan(imageRes, sizeDimen).toSpannable();
    }

    /**
     * Picks image and text colour by five-level bands plus level 0, e.g. level 12 gives medal3 and
     * fans_medal_11_15; levels outside 0–25 pass 0 for both. Other dimensions scale from size on a
     * base of 30, so size 30 gives width 105, level text 15, name text 17 and padding 5.
     */
    public static SpannableString buildFansMedal(int level, String name, float size, ColorClickableSpan clickListener) {
        int msgColor;
        int imgRes;
        if (level == 0) {
            msgColor = R.color.c999999;
            imgRes = R.drawable.fans_medal_0;
        } else if (level >= 1 && level <= 5) {
            msgColor = R.color.medal1;
            imgRes = R.drawable.fans_medal_1_5;
        } else if (level >= 6 && level <= 10) {
            msgColor = R.color.medal2;
            imgRes = R.drawable.fans_medal_6_10;
        } else if (level >= 11 && level <= 15) {
            msgColor = R.color.medal3;
            imgRes = R.drawable.fans_medal_11_15;
        } else if (level >= 16 && level <= 20) {
            msgColor = R.color.medal4;
            imgRes = R.drawable.fans_medal_16_20;
        } else if (level >= 21 && level <= 25) {
            msgColor = R.color.medal5;
            imgRes = R.drawable.fans_medal_21_25;
        } else {
            msgColor = 0;
            imgRes = 0;
        }

        return new MedalSpan()
                .setIcon(ScreenUtils.getBitmap(imgRes))
                .setWidth(size * 105f / 30f)
                .setIconHeight(size)
                .setText(level == 0 ? "-" : String.valueOf(level))
                .setTextSize(size * 15f / 30f)
                .setSubText(name)
                .setSubTextSize(size * 17f / 30f)
                .setPadding(size * 5f / 30f)
                .setColor(ScreenUtils.getColor(msgColor))
                .setClickSpan(clickListener)
                .toSpannable();
    }

    /**
     * Falls back to the drawable-based fans medal when the skin set is expired; otherwise draws
     * the skin medal at imageDim's pixel size with no click listener.
     */
    public static void showSkinOrFansMedal(final TextView tv, int finalLevel, String finalUserName, @DimenRes int imageDim, CyvaLiaMemberDetail.SkinImage skinImage) {
        if (isSkinExpired(skinImage)) {
            showFansMedal(tv, finalLevel, finalUserName, imageDim);
        } else {
            showSkinMedal(tv, finalLevel, finalUserName, ScreenUtils.getDimen(imageDim), imageDim, null, skinImage);
        }
    }

    /**
     * The skin builders pass null here when isSkinExpired is true, so implementations must handle
     * a null result.
     */
    public interface MedalCallback {
        void finish(SpannableString result);
    }

    /**
     * Runs synchronously and never downloads: the skin is used only if the URL for the level's
     * band is already in BitmapCache, in which case getSkinBitmap returns that cached bitmap.
     * Otherwise the plain fans medal is returned, so the skin appears only after a path such as
     * loadSkinMedal has fetched it.
     */
    public static void buildSkinMedal(final int level, final String userName, final float size,
                                      final ColorClickableSpan clickListener,
                                      CyvaLiaMemberDetail.SkinImage skinImage,
                                      MedalCallback callback) {
        if (isSkinExpired(skinImage)) {
            callback.finish(null);
            return;
        }

        String imageUrl = null;
        // Same five bands as buildFansMedal, each mapped to one of the skin set's five URLs.
        if (level >= 1 && level <= 5) imageUrl = skinImage.getImageUrlOne();
        else if (level >= 6 && level <= 10) imageUrl = skinImage.getImageUrlTwo();
        else if (level >= 11 && level <= 15) imageUrl = skinImage.getImageUrlThree();
        else if (level >= 16 && level <= 20) imageUrl = skinImage.getImageUrlFour();
        else if (level >= 21 && level <= 25) imageUrl = skinImage.getImageUrlFive();

        if (BitmapCache.get(imageUrl) != null) {
            SpannableString result = buildFansMedalFromBitmap(getSkinBitmap(level, skinImage), level, userName, size, clickListener);
            callback.finish(result);
        } else {
            callback.finish(buildFansMedal(level, userName, size, clickListener));
        }
    }

    /**
     * Callback counterpart of buildSkinMedal that fetches the skin when needed. WebP URLs go to
     * ImageTagBuilder, which needs a TextView, so a throwaway one is made from the application
     * context and the callback fires at once. Other URLs are fetched in an AsyncTask and the
     * callback fires later.
     */
    public static void loadSkinMedal(final int level, final String userName, final float size,
                                     @DimenRes final int imageDim,
                                     final ColorClickableSpan clickListener,
                                     CyvaLiaMemberDetail.SkinImage skinImage,
                                     MedalCallback callback) {
        if (isSkinExpired(skinImage)) {
            callback.finish(null);
            return;
        }

        // Starts empty rather than null so endsWith works for levels outside 1–25; isSkinExpired
        // has already ruled out null URLs. Such a level takes the AsyncTask path, where
        // getSkinBitmap returns null and buildFansMedalFromBitmap substitutes fans_medal_0 only
        // for level 0.
        String imageUrl = "";
        if (level >= 1 && level <= 5) imageUrl = skinImage.getImageUrlOne();
        else if (level >= 6 && level <= 10) imageUrl = skinImage.getImageUrlTwo();
        else if (level >= 11 && level <= 15) imageUrl = skinImage.getImageUrlThree();
        else if (level >= 16 && level <= 20) imageUrl = skinImage.getImageUrlFour();
        else if (level >= 21 && level <= 25) imageUrl = skinImage.getImageUrlFive();

        if (imageUrl.endsWith(".webp")) {
            TextView tempTextView = new TextView(AppContext.INSTANCE.getContext());
            SpannableString spannableString = new ImageTagBuilder(tempTextView, imageUrl, 0, imageDim, level, userName, null).build();
            callback.finish(spannableString);
        } else {
            // doInBackground may download through loadCachedBitmap, so it runs off the main
            // thread; onPostExecute builds the span and calls back on the main thread.
            new AsyncTask<Object, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Object... objects) {
                    return getSkinBitmap(level, skinImage);
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    SpannableString result = buildFansMedalFromBitmap(bitmap, level, userName, size, clickListener);
                    callback.finish(result);
                }
            }.execute();
        }
    }

    /**
     * Goes through loadCachedBitmap, so it may download and block; levels outside 1–25 return null
     * without any lookup.
     */
    public static Bitmap getSkinBitmap(int level, CyvaLiaMemberDetail.SkinImage skinImage) {
        Bitmap bitmap = null;
        if (level >= 1 && level <= 5) {
            bitmap = loadCachedBitmap(skinImage.getImageUrlOne());
        } else if (level >= 6 && level <= 10) {
            bitmap = loadCachedBitmap(skinImage.getImageUrlTwo());
        } else if (level >= 11 && level <= 15) {
            bitmap = loadCachedBitmap(skinImage.getImageUrlThree());
        } else if (level >= 16 && level <= 20) {
            bitmap = loadCachedBitmap(skinImage.getImageUrlFour());
        } else if (level >= 21 && level <= 25) {
            bitmap = loadCachedBitmap(skinImage.getImageUrlFive());
        }
        return bitmap;
    }

    /**
     * Same URL choice and WebP/AsyncTask split as loadSkinMedal, but writes the result straight
     * into tv instead of using a callback. It does not call isSkinExpired, so skinImage must be
     * non-null; showSkinOrFansMedal checks before calling it.
     */
    public static void showSkinMedal(final TextView tv, final int level, final String userName, final float size, @DimenRes final int imageDim,
                                     final ColorClickableSpan clickListener, CyvaLiaMemberDetail.SkinImage skinImage) {
        String imageUrl = "";
        if (level >= 1 && level <= 5) {
            imageUrl = skinImage.getImageUrlOne();
        } else if (level >= 6 && level <= 10) {
            imageUrl = skinImage.getImageUrlTwo();
        } else if (level >= 11 && level <= 15) {
            imageUrl = skinImage.getImageUrlThree();
        } else if (level >= 16 && level <= 20) {
            imageUrl = skinImage.getImageUrlFour();
        } else if (level >= 21 && level <= 25) {
            imageUrl = skinImage.getImageUrlFive();
        }

        if (imageUrl.endsWith(".webp")) {
            SpannableString imgTag = new ImageTagBuilder(tv, imageUrl, 0, imageDim, level, userName, null).build();
            TextViewSpanHelper.setSpannableArray(tv, imgTag);
        } else {
            new AsyncTask<Object, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Object... objects) {
                    return getSkinBitmap(level, skinImage);
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    SpannableString stringBuilder = buildFansMedalFromBitmap(bitmap, level, userName, size, clickListener);
                    TextViewSpanHelper.setSpannableArray(tv, stringBuilder);
                }
            }.execute();
        }

    }

    /**
     * Returns {background drawable, icon drawable} for the level band, e.g. level 120 gives
     * bg_user_level_star7 and user_level_crown4. Bands run contiguously from 0 up, 180 and above
     * share the last pair, and negative levels return {0, 0}.
     */
    private static int[] getLevelResources(int level) {
        int bgColor = 0;
        int levelIconRes = 0;

        if (level >= 0 && level <= 7) {
            bgColor = R.drawable.bg_user_level_star1;
            levelIconRes = R.drawable.user_level_star;
        } else if (level >= 8 && level <= 16) {
            bgColor = R.drawable.bg_user_level_star2;
            levelIconRes = R.drawable.user_level_moon;
        } else if (level >= 17 && level <= 30) {
            bgColor = R.drawable.bg_user_level_star3;
            levelIconRes = R.drawable.user_level_sun;
        } else if (level >= 31 && level <= 63) {
            bgColor = R.drawable.bg_user_level_star4;
            levelIconRes = R.drawable.user_level_crown1;
        } else if (level >= 64 && level <= 99) {
            bgColor = R.drawable.bg_user_level_star5;
            levelIconRes = R.drawable.user_level_crown2;
        } else if (level >= 100 && level <= 119) {
            bgColor = R.drawable.bg_user_level_star6;
            levelIconRes = R.drawable.user_level_crown3;
        } else if (level >= 120 && level <= 149) {
            bgColor = R.drawable.bg_user_level_star7;
            levelIconRes = R.drawable.user_level_crown4;
        } else if (level >= 150 && level <= 179) {
            bgColor = R.drawable.bg_user_level_star8;
            levelIconRes = R.drawable.user_level_crown5;
        } else if (level >= 180) {
            bgColor = R.drawable.bg_user_level_star9;
            levelIconRes = R.drawable.user_level_crown6;
        }

        return new int[]{bgColor, levelIconRes};
    }

    /**
     * Default-sized tag: height d_14 and text size d_10 via createLevelBuilder and
     * createLevelBuilderSized, with no click span.
     */
    public static SpannableString buildUserLevel(int level) {
        return createLevelBuilder(level).toSpannable();
    }

    public static SpannableString buildUserLevelStyled(int level, int height, int textSize, ColorClickableSpan clickListener) {
        return createLevelBuilderFull(level, height, textSize).setClickSpan(clickListener).toSpannable();
    }

    public static SpannableString buildUserLevelWithCallback(int level, ColorClickableSpan clickListener) {
        return createLevelBuilder(level).setClickSpan(clickListener).toSpannable();
    }

    private static LevelTagSpan createLevelBuilder(int level) {
        return createLevelBuilderSized(level, ScreenUtils.getDimen(R.dimen.d_14));
    }

    public static LevelTagSpan createLevelBuilderSized(int level, int height) {
        return createLevelBuilderFull(level, height, ScreenUtils.getDimen(R.dimen.d_10));
    }

    /**
     * Level number as white text, a d_14 wide icon and d_4 right padding. Content width starts at
     * d_13 and becomes d_18 from level 100, so level 99 uses d_13 and level 100 uses d_18.
     */
    public static LevelTagSpan createLevelBuilderFull(int level, int height, int textSize) {
        int[] res = getLevelResources(level);
        int iconSize = ScreenUtils.getDimen(R.dimen.d_14);

        LevelTagSpan builder = new LevelTagSpan(String.valueOf(level))
                .setHeight(height)
                .setRightPadding(ScreenUtils.getDimen(R.dimen.d_4))
                .setBackground(ScreenUtils.getBitmap(res[0]))
                .setIconWidth(iconSize)
                .setIcon(ScreenUtils.getBitmap(res[1]))
                .setTextSize(textSize)
                .setTextColor(ScreenUtils.getColor(R.color.cFFFFFF))
                .setContentWidth(ScreenUtils.getDimen(R.dimen.d_13));

        // Three-digit levels need a wider text area
        if (level >= 100) {
            builder.setContentWidth(ScreenUtils.getDimen(R.dimen.d_18));
        }
        return builder;
    }

    /**
     * Same layout and size ratios as buildFansMedal, but the icon is the supplied bitmap and text
     * is white for every level from 0 to 25. Level 0 ignores the bitmap and uses fans_medal_0.
     */
    public static SpannableString buildFansMedalFromBitmap(Bitmap bitmap, int level, String name, float size, ColorClickableSpan clickListener) {
        int msgColor;
        int bgColor;
        if (level == 0) {
            msgColor = R.color.white;
            bgColor = R.drawable.fans_medal_0;
            bitmap = ScreenUtils.getBitmap(bgColor);
        } else if (level >= 1 && level <= 5) {
            msgColor = R.color.white;
        } else if (level >= 6 && level <= 10) {
            msgColor = R.color.white;
        } else if (level >= 11 && level <= 15) {
            msgColor = R.color.white;
        } else if (level >= 16 && level <= 20) {
            msgColor = R.color.white;
        } else if (level >= 21 && level <= 25) {
            msgColor = R.color.white;
        } else {
            msgColor = 0;
        }

        return new MedalSpan()
                .setIcon(bitmap)
                .setWidth(size * 105f / 30f)
                .setIconHeight(size)
                .setText(level == 0 ? "-" : String.valueOf(level))
                .setTextSize(size * 15f / 30f)
                .setSubText(name)
                .setSubTextSize(size * 17f / 30f)
                .setPadding(size * 5f / 30f)
                .setColor(ScreenUtils.getColor(msgColor))
                .setClickSpan(clickListener)
                .toSpannable();
    }

    // A missing or incomplete skin image set counts as expired
    public static Boolean isSkinExpired(CyvaLiaMemberDetail.SkinImage skinImage) {
        // True when the set is null, any URL is null, the first URL is empty, or a positive end
        // timestamp is before the server time; an end timestamp of 0 or less never expires.
        // Short-circuiting puts the null checks first so isEmpty is never called on null.
        return skinImage == null || skinImage.getImageUrlOne() == null || skinImage.getImageUrlTwo() == null || skinImage.getImageUrlThree() == null || skinImage.getImageUrlFour() == null || skinImage.getImageUrlFive() == null ||
                skinImage.getImageUrlOne().isEmpty() || (skinImage.getEndTimeStamp() > 0 && ServerTimeService.getInstance().getServerTime() > skinImage.getEndTimeStamp());
    }

    /**
     * Levels outside 1–50 set an empty string.
     */
    public static void showCharmMedal(TextView tv, int wealthLevel, @DimenRes int dim) {
        TextViewSpanHelper.setSpannableArray(tv, buildCharmMedal(wealthLevel, dim));
    }

    /**
     * Converts imageDim to pixels for the medal size and adds no click listener.
     */
    public static void showFansMedal(TextView tv, int userLevel, String creatorName, @DimenRes int imageDim) {
        TextViewSpanHelper.setSpannableArray(tv, buildFansMedal(userLevel, creatorName, ScreenUtils.getDimen(imageDim), null));
    }

    public static void showUserLevel(TextView tv, int userLevel) {
        TextViewSpanHelper.setSpannableArray(tv, buildUserLevel(userLevel));
    }

    public static void showUserLevelSized(TextView tv, int userLevel, int height, int textSize) {
        TextViewSpanHelper.setSpannableArray(tv, buildUserLevelStyled(userLevel, height, textSize, null));
    }
}
