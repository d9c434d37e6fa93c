/*
 * A small bullet view, with a background chosen by index and an avatar icon, that flies along a
 * Bézier curve while growing to double size. Callers fill it with showBullet, register a
 * FinishCallback, then call animateCurve with a control, start and end point. The 300 ms animation
 * moves the view through setX and setY, so the points are in the parent's coordinates. When every
 * part of the animation set ends, the callback fires.
 */
package com.sysavik.module_av.mlvb.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.showme.av.R;

public class LiveRoomBezierView extends FrameLayout {

    private ImageView bgView;
    private ImageView iconView;
    /**
     * The index passed to showBullet selects from these three, so only 0, 1 and 2 are valid.
     */
    private int[] bulletBackgrounds = new int[]{
            R.drawable.av_room_pk_bullet_bg_1,
            R.drawable.av_room_pk_bullet_bg_2,
            R.drawable.av_room_pk_bullet_bg_3,
    };

    public interface FinishCallback {
        void onFinish();
    }

    public LiveRoomBezierView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LiveRoomBezierView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveRoomBezierView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private FinishCallback finishCallback;

    private void initView(Context context) {
        FrameLayout.inflate(context, R.layout.av_liveroom_pk_bezier_view, this);
        bgView = findViewById(R.id.av_room_pk_bullet_bg);
        iconView = findViewById(R.id.av_room_pk_bullet_icon);
    }

    /**
     * Position and both scales run together in one set. The set's interpolator and its 300 ms
     * duration are applied to all three child animators, so the flight eases in and out in step
     * with the growth.
     */
    private void playAnimator(ValueAnimator valueAnimator) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 2.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 2.0f);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is the PointF produced by BezierEvaluator for the current
                // fraction.
                PointF curPoint = (PointF) animation.getAnimatedValue();
                setX(curPoint.x);
                setY(curPoint.y);
            }
        });
        // Listening on the set rather than on the position animator means the callback waits until
        // all three animators have ended.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (finishCallback != null)
                    finishCallback.onFinish();
            }
        });
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, valueAnimator);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    public void showBullet(String avatar, int index) {
        ImageLoadUtils.loadRes(bulletBackgrounds[index], bgView);
        ImageLoadUtils.load(avatar, iconView);
    }

    /**
     * A single control point is given, so the path is a quadratic curve from startPoint to
     * endPoint.
     */
    public void animateCurve(PointF curveControlPoint, PointF startPoint, PointF endPoint) {
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(curveControlPoint), startPoint, endPoint);
        playAnimator(valueAnimator);
    }

    public void setCallBack(FinishCallback callBack) {
        finishCallback = callBack;
    }

    /**
     * Only control1 is set by the constructor, so evaluate takes the quadratic branch.
     */
    private static class BezierEvaluator implements TypeEvaluator<PointF> {

        private PointF control1;
        private PointF control2;

        public BezierEvaluator(PointF control) {
            control1 = control;
        }

        /**
         * Cubic Bernstein form: at t=0 the result is start and at t=1 it is end, with the two
         * controls pulling the middle.
         */
        private PointF cubicEvaluate(float t, PointF start, PointF end) {
            PointF point = new PointF();
            point.x = (float) (start.x * Math.pow(1 - t, 3) + 3 * control1.x * t * Math.pow(1 - t, 2) + 3 * control2.x * Math.pow(t, 2) * (1 - t) + end.x * Math.pow(t, 3));
            point.y = (float) (start.y * Math.pow(1 - t, 3) + 3 * control1.y * t * Math.pow(1 - t, 2) + 3 * control2.y * Math.pow(t, 2) * (1 - t) + end.y * Math.pow(t, 3));
            return point;
        }

        /**
         * Quadratic Bernstein form. Take start (0,0), control (50,100), end (100,0) and t=0.5: x =
         * 0·0.25 + 2·50·0.25 + 100·0.25 = 50, and y = 0 + 2·100·0.25 + 0 = 50. The midpoint
         * reaches only half the control's height.
         */
        private PointF quadraticEvaluate(float t, PointF start, PointF end) {
            PointF point = new PointF();
            point.x = (float) (start.x * Math.pow(1 - t, 2) + 2 * control1.x * t * (1 - t) + end.x * Math.pow(t, 2));
            point.y = (float) (start.y * Math.pow(1 - t, 2) + 2 * control1.y * t * (1 - t) + end.y * Math.pow(t, 2));
            return point;
        }

        @Override
        public PointF evaluate(float t, PointF startValue, PointF endValue) {
            return control2 == null ? quadraticEvaluate(t, startValue, endValue) : cubicEvaluate(t, startValue, endValue);
        }

    }

}
