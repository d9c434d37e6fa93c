/*
 * A press-to-record button that inflates its own layout and pulses the outer ring while recording,
 * reporting each start and pause to an optional listener. Touch handling has two modes chosen by
 * recordPress: hold-to-record, where a press starts and a release or cancel pauses, or
 * tap-to-toggle, where each release flips the state using the recording flag. startRecord and
 * pauseRecord can also be called directly and keep that flag in step. initView builds both
 * animators from the bound ring view, so binding must finish before any animator is created.
 */
package com.sysavik.module_av.shortvideo.videorecord.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

/**
 *  开始/暂停 录制控制按钮
 */
public class RecordBtn extends RelativeLayout implements View.OnTouchListener {

    @BindView(R.id.v_out)
    BackgroundView mVOut;


    private OnRecordButtonListener listener;
    /**
     * Only the tap-to-toggle branch of onTouch reads this, to decide whether a release pauses or
     * starts.
     */
    private boolean recording;
    /**
     * Defaults to true, so a new button records only while held until setRecordPress(false)
     * switches it to toggling.
     */
    private boolean recordPress = true;
    private ObjectAnimator pulseAnimator;
    private ObjectAnimator resetAnimator;

    public interface OnRecordButtonListener {
        void onStarted();

        void onPaused();
    }

    public RecordBtn(Context context) {
        super(context);
        initView(context);
    }

    public RecordBtn(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecordBtn(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        LayoutInflater.from(context).inflate(R.layout.view_record_btn, this);
        // Must follow inflate, because v_out exists only after the layout is added; it fills
        // mVOut, which both animators target.
        ButterKnife.bind(this, this);

        setOnTouchListener(this);

        // The keyframes ramp scale from 1 to 1.3 and back over 1200 ms, holding at rest size at
        // each end, and the animation repeats in reverse without end.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1f, 1.06f, 1.12f, 1.18f, 1.24f, 1.3f, 1.24f, 1.18f, 1.12f, 1.06f, 1f, 1f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1f, 1.06f, 1.12f, 1.18f, 1.24f, 1.3f, 1.24f, 1.18f, 1.12f, 1.06f, 1f, 1f);
        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(mVOut, pvhX, pvhY);
        pulseAnimator.setTarget(mVOut);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.setInterpolator(new LinearInterpolator());
        pulseAnimator.setDuration(1200);

        // A 1 ms animation to scale 1, used to snap the ring back after the pulse is cancelled
        // partway.
        PropertyValuesHolder pvhX2 = PropertyValuesHolder.ofFloat("scaleX", 1f, 1f);
        PropertyValuesHolder pvhY2 = PropertyValuesHolder.ofFloat("scaleY", 1f, 1f);
        resetAnimator = ObjectAnimator.ofPropertyValuesHolder(mVOut, pvhX2, pvhY2);
        resetAnimator.setInterpolator(new LinearInterpolator());
        resetAnimator.setDuration(1);
    }


    @SingleClick2
    private void innerStartRecord(View view) {
        startRecord();
    }

    @SingleClick2
    private void innerPauseRecord(View view) {
        pauseRecord();
    }

    public void pauseRecord() {
        recording = false;
        // Cancelling leaves the ring at whatever scale it had reached, which is why the reset
        // animation follows.
        pulseAnimator.cancel();
        resetAnimator.start();

        if (listener != null) {
            listener.onPaused();
        }
    }

    public void startRecord() {
        recording = true;
        pulseAnimator.start();

        if (listener != null) {
            listener.onStarted();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Hold mode: ACTION_DOWN starts, and either ACTION_UP or ACTION_CANCEL pauses, so a drag
        // that cancels the gesture still stops recording.
        if (recordPress) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    innerStartRecord(v);
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    innerPauseRecord(v);
                    break;
            }

        } else {
            // Toggle mode reacts only to the release; down and move events are ignored.
            if (action == MotionEvent.ACTION_UP) {
                if (recording) {
                    innerPauseRecord(v);
                } else {
                    innerStartRecord(v);
                }
            }
        }

        // Consuming every event keeps the rest of the gesture, including ACTION_UP, delivered to
        // this listener.
        return true;
    }

    public void setOnRecordButtonListener(OnRecordButtonListener listener) {
        this.listener = listener;
    }

    public void setRecordPress(boolean recordPress) {
        this.recordPress = recordPress;
    }
}
