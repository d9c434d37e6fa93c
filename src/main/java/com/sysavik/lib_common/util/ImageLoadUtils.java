/*
 * Wraps Glide requests for ImageView targets, custom targets and view-less loads, each public
 * method fixing one combination of placeholder, error image, size and transformations such as
 * circle crop, border, blur or rounded corners. View-bound methods first pass canLoad, which
 * refuses a null view, a call off the main thread, or a finishing or destroyed Activity; most
 * Context-based methods run without that check. URL methods that take a style string pass it
 * through appendOssProcess, which adds it as an x-oss-process query parameter via
 * UrlUtils.appendParams using one shared, lock-guarded map. Rounded placeholder drawables are
 * built from dimension resources by createCornersDrawable and by inline GradientDrawable code in
 * loadRounded and loadWithCorners.
 */
package com.sysavik.lib_common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.sysavik.commonlib.R;

import app.transform.BlurTransform;
import app.transform.CircleBorderCrop;
import app.transform.RoundedCornersTransform;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 加载图片的封装类
 */
public class ImageLoadUtils {
	/**
	 * Holds the single x-oss-process entry that appendOssProcess overwrites on each call; it is
	 * shared by all callers, so appendOssProcess holds its lock across both the put and the URL
	 * build, keeping one caller's style out of another caller's URL.
	 */
	private static Map<String, String> ossParams = new HashMap<>();

	/**
	 * Circular avatar from a styled URL: FitCenter scales the image into the view's bounds first,
	 * then CircleCrop cuts the circle, and the default avatar drawable shows while loading and on
	 * failure.
	 */
	public static void loadAvatar(String url, ImageView imageView, String style) {
		if (canLoad(imageView)) {
			Glide.with(imageView.getContext())
					.load(appendOssProcess(url, style)).placeholder(R.drawable.ic_avatar)
					.error(R.drawable.ic_avatar).transform(new com.bumptech.glide.load.resource.bitmap.FitCenter(), new com.bumptech.glide.load.resource.bitmap.CircleCrop()).into(imageView);
		}
	}

	/**
	 * Like loadAvatar(url, imageView, style), decoded at width x height.
	 */
	public static void loadAvatarResized(String url, ImageView imageView, String style, int width, int height) {
		if (canLoad(imageView)) {
			// override fixes the decode size instead of using the view's measured size, so the
			// circle is cut from a width by height bitmap.
			Glide.with(imageView.getContext())
					.load(appendOssProcess(url, style)).override(width, height).placeholder(R.drawable.ic_avatar)
					.error(R.drawable.ic_avatar).transform(new com.bumptech.glide.load.resource.bitmap.FitCenter(), new com.bumptech.glide.load.resource.bitmap.CircleCrop()).into(imageView);
		}
	}

	/**
	 * Same flow as loadAvatar, but the circle step is a CircleBorderCrop configured through
	 * setBorder with the two resource ids before the request is built.
	 */
	public static void loadAvatarWithCustomBorder(String url, ImageView imageView, String style, int radiusRes, int colorRes) {
		if (canLoad(imageView)) {
			CircleBorderCrop circleBorderCrop = new CircleBorderCrop();
			circleBorderCrop.setBorder(radiusRes, colorRes);
			Glide.with(imageView.getContext())
					.load(appendOssProcess(url, style)).placeholder(R.drawable.ic_avatar).error(R.drawable.ic_avatar)
					.transform(new com.bumptech.glide.load.resource.bitmap.FitCenter(), circleBorderCrop).into(imageView);
		}
	}


	/**
	 * Glide applies transforms in the order given, so BlurTransform works on the decoded bitmap
	 * before CenterCrop fills the view; radius is annotated 0 to 25 and sampleSize 0 to 1.
	 */
	public static void loadBlurWithPlaceholder(String url, @FloatRange(from = 0.0f, to = 25.0f) float radius,
						 @FloatRange(from = 0.0f, to = 1.0f) float sampleSize, ImageView imageView, @DrawableRes int r, String style) {
		if (canLoad(imageView)) {
			Glide.with(imageView.getContext()).load(appendOssProcess(url, style)).placeholder(r)
					.transform(new BlurTransform(radius, sampleSize), new com.bumptech.glide.load.resource.bitmap.CenterCrop()).into(imageView);
		}
	}

