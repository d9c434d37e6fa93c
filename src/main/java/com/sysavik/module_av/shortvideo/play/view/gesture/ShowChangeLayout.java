package com.sysavik.module_av.shortvideo.play.view.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysavik.showme.av.databinding.ShowChangeLayoutBinding;

/**
 * The seek hint over the video: an icon (forward or back) and the time, shown while a gesture seeks
 * and hidden a moment after it stops.
 */
public class ShowChangeLayout extends RelativeLayout {
    private final ShowChangeLayoutBinding binding;
    private final Runnable hideRunnable = () -> setVisibility(GONE);

    public ShowChangeLayout(Context context) {
        this(context, null);
    }

    public ShowChangeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ShowChangeLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        setVisibility(GONE);
    }

    public void setImageResource(int resId) {
        binding.ivCenter.setImageResource(resId);
    }

    public TextView getTvProgress() {
        return binding.tvProgress;
    }

    public void show() {
        setVisibility(VISIBLE);
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, 1000);
    }
}
