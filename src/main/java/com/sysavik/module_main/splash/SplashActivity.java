/*
 * Loads the boot ad through SplashAdManager, then either shows its picture full screen for
 * AD_SHOW_TIME or moves on at once. Every exit goes through openMain. Its leaving flag lets only
 * the first of the tap and the timer navigate and finish the activity.
 */
package com.sysavik.module_main.splash;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.sysavik.lib_common.bean.AdInfo;
import com.sysavik.module_main.databinding.MainActivitySplashBinding;

import router.RouterHolder;
import splash.SplashAdManager;

/**
 * Launch page: shows the boot ad (pictures) for a moment, then opens the main screen. A tap on
 * the ad opens the main screen with skip_ad, and SplashSkipTask follows the ad's action there.
 */
@Route(path = "/splash/activity")
public class SplashActivity extends AppCompatActivity {
    /**
     * Milliseconds the picture stays before the timer opens the main screen.
     */
    private static final long AD_SHOW_TIME = 3000L;
    private MainActivitySplashBinding binding;
    private boolean leaving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SplashAdManager.getInstance().loadSplashAd(this::showAd);
    }

    private void showAd(AdInfo ad) {
        // A null, invalid or non-picture ad moves on at once with no ad. If the activity is
        // already finishing, openMain returns without navigating.
        if (isFinishing() || ad == null || !ad.isValid()
                || !AdInfo.ContentTypeConstant.PICTURE.equals(ad.getContentType())) {
            openMain(false);
            return;
        }
        ImageView adView = new ImageView(this);
        adView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        binding.flLayout.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Prefers the downloaded image file and falls back to content.
        Glide.with(this).load(ad.getImgFile() != null ? ad.getImgFile() : ad.getContent()).into(adView);
        // skip_ad is true only when the ad has an action.
        adView.setOnClickListener(v -> openMain(ad.getAction() != null));
        binding.splashContainer.postDelayed(() -> openMain(false), AD_SHOW_TIME);
    }

    private void openMain(boolean skipAd) {
        // Without this guard, a tap followed by the timer would open the main screen twice.
        if (leaving || isFinishing()) {
            return;
        }
        leaving = true;
        RouterHolder.getInstance().build("/main/activity").withBoolean("skip_ad", skipAd).navigation(this);
        finish();
    }
}