	/**
	 * 使用高斯模糊
	 */
	public static void loadBlur(String url, @FloatRange(from = 0.0f, to = 25.0f) float radius,
						 @FloatRange(from = 0.0f, to = 1.0f) float sampleSize, ImageView imageView, String style) {
		// No placeholder or error drawable is set here, unlike loadBlurWithPlaceholder.
		if (canLoad(imageView)) {
			Glide.with(imageView.getContext())
					.load(appendOssProcess(url, style)).transform(new BlurTransform(radius, sampleSize), new com.bumptech.glide.load.resource.bitmap.CenterCrop()).into(imageView);
		}
	}

	public static void loadDefaultBlur(String url, ImageView imageView) {
		// The style "0x" is the value appendOssProcess treats as no processing, so the URL loads
		// unchanged with the default blur of radius 20 and sample size 0.4.
		loadDefaultBlurWithStyle(url, imageView, "0x");
	}

	public static void loadStrongBlurWithPlaceholder(String url, ImageView imageView, @DrawableRes int r, String style) {
		// Strongest preset here: radius 25, the top of the annotated range, with sample size 0.2.
		loadBlurWithPlaceholder(url, 25, 0.2f, imageView, r, style);
	}

	public static void loadDefaultBlurWithStyle(String url, ImageView imageView, String style) {
		// Default blur preset of radius 20 and sample size 0.4, with the style still appended to
		// the URL.
		loadBlur(url, 20, 0.4f, imageView, style);
	}

	/**
	 * Loads a drawable resource, so no style is appended; CircleBorderCrop receives the color and
	 * width resource ids in that constructor order.
	 */
	public static void loadCircleResWithBorder(@DrawableRes int resId, @ColorRes int colorRes, @DimenRes int widthRes, ImageView imageView) {
		if (canLoad(imageView)) {
			Glide.with(imageView.getContext())
					.load(resId).transform(new com.bumptech.glide.load.resource.bitmap.FitCenter(),
					new CircleBorderCrop(colorRes, widthRes)).into(imageView);
		}
	}


	public static void loadCircleRes(@DrawableRes int resId, ImageView imageView) {
		if (canLoad(imageView)) {
			Glide.with(imageView.getContext())
					.load(resId).transform(new com.bumptech.glide.load.resource.bitmap.FitCenter(),
					new com.bumptech.glide.load.resource.bitmap.CircleCrop()).into(imageView);
		}
	}

	public static void loadCircleDrawable(Drawable drawable, ImageView imageView) {
		if (canLoad(imageView)) {
			// Uses Glide.with(View) rather than the view's Context, which lets Glide tie the
			// request to the enclosing Fragment or Activity lifecycle.
			Glide.with(imageView)
					.load(drawable).transform(new com.bumptech.glide.load.resource.bitmap.FitCenter(),
					new com.bumptech.glide.load.resource.bitmap.CircleCrop()).into(imageView);
		}
	}

	public static void loadCircleFile(File file, ImageView imageView) {
		if (canLoad(imageView)) {
			// Glide caches by model, so the same File would otherwise reuse an earlier result; the
			// time-based ObjectKey gives every call a new cache key and forces a fresh decode, for
			// example after the file was rewritten in place.
			Glide.with(imageView.getContext())
					.load(file).signature(new com.bumptech.glide.signature.ObjectKey(System.currentTimeMillis())).transform(new com.bumptech.glide.load.resource.bitmap.FitCenter(),
					new com.bumptech.glide.load.resource.bitmap.CircleCrop()).into(imageView);
		}
	}

	/**
	 * 加载圆形效果
	 */
	public static void loadCircleWithBorder(String url, @ColorRes int colorRes, @DimenRes int widthRes, ImageView imageView, String style) {
		// Unlike loadAvatarWithBorder, no placeholder or error drawable is set.
		if (canLoad(imageView)) {
			Glide.with(imageView.getContext())
					.load(appendOssProcess(url, style))
					.transform(new com.bumptech.glide.load.resource.bitmap.FitCenter(), new CircleBorderCrop(colorRes, widthRes)).into(imageView);
		}
	}

