/*
 * Shows an avatar image with a live tag and, while live, pulses the avatar by scaling it between 1
 * and 0.8, 500 ms each way, linear, repeating forever. Each avatar loader passes its live flag to
 * updateLiveState, which shows or hides the tag and starts or stops the pulse. The pulse also
 * follows window attachment, restarting on attach only if the last flag was live. Stopping cancels
 * the animator, and its end listener snaps the scale back to 1.
 */
package com.sysavik.lib_showme.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_showme.R;

public class AvatarWithLiving extends FrameLayout {

    private ImageView avatarView;
    public ImageView liveIcon;
    /**
     * Last live flag. startAnimation checks it, so attaching a non-live avatar never starts the
     * pulse.
     */
    private boolean isLive;
    private ObjectAnimator animator;

    public AvatarWithLiving(@NonNull Context context) {
        this(context, null);
    }

    public AvatarWithLiving(@NonNull Context context,
                            @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarWithLiving(@NonNull Context context,
                            @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_avatar_with_label, this);
        avatarView = findViewById(R.id.iv_avatar);
        liveIcon = findViewById(R.id.iv_tag_live);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.8f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.8f);
        animator = ObjectAnimator.ofPropertyValuesHolder(avatarView, scaleX, scaleY);
        animator.setTarget(avatarView);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(500);
        // With infinite repeat, the end callback comes only from cancel, which ends the animator.
        // A 1 ms animation then returns the scale to 1 from wherever the pulse stopped.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ObjectAnimator reverseAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        avatarView,
                        PropertyValuesHolder.ofFloat("scaleX", 1f),
                        PropertyValuesHolder.ofFloat("scaleY", 1f));
                reverseAnimator.setTarget(avatarView);
                reverseAnimator.setDuration(1);
                reverseAnimator.start();
            }
        });
    }

    private void updateLiveState(boolean isLive) {
        this.isLive = isLive;
        if (isLive) {
            liveIcon.setVisibility(VISIBLE);
            startAnimation();
        } else {
            liveIcon.setVisibility(GONE);
            stopAnimation();
        }
    }

    /**
     * Always loads as not live, hiding the tag and stopping any pulse.
     */
    public void loadAvatar(String imageUrl, String defaultDrawableUrl) {
        setAvatar(imageUrl, false, defaultDrawableUrl);

    }

    public void setAvatar(String imageUrl, boolean isLive, String defaultDrawableUrl) {
        ImageLoadUtils.loadAvatar(imageUrl, avatarView, defaultDrawableUrl);
        updateLiveState(isLive);
    }

    public void loadAvatarSized(String imageUrl, boolean isLive, String defaultDrawableUrl, int width, int height) {
        ImageLoadUtils.loadAvatarResized(imageUrl, avatarView, defaultDrawableUrl, width, height);
        updateLiveState(isLive);
    }

    public void resetAvatar() {
        updateLiveState(false);
        ImageLoadUtils.loadRes(R.drawable.ic_avatar, avatarView);
    }

    public void startAnimation() {
        // The isStarted check keeps a running pulse from restarting at scale 1.
        if (isLive && !animator.isStarted()) {
            animator.start();
        }
    }

    public void stopAnimation() {
        if (animator.isStarted()) {
            animator.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        startAnimation();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    /**
     * Shows the tag with one of two images but leaves isLive and the pulse untouched. The next
     * updateLiveState call hides the tag again unless live, and the swapped image stays in place.
     */
    public void setLiveStyle(boolean isFirst) {
        liveIcon.setVisibility(VISIBLE);
        liveIcon.setImageResource(isFirst?R.drawable.icon_avator_first_plunder:R.drawable.icon_avator_two_plunder);
    }
}
