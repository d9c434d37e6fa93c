/*
 * Plays queued room-entry effects. Each EffectEvent passed to showItem sizes the animation view,
 * may fetch remote images, and then starts the animation with a callback that supplies text and
 * images for each key. For VAP animations, configure values that start with http are loaded one at
 * a time into dynamicImages before playback and are served through fetchImage2. For SVGA,
 * getDynamicItem reads the entity's image slots and fills a dynamic entity with rendered text or
 * remotely loaded bitmaps. When playback ends, the controller is asked for the next item, so
 * events play one after another.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import app.im.comment.EffectEvent;

import com.google.gson.reflect.TypeToken;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGADynamicEntity;
import log.Logger;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.util.LanguageUtil;
import com.sysavik.module_av.mlvb.base.FloatViewBaseQueueView;
import com.sysavik.module_av.mlvb.ui.widget.LiveRoomAnimateView;
import com.sysavik.showme.av.R;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import floatcontrol.MemberEnterPresenter;

import org.json.JSONObject;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import app.json.JsonUtil;

import com.sysavik.lib_common.util.AppConfig;


public class FloatViewMemberEnterView
		extends FloatViewBaseQueueView<EffectEvent, MemberEnterPresenter> {
	@BindView(R.id.av_room_full_poke_image)
	LiveRoomAnimateView mAvRoomFullPokeImage;

	@BindView(R.id.radio_test)
	TextView mRadioTest;
	/**
	 * Last event passed to showItem; only the debug replay click reads it back.
	 */
	private EffectEvent info;
	/**
	 * Bitmaps fetched for the current VAP event, keyed by configure key; applyLayout clears it and
	 * fetchImage2 reads it.
	 */
	private Map<String, Bitmap> dynamicImages = new HashMap<>();
	// Text size n maps to dimenIds[n]; the first two entries are both s_1
	int[] dimenIds = {com.sysavik.commonlib.R.dimen.s_1, com.sysavik.commonlib.R.dimen.s_1,
			com.sysavik.commonlib.R.dimen.s_2,
			com.sysavik.commonlib.R.dimen.s_3,
			com.sysavik.commonlib.R.dimen.s_4,
			com.sysavik.commonlib.R.dimen.s_5,
			com.sysavik.commonlib.R.dimen.s_6,
			com.sysavik.commonlib.R.dimen.s_7,
			com.sysavik.commonlib.R.dimen.s_8,
			com.sysavik.commonlib.R.dimen.s_9,
			com.sysavik.commonlib.R.dimen.s_10,
			com.sysavik.commonlib.R.dimen.s_11,
			com.sysavik.commonlib.R.dimen.s_12,
			com.sysavik.commonlib.R.dimen.s_13,
			com.sysavik.commonlib.R.dimen.s_14,
			com.sysavik.commonlib.R.dimen.s_15,
			com.sysavik.commonlib.R.dimen.s_16,
			com.sysavik.commonlib.R.dimen.s_17,
			com.sysavik.commonlib.R.dimen.s_18,
			com.sysavik.commonlib.R.dimen.s_19,
			com.sysavik.commonlib.R.dimen.s_20,
			com.sysavik.commonlib.R.dimen.s_21,
			com.sysavik.commonlib.R.dimen.s_22,
			com.sysavik.commonlib.R.dimen.s_23,
			com.sysavik.commonlib.R.dimen.s_24,
			com.sysavik.commonlib.R.dimen.s_25,
			com.sysavik.commonlib.R.dimen.s_26,
			com.sysavik.commonlib.R.dimen.s_27,
			com.sysavik.commonlib.R.dimen.s_28,
			com.sysavik.commonlib.R.dimen.s_29,
			com.sysavik.commonlib.R.dimen.s_30,
			com.sysavik.commonlib.R.dimen.s_31,
			com.sysavik.commonlib.R.dimen.s_32,
			com.sysavik.commonlib.R.dimen.s_33,
			com.sysavik.commonlib.R.dimen.s_34,
			com.sysavik.commonlib.R.dimen.s_35,
			com.sysavik.commonlib.R.dimen.s_36,
			com.sysavik.commonlib.R.dimen.s_37,
			com.sysavik.commonlib.R.dimen.s_38,
			com.sysavik.commonlib.R.dimen.s_39,
			com.sysavik.commonlib.R.dimen.s_40};

	public FloatViewMemberEnterView(@NonNull Context context) {
		super(context);
	}

	public FloatViewMemberEnterView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public FloatViewMemberEnterView(@NonNull Context context, @Nullable AttributeSet attrs,
									int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Fetches the URL as a circular bitmap and sets it on the entity under key when it arrives, so
	 * the image can appear after getDynamicItem has already returned; a load that never succeeds
	 * leaves that key unset.
	 */
	private void loadRemoteImage(final SVGADynamicEntity dynamicEntity, final String key, String value) {
		ImageLoadUtils.loadCircleBitmap(getContext(), value, "0x", new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(@NonNull Bitmap bitmap,
							@Nullable Transition<? super Bitmap> transition) {
				dynamicEntity.setDynamicImage(bitmap, key);
			}
		});
	}


	/**
	 * Renders value as HTML text sized for one SVGA slot and sets it on the dynamic entity under
	 * key; the slot's bitmap in imageMap gives the layout width.
	 */
	private void addTextImage(EffectEvent info, HashMap<String,Bitmap> imageMap, SVGADynamicEntity dynamic, String key, String value) {
		Bitmap bitmap = imageMap.get(key);
		// 171 is the width used when the slot has no bitmap.
		int width = 171;
		if (bitmap != null) {
			width = bitmap.getWidth();
		}
		Spanned rawText = Html.fromHtml(value);
		// Keys other than text and the svgaKey keep table entry 16 with no scaling.
		float dimens = ScreenUtils.getDimenFloat(getDimenResId(16));
		Spanned contentStr = rawText;
		if(TextUtils.equals(key, "text")){
				// The "text" entry holds per-language strings as JSON
				Type type = new TypeToken<HashMap<String, String>>() {
				}.getType();
				HashMap<String, String> hashMap = JsonUtil.fromJson(value, type);
				String config_text = LanguageUtil.translate(hashMap);
				rawText = Html.fromHtml(config_text);
				contentStr =  rawText;
				// Scales the configured text size by slot width over displayed view width times
				// info.getRadio(); for example, a 28px size, slot width 300, view width 600 and
				// getRadio() of 1 give 28 * 300 / 600 = 14px.
				dimens = ScreenUtils.getDimenFloat(getDimenResId(info.getTextSize())) * width /(mAvRoomFullPokeImage.getWidth() * info.getRadio());
		}else{
			if(TextUtils.equals(key, info.getSvgaKey())){
				dimens = ScreenUtils.getDimenFloat(getDimenResId(info.getTextSize())) * width /(mAvRoomFullPokeImage.getWidth() * info.getRadio());
			}
		}

		TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextSize(dimens);
		// The text is laid out at the slot width, wrapping only lines wider than the slot.
		StaticLayout compose = new StaticLayout( contentStr, 0, contentStr.length(), textPaint, width, toAlignment(info.getAlign()), 1.0f, 0, false);
		dynamic.setDynamicText( compose, key);
	}

	/**
	 * Maps left, right and center to layout alignments; any other value centers the text.
	 */
	private Layout.Alignment toAlignment(String align){
		switch (align){
			case "left":
				return Layout.Alignment.ALIGN_NORMAL;
			case "right":
				return Layout.Alignment.ALIGN_OPPOSITE;
			case "center":
				return Layout.Alignment.ALIGN_CENTER;
			default:
				return Layout.Alignment.ALIGN_CENTER;
		}
	}

	// Sizes outside the table are returned unchanged
	private int getDimenResId(int size){
		if(size == 0){
			// A size of 0 falls back to table entry 13, s_13.
			return dimenIds[13];
		}else{
			// Sizes 1 to dimenIds.length - 1 map to s_1..s_40; a negative size fails at
			// dimenIds[size].
			if(size < dimenIds.length){
				size = dimenIds[size];
			}
		}
		return size;
	}

	/**
	 * Replays the last shown event and does nothing until showItem has run once.
	 */
	private void onRadioTestClick(View view) {
		if (info != null) {
			showItem(info);
		}
	}

	@Override
	protected void onInit(Context context) {
		// The replay click is wired only in debuggable builds.
		if (AppConfig.isDebuggable()) {
			mRadioTest.setOnClickListener(view -> onRadioTestClick(view));
		}
	}

	@Override
	protected void onShow() {
		// Stops any running animation when the view is shown.
		mAvRoomFullPokeImage.stopAnimation();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.av_liveroom_float_member_enter;
	}

	@Override
	public MemberEnterPresenter createController() {
		return new MemberEnterPresenter(this);
	}
	@Override
	public void setVisible(boolean isVisible) {

	}

	@Override
	public void showItem(EffectEvent item) {
		// The getContext() cast needs the view to sit in an Activity; applyLayout is posted to its
		// UI thread because it changes layout params and starts playback.
		info = item;
		((Activity)getContext()).runOnUiThread(() -> applyLayout(item));
	}

	private void onImagesReady(EffectEvent info) {
		startAnimate(info);
	}
	/**
	 * Sizes the animation view for the event, then either preloads remote images (VAP only) or
	 * starts playback at once.
	 */
	private void applyLayout(EffectEvent info) {
		RelativeLayout.LayoutParams params =
				(RelativeLayout.LayoutParams) mAvRoomFullPokeImage.getLayoutParams();
		if (info.fullScreen()) {
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		} else {
			params.width = ScreenUtils.getDimenPx(R.dimen.d_231);
			params.height = ScreenUtils.getDimenPx(R.dimen.d_308);
			int oriSize = ScreenUtils.getDimenPxValue(R.dimen.d_308);
			// With a 2000px screen and a 600px box, (2000 - 600) * 152 / 359 = 592 in integer
			// arithmetic; multiplying before dividing matters, since 152 / 359 alone truncates to
			// 0.
			params.topMargin = (ScreenUtils.getScreenHeight() - oriSize) * 152 / 359;
		}
		mAvRoomFullPokeImage.setLayoutParams(params);
		// Images of the previous event are dropped, so a key this event does not load shows none.
		dynamicImages.clear();
		if (LiveRoomAnimateView.isVap(info.getAnimateUrl())) {
			List<Pair<String, String>> pairs = new ArrayList<>();
			// Only values starting with http are preloaded here; other values reach the animation
			// as text through fetchText2.
			for (Map.Entry<String, String> entry : info.getConfigure().entrySet()) {
				if (entry.getValue().startsWith("http")) {
					pairs.add(new Pair<>(entry.getKey(), entry.getValue()));
				}
			}
			if (!pairs.isEmpty()) {
				loadDynamicImages(pairs, 0, () -> onImagesReady(info));
			} else {
				startAnimate(info);
			}
		} else {
			startAnimate(info);
		}
	}

	/**
	 * Loads pairs[index] and recurses from the load callback, so images are fetched one at a time
	 * in list order; a failure skips to the next pair, callback runs once after the last pair is
	 * tried, and dynamicImages holds only the successes.
	 */
	private void loadDynamicImages(List<Pair<String, String>> pairs, int index,
								   CompletionCallback callback) {
		if (index >= pairs.size()) {
			if (callback != null) {
				callback.onComplete();
			}
			return;
		}
		Pair<String, String> pair = pairs.get(index);
		ImageLoadUtils.loadBitmapRadius(getContext(), pair.second, "0x", new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(@NonNull Bitmap bitmap,
							@Nullable Transition<? super Bitmap> transition) {
				Logger.log("loadDynamicImage onResourceReady key=" + pair.first + " value=" + pair.second);

				Bitmap duplicate = Bitmap.createBitmap(bitmap);
				if (dynamicImages != null) {
					dynamicImages.put(pair.first, duplicate);
				}
				loadDynamicImages(pairs, index + 1, callback);
			}

			@Override
			public void onLoadFailed(@Nullable Drawable errorDrawable) {
				Logger.log("loadDynamicImage onLoadFailed key=" + pair.first + " value=" + pair.second);
				loadDynamicImages(pairs, index + 1, callback);
			}
		}, 3000);
	}

	/**
	 * Starts playback with callbacks that the animation view uses to ask for text, images and the
	 * SVGA dynamic entity, and to report the end.
	 */
	private void startAnimate(EffectEvent info) {
		Map<String, String> configure = info.getConfigure();
		mAvRoomFullPokeImage.startAnimate(info.getAnimateUrl(),
				new LiveRoomAnimateView.AnimateCallback() {
					@Override
					public String fetchText2(String key) {
						// With no configure map, every key yields null.
						if (configure != null) {
							// For text, the value is a JSON object keyed by language and the entry
							// for the current language key wins; if none matches or parsing fails,
							// the raw JSON string falls through to configure.get below.
							if ("text".equals(key) && configure.get("text") != null) {
								try {
									//文字处理
									JSONObject jsonObject =
											new JSONObject(configure.get("text"));
									Iterator<String> iter = jsonObject.keys();
									while (iter.hasNext()) {
										String tempKey = iter.next();
										if (TextUtils.equals(tempKey, LanguageUtil.getLanguageKey())) {
											return jsonObject.optString(tempKey);
										}
									}
								} catch (Exception e) {
									e.printStackTrace();
									Logger.error("FloatViewMemberEnterView", "getConfigureError:" + e.getMessage());
								}
							}
							return configure.get(key);
						}
						return null;
					}

					@Override
					public Bitmap fetchImage2(String key) {
						// A recycled bitmap is reported as missing, so it is not drawn.
						Bitmap bitmap = dynamicImages.get(key);
						if (bitmap != null && bitmap.isRecycled()) {
							return null;
						}
						return bitmap;
					}

					@Override
					public SVGADynamicEntity getDynamicItem(final SVGAVideoEntity svgaVideoEntity) {
						// With no configure entries there is no dynamic content, and null is
						// returned instead of an entity.
						if(info.getConfigure() == null || info.getConfigure().isEmpty()){
							return null;
						}
						final SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
						try {
							// SVGAVideoEntity keeps its images in a private field
							Field field =
									svgaVideoEntity.getClass().getDeclaredField("imageMap");
							field.setAccessible(true);
							@SuppressWarnings("unchecked")
							HashMap<String, Bitmap> imageMap =
									(HashMap<String, Bitmap>) field.get(svgaVideoEntity);
							// imageMap keys are the animation's image slots; only keys that name
							// an existing slot are filled.
							if (imageMap != null) {

								// The svgaKey slot gets the event's raw content as text before the
								// configure entries are walked.
								if (!TextUtils.isEmpty(info.getSvgaKey()) && !TextUtils.isEmpty(info.getRawContent(false)) && imageMap.containsKey(info.getSvgaKey())) {
									addTextImage(info, imageMap, dynamicEntity, info.getSvgaKey(), info.getRawContent(false));
								}

								for (Map.Entry<String, String> entry : info.getConfigure()
										.entrySet()) {
									if (TextUtils.isEmpty(entry.getKey())
											|| TextUtils.isEmpty(entry.getValue())
											|| !imageMap.containsKey(entry.getKey())) {
										continue;
									}

									if (entry.getValue().startsWith("http://")
											|| entry.getValue().startsWith("https://")) {
										loadRemoteImage(dynamicEntity, entry.getKey(),
												entry.getValue());
									} else {
										addTextImage(info, imageMap, dynamicEntity, entry.getKey(),
												entry.getValue());
									}
								}
							}
						} catch (NoSuchFieldException | IllegalAccessException e) {
							// If the field is absent or unreadable, the empty entity is still
							// returned, so the animation plays without dynamic content.
							e.printStackTrace();
						}
						return dynamicEntity;
					}

					@Override
					public void onComplete() {
						// Advances the queue once this animation finishes.
						controller.playNext();
					}
				});
	}
}