	public static void loadCircle(String url, ImageView imageView) {
		if (canLoad(imageView)) {
			// The URL goes to Glide as given; no style is appended.
			Glide.with(imageView.getContext())
					.load(url).transform(new com.bumptech.glide.load.resource.bitmap.FitCenter(),
					new com.bumptech.glide.load.resource.bitmap.CircleCrop()).into(imageView);
		}
	}

	public static void loadCircleWithPlaceholder(String url, ImageView imageView, @DrawableRes int dr) {
		if (canLoad(imageView)) {
			// One drawable serves as both placeholder and error image.
			Glide.with(imageView.getContext())
					.load(url).placeholder(dr).error(dr).transform(new com.bumptech.glide.load.resource.bitmap.FitCenter(),
					new com.bumptech.glide.load.resource.bitmap.CircleCrop()).into(imageView);
		}
	}

	public static void loadUrlWithPlaceholders(String url, ImageView imageView, @DrawableRes int placeholder, @DrawableRes int error) {
		if (canLoad(imageView)) {
			Glide.with(imageView.getContext()).load(url).placeholder(placeholder).error(error).into(imageView);
		}
	}

	public static void loadCircleWithPlaceholderAndError(String url, ImageView imageView, @DrawableRes int success, @DrawableRes int error) {
		if (canLoad(imageView)) {
			// The success drawable is used only as the placeholder while loading; the loaded image
			// replaces it, and error shows on failure.
			Glide.with(imageView.getContext())
					.load(url).placeholder(success).error(error).transform(new com.bumptech.glide.load.resource.bitmap.FitCenter(),
					new com.bumptech.glide.load.resource.bitmap.CircleCrop()).into(imageView);
		}
	}

	/**
	 * 把图片变成毛玻璃状
	 */
	public static void loadFrostedGlass(String url, ImageView imageView) {
		// Frosted-glass preset: the strongest blur settings (radius 25, sample size 0.2) on a URL
		// carrying the "style/4x" processing style.
		loadBlur(url, 25, 0.2f, imageView, "style/4x");
	}

	public static void loadRoundedRes(@DrawableRes int resId, ImageView imageView, @DimenRes int radiusInDp) {
		if (canLoad(imageView)) {
			Glide.with(imageView.getContext())
					.load(resId).transform(new RoundedCornersTransform(ScreenUtils.getDimension(radiusInDp))).into(imageView);
		}
	}

	/**
	 * 设置圆角
	 */
	public static void loadRounded(String url, ImageView imageView, @DimenRes int radiusRes) {
		if (canLoad(imageView)) {
			// One GradientDrawable with the same corner radius stands in as both placeholder and
			// error image, so the empty and failed states keep the rounded shape of a loaded
			// image.
			GradientDrawable placeHolder = new GradientDrawable();
			placeHolder.setCornerRadius(ScreenUtils.getDimension(radiusRes));
			placeHolder.setColor(ScreenUtils.getColor(R.color.c10ffffff));
			Glide.with(imageView.getContext()).load(url)
					.transform(new RoundedCornersTransform(ScreenUtils.getDimension(radiusRes)))
					.error(placeHolder)
					.placeholder(placeHolder).into(imageView);
		}
	}

	/**
	 * 设置圆角
	 */
	public static void loadRoundedWithError(String url, ImageView imageView, @DimenRes int radiusRes, @DrawableRes int errorRes) {
		if (canLoad(imageView)) {
			// errorRes doubles as the placeholder, so the view shows the same drawable while
			// loading and after a failure.
			Glide.with(imageView.getContext()).load(url)
					.transform(new RoundedCornersTransform(ScreenUtils.getDimension(radiusRes)))
					.error(errorRes)
					.placeholder(errorRes)
					.into(imageView);
		}
	}

