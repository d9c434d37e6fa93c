/*
 * Upload progress overlay that stays hidden until the first visible update, then shows a rounded
 * background image, a progress bar, a percentage label and an upload tip. Callers drive it only
 * through updateProgress. Reaching 100 hides it again, and the next visible update loads the image
 * anew.
 */
package com.sysavik.lib_showme.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.progress.ColorProgressBar;
import com.sysavik.lib_showme.R;

public class ProgressBackgroudView extends BackgroundView {

    private ImageView backgroundImage;
    private ColorProgressBar progressBar;
    private TextView progressText;
    private TextView tipsView;

    public ProgressBackgroudView(Context context) {
        this(context, null);
    }

    public ProgressBackgroudView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBackgroudView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_progress_bgv, this);
        backgroundImage = findViewById(R.id.iv_bg);
        progressBar = findViewById(R.id.cpb_progress);
        progressText = findViewById(R.id.tv_progress);
        tipsView = findViewById(R.id.tv_tips);

        // The image and the whole view both start GONE, so updateProgress can use the view's own
        // visibility to detect the first show.
        backgroundImage.setVisibility(GONE);
        setVisibility(GONE);
    }

    public void updateProgress(boolean visibility, String url, int progress) {
        // The URL is loaded only on the change from GONE to shown. Later calls made while the view
        // is showing ignore url.
        if (getVisibility() == GONE && visibility) {
            ImageLoadUtils.loadRounded(url, backgroundImage, R.dimen.d_3);
            backgroundImage.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
        }
        // Example: progress 45 sets the bar to 45 and the label to "45%". Progress 100 or more
        // hides everything without touching the bar. Values below 100 update the bar even when
        // visibility was false and the view stays hidden.
        if (progress < 100) {
            progressBar.setProgress(progress);
            progressText.setText(String.format("%d%%", progress));

            tipsView.setText(getContext().getResources().getString(R.string.is_upload));
        } else {
            backgroundImage.setVisibility(GONE);
            setVisibility(GONE);
        }
    }
}
