/*
 * Shows one PK prop as a thumbnail with an optional background, optional grayscale and a progress
 * bar that counts down to the prop's expiry. bind picks the drawable from the prop's type, applies
 * the looks, then hands expiry and duration to updateExpiry. updateExpiry sets the bar's maximum
 * to the duration in milliseconds and its progress to the time left against server time, then
 * makes sure a 200 ms interval timer is running. Each tick lowers the progress by 200 on the main
 * thread. reset stops the timer and clears the stored values, so the next bind always restarts the
 * countdown.
 */
package com.sysavik.module_av.mlvb.ui.widget;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysavik.lib_common.bean.im.pk.AudienceProp;
import com.sysavik.lib_common.util.EnumUtils;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.view.widget.progress.ColorProgressBar;
import com.sysavik.lib_showme.service.ServerTimeService;
import com.sysavik.module_av.mlvb.manager.liveroom.pk.PkProp;
import com.sysavik.showme.av.R;
import com.sysavik.showme.av.R2;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import app.rx.RxTransformers;

public class LiveRoomPKPropView extends FrameLayout {
    @BindView(R2.id.prop_time_progress)
    ColorProgressBar mPropTimeProgress;
    @BindView(R2.id.prop_thumbnail)
    ImageView mPropThumbnail;

    /**
     * Null or disposed means no countdown is running; startTimer creates a subscription only then,
     * so at most one is active.
     */
    private Disposable expiryTimer;
    /**
     * Used both as the timer period and as the amount removed per tick, so the bar falls in real
     * milliseconds.
     */
    private int tickIntervalMs = 200;

    /**
     * In seconds; updateExpiry multiplies it by 1000 before comparing it with server time.
     */
    private long expiredAt;
    private int durationSeconds;

    public LiveRoomPKPropView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LiveRoomPKPropView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        ButterKnife.bind(
                this,
                LayoutInflater.from(context)
                        .inflate(R.layout.av_liveroom_pk_prop, this));

    }

    private void onTick(Long v) throws Exception {
        // The tick number v is unused; each tick subtracts one interval from whatever progress the
        // bar currently shows.
        mPropTimeProgress.setProgress(mPropTimeProgress.getProgress() - tickIntervalMs);
    }

    private void setGrayscale(ImageView img, boolean enable) {
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 renders the image grey and 1 leaves its colours unchanged; a filter is set
        // in both cases.
        cm.setSaturation(enable ? 0.0f : 1.0f);
        img.setColorFilter(new ColorMatrixColorFilter(cm));
    }

    private void updateExpiry(long expiredAt, int durationSeconds) {
        // Rebinding the same prop returns here, so a running countdown is not reset to its
        // starting value.
        if(expiredAt == this.expiredAt && durationSeconds == this.durationSeconds) {
            return;
        }

        this.expiredAt = expiredAt;
        this.durationSeconds = durationSeconds;

        // A 30-second prop gives a maximum of 30000.
        mPropTimeProgress.setMax(durationSeconds * 1000);
        // With expiredAt 100 s and a server time of 95500 ms, 4500 ms remain, so the bar starts at
        // 4500 of 30000.
        long expiryMills = expiredAt * 1000 - ServerTimeService.getInstance().getServerTime();

        // An already expired prop starts at 0. The float branch of the ternary makes the argument
        // a float even when it is the int value.
        mPropTimeProgress.setProgress(expiryMills > 0 ? (int) expiryMills : 0.0f);
        // If a timer is already running it is reused, and it continues from the new progress
        // value.
        startTimer();
    }


    private void startTimer() {
        if (expiryTimer == null || expiryTimer.isDisposed()) {
            expiryTimer = Observable.interval(tickIntervalMs, TimeUnit.MILLISECONDS)
                    .compose(RxTransformers.ioToMainTransformer())
                    .subscribe(this::onTick);
        }
    }

    public void bind(AudienceProp prop, boolean greyScale, boolean enableBackground, boolean showProgress) {
        // An unmatched type gives null, which selects the UNKNOWN drawable below.
        PkProp pk_prop = EnumUtils.find(PkProp.class, prop.getType());


        ImageLoadUtils.loadRes(pk_prop == null ? PkProp.UNKNOWN.getDrawableRes() : pk_prop.getDrawableRes(), mPropThumbnail);
        if (enableBackground) {
            setBackgroundResource(R.drawable.av_pk_prop_bg);
        } else {
            setBackground(null);
        }

        setGrayscale(mPropThumbnail, greyScale);

        // INVISIBLE keeps the bar's space in the layout, and the countdown keeps running while the
        // bar is hidden.
        mPropTimeProgress.setVisibility(showProgress ? View.VISIBLE : View.INVISIBLE);
        updateExpiry(prop.getExpiredAt(), prop.getDurationSeconds());
    }


    /**
     * After reset, a prop whose expiry and duration are both 0 still matches the cleared fields,
     * so updateExpiry returns early and no timer starts.
     */
    public void reset() {
        if (expiryTimer != null && !expiryTimer.isDisposed()) {
            expiryTimer.dispose();
            expiryTimer = null;
        }

        expiredAt = 0;
        durationSeconds = 0;
    }
}