	/**
	 * 四个角使用不同的圆角大小，左上、右上、右下、左下的顺序
	 */
	public static void loadWithCorners(String url, ImageView imageView, @DimenRes int topLeftRadius, @DimenRes int topRightRadius,
						 @DimenRes int bottomRightRadius, @DimenRes int bottomLeftRadius, boolean centerCrop) {
		if (canLoad(imageView)) {
			// GradientDrawable takes an x and a y radius per corner in top-left, top-right,
			// bottom-right, bottom-left order, so each of the four dimensions appears twice in the
			// eight-value array.
			GradientDrawable placeHolder = new GradientDrawable();
			placeHolder.setCornerRadii(new float[]{ScreenUtils.getDimension(topLeftRadius), ScreenUtils.getDimension(topLeftRadius),
					ScreenUtils.getDimension(topRightRadius), ScreenUtils.getDimension(topRightRadius),
					ScreenUtils.getDimension(bottomRightRadius), ScreenUtils.getDimension(bottomRightRadius),
					ScreenUtils.getDimension(bottomLeftRadius), ScreenUtils.getDimension(bottomLeftRadius)});
			placeHolder.setColor(ScreenUtils.getColor(R.color.c10000000));
			// Glide applies the array in index order: with centerCrop the array has two slots,
			// CenterCrop takes index 0 and the flag moves GranularRoundedCorners to index 1 so it
			// rounds the already cropped bitmap; without it a one-slot array holds only the
			// corners transform.
			boolean arrayLengthTwo = false;
			com.bumptech.glide.load.resource.bitmap.BitmapTransformation[] arrays = null;
			if (centerCrop) {
				arrays = new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[2];
			} else {
				arrays = new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[1];
			}
			if (centerCrop) {
				arrays[arrayLengthTwo ? 1 : 0] = new com.bumptech.glide.load.resource.bitmap.CenterCrop();
				arrayLengthTwo = true;
			}
			arrays[arrayLengthTwo ? 1 : 0] = new com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners(ScreenUtils.getDimension(topLeftRadius),
					ScreenUtils.getDimension(topRightRadius), ScreenUtils.getDimension(bottomRightRadius), ScreenUtils.getDimension(bottomLeftRadius));

			Glide.with(imageView.getContext()).load(url)
					.transform(arrays)
					.error(placeHolder)
					.placeholder(placeHolder).into(imageView);
		}
	}

	public static void loadRoundedWithStyle(String url, ImageView imageView, @DimenRes int radiusRes, String style) {
		// Appends the style before delegating, since loadRounded itself loads the URL as given.
		loadRounded(appendOssProcess(url, style), imageView, radiusRes);
	}

	public static void loadSquareAvatar(String url, ImageView imageView) {
		if (canLoad(imageView)) {
			// Square counterpart of loadAvatar: no circle transform, with the square avatar
			// drawable while loading and on failure.
			Glide.with(imageView.getContext())
					.load(url).placeholder(R.drawable.ic_avatar_square).error(R.drawable.ic_avatar_square).into(imageView);
		}
	}


	/**
	 * 默认是需要裁剪的
	 */
	public static void loadTopRoundedCropped(String url, ImageView imageView, @DimenRes int radiusRes) {
		loadTopRounded(url, imageView, radiusRes, true);
	}

	public static void loadTopRounded(String url, ImageView imageView, @DimenRes int radiusRes, boolean centerCrop) {
		// Passes radiusRes for both top corners and 0 for both bottom corners to loadWithCorners.
		loadWithCorners(url, imageView, radiusRes, radiusRes, 0, 0, centerCrop);
	}

	public static void loadWithCrop(final ImageView imageView, String src, Drawable default_cover, final LocationCrop cropFace) {
		if (canLoad(imageView)) {
			// Without a crop the request is plain; with one, optionalTransform applies cropFace to
			// bitmaps and wraps it in WebpDrawableTransformation for animated WebP results, and
			// being optional it is skipped rather than failing for a resource type it cannot
			// handle.
			if (cropFace == null) {
				Glide.with(imageView.getContext())
						.load(src).error(default_cover).placeholder(default_cover).into(imageView);
			} else {
				Glide.with(imageView.getContext())
						.load(src).error(default_cover).placeholder(default_cover).optionalTransform(cropFace)
						.optionalTransform(WebpDrawable.class, new com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation(cropFace)).into(imageView);
			}
		}
	}

	public static void loadWithStyleAndListener(String src, ImageView imageView, String width, int default_cover, @NonNull com.bumptech.glide.request.RequestListener<Drawable> listener) {
		if (canLoad(imageView)) {
			// width is used as the processing style; the listener hears the result before Glide
			// sets it on the view, and a true return from onResourceReady stops Glide from setting
			// it.
			Glide.with(imageView.getContext()).load(appendOssProcess(src, width))
					.listener(listener).placeholder(default_cover).into(imageView);
		}
	}


	/**
	 * Gate used by the view-bound methods: a null view gives false, otherwise isContextValid
	 * decides with no override flag, so calls off the main thread are refused too.
	 */
	public static boolean canLoad(ImageView imageView) {
		return imageView != null && isContextValid(imageView.getContext());
	}

	/**
	 * A null context gives false. The main-thread check is skipped only when the first vararg is
	 * true; with no argument, as in canLoad, a call from another thread returns false. An Activity
	 * passes only if it is not finishing and, from API 17 where isDestroyed exists, not destroyed;
	 * any other Context passes.
	 */
	@SuppressLint("ObsoleteSdkInt")
	public static boolean isContextValid(Context context, boolean... isObtain) {
		if (context == null) {
			return false;
		}
		if (!(isObtain.length > 0 && isObtain[0])) {
			if (Looper.myLooper() != Looper.getMainLooper()) {
				return false;
			}
		}
		if (context instanceof Activity) {
			final Activity activity = (Activity) context;
			return !activity.isFinishing() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed());
		}
		return true;
	}

	public static void loadBitmap(Context context, String path, String style, com.bumptech.glide.request.target.SimpleTarget<Bitmap> target) {
		// Delivers a Bitmap to the caller's target with no context or thread check, unlike
		// loadCircleBitmapIfValid.
		Glide
				.with(context)
				.asBitmap()
				.load(appendOssProcess(path, style))
				.into(target);
	}


	/**
	 * Like loadBitmap, but a load slower than timeoutMs ends in the target's onLoadFailed.
	 */
	public static void loadBitmapRadius(Context context, String path, String style, com.bumptech.glide.request.target.SimpleTarget<Bitmap> target, int timeoutMs) {
		Glide
				.with(context)
				.asBitmap()
				.load(appendOssProcess(path, style))
				.timeout(timeoutMs)
				.into(target);
	}

	public static void loadCircleBitmap(Context context, String path, String style, com.bumptech.glide.request.target.SimpleTarget<Bitmap> target) {
		// Circle-cropped Bitmap for a custom target, with FitCenter before CircleCrop as in the
		// view methods.
		Glide.with(context).asBitmap().load(appendOssProcess(path, style))
				.transform(new com.bumptech.glide.load.resource.bitmap.FitCenter(), new com.bumptech.glide.load.resource.bitmap.CircleCrop())
				.into(target);
	}

	public static void loadCircleBitmapIfValid(Context context, String path, String style, com.bumptech.glide.request.target.SimpleTarget<Bitmap> target, int cover) {
		// isContextValid is called without the override flag, so from a background thread nothing
		// is requested and the target receives no callback.
		if (isContextValid(context)) {
			Glide
					.with(context)
					.asBitmap()
					.load(appendOssProcess(path, style))
					.transform(new com.bumptech.glide.load.resource.bitmap.FitCenter(), new com.bumptech.glide.load.resource.bitmap.CircleCrop()).placeholder(cover)
					.into(target);
		}
	}

	public static void loadResIntoTarget(Context context, @DrawableRes int resId, com.sysavik.lib_common.view.widget.DrawableTarget target) {
		Glide.with(context)
				.load(resId)
				.into(target);
	}


	public static void loadIntoTarget(Context context, String file, com.sysavik.lib_common.view.widget.DrawableTarget target) {
		// The file string goes to Glide without a style, and only when isContextValid passes.
		if (isContextValid(context)) {
			Glide
					.with(context)
					.load(file)
					.into(target);
		}
	}

	public static void loadWithPlaceholderIntoTarget(Context context, String path, String style, @DrawableRes int cover, com.bumptech.glide.request.target.CustomTarget<Drawable> simpleTarget) {
		// cover is both the placeholder and the error drawable handed to the CustomTarget.
		Glide
				.with(context)
				.load(appendOssProcess(path, style))
				.placeholder(cover).error(cover)
				.into(simpleTarget);
	}

	public static void requestWithListener(Context context, String path, String style, final com.bumptech.glide.request.RequestListener<Drawable> listener, int cover) {
		// submit() runs the request without a view and the returned future is dropped, so the
		// listener is the only way the result or failure reaches the caller.
		Glide
				.with(context)
				.asDrawable()
				.load(appendOssProcess(path, style))
				.addListener(listener)
				.placeholder(cover)
				.submit();
	}

	/**
	 * Loads into the cache without a view; the listener gets the result, and a load slower than
	 * timeoutMs fails.
	 */
	public static void preloadUrl(Context context, String path, String style, final com.bumptech.glide.request.RequestListener<Drawable> listener, int timeoutMs) {
		Glide
				.with(context)
				.asDrawable()
				.load(appendOssProcess(path, style))
				.timeout(timeoutMs)
				.addListener(listener)
				.submit();
	}

	public static void loadWithStyleIntoTarget(Context context, String path, String style, com.sysavik.lib_common.view.widget.DrawableTarget target) {
		// Styled counterpart of loadIntoTarget, run without the context check.
		Glide
				.with(context)
				.load(appendOssProcess(path, style))
				.into(target);
	}

	public static Drawable createRoundedPlaceholder(@DimenRes int radiusRes) {
		// All four corners use the same radius resource, filled with the shared placeholder color.
		return createCornersDrawable(radiusRes, radiusRes, radiusRes, radiusRes, ScreenUtils.getColor(R.color.c10000000));
	}

	public static Drawable createCornersPlaceholder(@DimenRes int topLeftRadius, @DimenRes int topRightRadius,
							 @DimenRes int bottomRightRadius, @DimenRes int bottomLeftRadius) {
		return createCornersDrawable(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius, ScreenUtils.getColor(R.color.c10000000));
	}

	/**
	 * Builds the same eight-value x/y radius array as loadWithCorners, resolving each resource
	 * through ScreenUtils.getDimension; resColor is a color value, not a resource id.
	 */
	public static Drawable createCornersDrawable(@DimenRes int topLeftRadius, @DimenRes int topRightRadius,
							 @DimenRes int bottomRightRadius, @DimenRes int bottomLeftRadius, int resColor) {
		GradientDrawable placeHolder = new GradientDrawable();
		placeHolder.setCornerRadii(new float[]{ScreenUtils.getDimension(topLeftRadius), ScreenUtils.getDimension(topLeftRadius),
				ScreenUtils.getDimension(topRightRadius), ScreenUtils.getDimension(topRightRadius),
				ScreenUtils.getDimension(bottomRightRadius), ScreenUtils.getDimension(bottomRightRadius),
				ScreenUtils.getDimension(bottomLeftRadius), ScreenUtils.getDimension(bottomLeftRadius)});
		placeHolder.setColor(resColor);
		return placeHolder;
	}

	public static void loadPreviewThumbnail(String url, ImageView imageView) {
		if (canLoad(imageView)) {
			// override asks for 180 by 180 and sizeMultiplier halves it, so the bitmap is decoded
			// for 90 by 90; CenterCrop then fills that square and RoundedCorners(8) rounds it with
			// an 8 pixel radius.
			Glide.with(imageView.getContext())
					.asBitmap()
					.load(url)
					.override(180, 180)
					.sizeMultiplier(0.5f)
					.transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
							new com.bumptech.glide.load.resource.bitmap.RoundedCorners(8)
					)
					.placeholder(R.drawable.preview_placeholder)
					.into(imageView);
		}
	}

	public static void loadPreview(String url, ImageView imageView) {
		// Calls imageView.getContext() directly with no canLoad check, so imageView must be
		// non-null; the image is decoded for 200 by 200 and center-cropped.
		Glide.with(imageView.getContext())
				.load(url)
				.override(200, 200)
				.centerCrop()
				.placeholder(R.drawable.preview_placeholder)
				.into(imageView);
	}

	public static String appendOssProcess(String url, String style) {
		if (!TextUtils.equals("0x", style) && !TextUtils.isEmpty(url)) {
			synchronized (ossParams) {
				ossParams.put("x-oss-process", style);
				url = UrlUtils.appendParams(url, ossParams);
			}
		}
		return url;
	}

	public static void loadRes(@DrawableRes @RawRes int resourceId, ImageView imageView) {
		if (canLoad(imageView)) {
			Glide.with(imageView.getContext())
					.load(resourceId)
					.into(imageView);
		}
	}

	public static void loadFile(File file, ImageView imageView) {
		if (canLoad(imageView)) {
			Glide
					.with(imageView.getContext())
					.load(file)
					.into(imageView);
		}
	}

	public static void load(String url, ImageView imageView) {
		if (canLoad(imageView)) {
			Glide.with(imageView.getContext())
					.load(url)
					.into(imageView);
		}
	}

	public static void loadWithSize(String url, ImageView imageView, int width, int height) {
		if (canLoad(imageView)) {
			// Decodes at the given size instead of the view's size, with the preview placeholder
			// while loading.
			Glide.with(imageView.getContext())
					.load(url)
					.override(width, height)
					.placeholder(R.drawable.preview_placeholder)
					.into(imageView);
		}
	}

	public static void loadWithPlaceholder(@Nullable final String file, @Nullable final ImageView imageView, @DrawableRes final int placeHolderId, String width) {
		// Both arguments may be null: canLoad rejects a null view and appendOssProcess returns a
		// null or empty file unchanged; width is used as the processing style.
		if (canLoad(imageView)) {
			Glide
					.with(imageView.getContext())
					.load(appendOssProcess(file, width))
					.placeholder(placeHolderId).error(placeHolderId)
					.into(imageView);
		}
	}

	public static void loadWithListener(String src, ImageView imageView, @NonNull com.bumptech.glide.request.RequestListener<Drawable> listener) {
		if (canLoad(imageView)) {
			Glide
					.with(imageView.getContext())
					.load(src)
					.listener(listener)
					.into(imageView);
		}
	}


	public static void loadWithStyle(String url, ImageView imageView, String width) {
		if (canLoad(imageView)) {
			// width is the processing style passed to appendOssProcess.
			Glide
					.with(imageView.getContext())
					.load(appendOssProcess(url, width))
					.into(imageView);
		}
	}

	/**
	 * 加载圆形效果
	 */
	public static void loadAvatarWithBorder(String url, @ColorRes int colorRes, @DimenRes int widthRes, ImageView imageView, String style) {
		if (canLoad(imageView)) {
			// Bordered counterpart of loadCircleWithBorder, with the default avatar as placeholder
			// and error image.
			Glide.with(imageView.getContext())
					.load(appendOssProcess(url, style))
					.placeholder(R.drawable.ic_avatar).error(R.drawable.ic_avatar)
					.transform(new com.bumptech.glide.load.resource.bitmap.FitCenter(), new CircleBorderCrop(colorRes, widthRes)).into(imageView);
		}
	}

	public static void loadAvatar(String url, ImageView imageView) {
		if (canLoad(imageView)) {
			// Unstyled overload: the URL is loaded as given.
			Glide.with(imageView.getContext())
					.load(url).placeholder(R.drawable.ic_avatar).error(R.drawable.ic_avatar).transform(new com.bumptech.glide.load.resource.bitmap.FitCenter(),
					new com.bumptech.glide.load.resource.bitmap.CircleCrop()).into(imageView);
		}
	}

	/**
	 * Like loadAvatar(url, imageView), center-cropped before the circle crop.
	 */
	public static void loadAvatarCropped(String url, ImageView imageView) {
		if (canLoad(imageView)) {
			Glide.with(imageView.getContext())
					.load(url).placeholder(R.drawable.ic_avatar).error(R.drawable.ic_avatar).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
					new com.bumptech.glide.load.resource.bitmap.CircleCrop()).into(imageView);
		}
	}

	public static void loadCircleWithPlaceholderAndStyle(String url, ImageView imageView, @DrawableRes int dr, String style) {
		if (canLoad(imageView)) {
			// Styled version of loadCircleWithPlaceholder.
			Glide.with(imageView.getContext())
					.load(appendOssProcess(url, style))
					.placeholder(dr)
					.error(dr).transform(new com.bumptech.glide.load.resource.bitmap.FitCenter(),
					new com.bumptech.glide.load.resource.bitmap.CircleCrop()).into(imageView);
		}
	}
}
