/*
 * A press-and-hold voice recording control that stacks a seconds counter, a hint line and a round
 * button in one column. A long press inside the button's circle starts recording through
 * AudioRecordPlayService, sets stateForPlay and stamps recordStart. Those states drive the pulsing
 * halo, the progress ring with its rotating image, and the once-a-second counter. Lifting the
 * finger, or the ring reaching timeOutMs, runs the shared onFinish closure, which stops recording,
 * resets every state and hands the file path and whole seconds to the caller. The isLongClick flag
 * lets onFinish act once per recording, however many of those triggers fire.
 */
package com.sysavik.lib_showme.chat.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysavik.lib_common.service.AudioRecordPlayService
import com.sysavik.lib_common.util.compose.ValueWrap
import com.sysavik.lib_showme.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Stable
object AudioRecordView {

    /**
     * Object initialisation runs on first access to AudioRecordView, so recording is prepared
     * before mainPage composes for the first time.
     */
    init {
        AudioRecordPlayService.prepareRecording()
    }

    @Composable
    private fun listenOnDestory() {
        // Keyed on Unit, so the effect is created once when mainPage enters composition and
        // disposed when it leaves.
        DisposableEffect(Unit, AudioRecordViewListenOnDestoryClosure)
    }

    private fun setBoolValue(valueWrap: ValueWrap<Boolean>, v: Boolean) {
        valueWrap.value = v
    }

    private fun getBoolValue(valueWrap: ValueWrap<Boolean>): Boolean {
        return valueWrap.value
    }

    /**
     * While statePlay is false this returns before remembering anything, so the Animatable is
     * dropped and the next recording starts again from the midpoint. With mainPage's values (max
     * 128dp, min 96dp) that midpoint is (128 - 96) / 2 + 96 = 112dp. The canvas is sized to the
     * animated value, and the circle's radius is half its width.
     */
    @Composable
    private fun outSideCircle(maxSize: Dp, minSize: Dp, statePlay: State<Boolean>) {
        if (!statePlay.value) return
        val animation =
            remember {
                // Maps a Dp to its raw float and back, so Animatable can animate a Dp directly.
                Animatable(
                    (maxSize - minSize) / 2 + minSize,
                    TwoWayConverter<Dp, AnimationVector1D>({ AnimationVector1D(it.value) }, { Dp(it.value) })
                )
            }
        Canvas(modifier = Modifier
            .width(animation.value)
            .height(animation.value), onDraw = {
            drawCircle(
                color = Color(0x14000000),
                radius = size.width / 2.0f
            )
        })
        // Each pass runs a 2000 ms cycle: it jumps to minSize, grows to maxSize over the first
        // second, then holds. animateTo ends at maxSize and the loop starts the cycle again. The
        // loop stops only when the effect is cancelled, which happens when statePlay turns false
        // or the composable leaves.
        LaunchedEffect(statePlay.value) {
            launch {
                while (true) {
                    val keyframesSpec = keyframes<Dp> {
                        durationMillis = 2000
                        minSize at 0 with FastOutSlowInEasing
                        maxSize at 1000 with FastOutSlowInEasing
                        maxSize at 2000 with FastOutSlowInEasing
                    }
                    animation.animateTo(
                        targetValue = maxSize,
                        animationSpec = keyframesSpec,
                    )
                }
            }
        }

    }

    /**
     * The indicator and the image both read the one Animatable as it runs from 0 to 1. The
     * indicator is shrunk by twice the stroke so the stroke stays inside size: 80dp - 8dp = 72dp.
     * The image is rotated by value * 360 - 90, so it starts at -90 degrees and reaches 90 degrees
     * at 0.5.
     */
    @Composable
    private fun progressArea(
        modifier: Modifier,
        size: Dp,
        statePlay: State<Boolean>,
        timeOutMs: Int = 0,
        onTimeOut: () -> Unit,
    ) {
        if (!statePlay.value) return
        val animation = remember {
            Animatable(0f, TwoWayConverter<Float, AnimationVector1D>({ AnimationVector1D(it) }, { it.value }))
        }
        val borderWidth = 4.dp
        CircularProgressIndicator(
            progress = animation.value,
            modifier = modifier
                .width(size - (borderWidth * 2))
                .height(size - (borderWidth * 2)),
            color = Color.White,
            strokeWidth = borderWidth
        )
        //这个image绕中心转圈用，没有超时时间时转动一圈1000毫秒
        Image(painter = painterResource(id = R.drawable.audio_record_shanzi),
            contentDescription = null,
            modifier = modifier
                .rotate(animation.value * 360 - 90)
                .width(size)
                .height(size)
        )

        LaunchedEffect(statePlay.value) {
            launch {
                // With timeOutMs = 8000 the ramp is linear, so progress is 0.5 at 4000 ms and 1 at
                // 8000 ms. With 0 or a negative value, a 1000 ms tween restarts forever.
                val animationSpec: AnimationSpec<Float> = if (timeOutMs > 0) {
                    keyframes {
                        durationMillis = timeOutMs
                        0f at 0 with LinearEasing
                        1.0f at timeOutMs with LinearEasing
                    }
                } else {
                    infiniteRepeatable(
                        animation = tween(1000, easing = LinearEasing),
                        repeatMode = RepeatMode.Restart
                    )
                }

                // Suspends until the spec completes or the effect is cancelled. A normal release
                // turns statePlay false, this composable returns early, and the coroutine is
                // cancelled, so onTimeOut is not reached.
                animation.animateTo(
                    targetValue = 1.0f,
                    animationSpec = animationSpec
                )
                //只有设置了超时时间，动画才会结束走到这里
                onTimeOut.invoke()
            }
        }
    }

    /**
     * Keyed on the start timestamp. A non-zero value starts a loop that writes whole seconds
     * elapsed every second: a start 2500 ms ago gives 2. Setting it back to 0 cancels that loop
     * and clears the counter.
     */
    @Composable
    private fun startRecrodTimer(
        date: State<Long>,
        second: MutableState<Int>
    ) {
        LaunchedEffect(date.value) {
            if (date.value == 0L) {
                second.value = 0
                return@LaunchedEffect
            }
            while (true) {
                second.value = ((System.currentTimeMillis() - date.value) / 1000).toInt()
                delay(1000)
            }
        }
    }


    /**
     * Only stops the service's recording; no state held by mainPage is reset here.
     */
    internal fun release() {
        AudioRecordPlayService.stopRecording()
    }


    //纵向布局。最上面是录音时间，显示为秒，然后是提示文字，根据当前的状态来显示，最下面是录音按钮。
    @Composable
    fun mainPage(
        modifier: Modifier,
        timeOutMs: Int = 0,
        onClickDown: (() -> Unit)? = null,
        onClickUp: (() -> Unit)? = null,
        onFinishRecord: (path: String, recordSeconds: Int) -> Unit
    ) {
        // Every state below is remembered per call site, so each mainPage instance has its own
        // recording session state.
        listenOnDestory()
        val context = LocalContext.current
        val recordStart = remember { mutableStateOf(0L) }
        val recordTime = remember { mutableStateOf(0) }
        startRecrodTimer(recordStart, recordTime)
        val contentTip =
            remember { mutableStateOf(context.resources.getString(R.string.audio_record_long_click_tip)) }
        val stateForPlay = remember { mutableStateOf(false) }
        val currentIcon = remember { mutableStateOf(R.drawable.audio_record_icon) }
        // These two flags are written from the pointer callbacks and read only from onFinish and
        // the timeout lambda, never during composition.
        val isCircleUp = remember { ValueWrap(false) }
        val isLongClick = remember { ValueWrap(false) }

        // The guard makes onFinish do nothing for a tap that never became a long press, and for a
        // release that arrives after a timeout has already finished. Seconds are computed from
        // recordStart before it is reset. Resetting it to 0 also stops the counter through
        // startRecrodTimer.
        val onFinish = fun() {
            if (!getBoolValue(isLongClick)) return
            setBoolValue(isLongClick, false)
            stateForPlay.value = false
            AudioRecordPlayService.stopRecording()
            contentTip.value =
                context.resources.getString(R.string.audio_record_long_click_tip)
            currentIcon.value = R.drawable.audio_record_icon
            val recordSeconds = ((System.currentTimeMillis() - recordStart.value) / 1000).toInt()
            recordStart.value = 0L
            onFinishRecord.invoke(
                AudioRecordPlayService.recordFilePath,
                recordSeconds
            )
        }

        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A count of 0 shows an empty string, so nothing appears before the first full
                // second.
                Text(
                    text = if (recordTime.value == 0) "" else "${recordTime.value}s",
                    color = Color(0xFFFD085E),
                    fontSize = 12.sp
                )
                Text(text = contentTip.value, color = Color(0xFF171717), fontSize = 12.sp)
                val maxSize = 128.dp
                val btnSize = 80.dp
                val borderWidth = 4.dp
                Box(
                    modifier = Modifier
                        .width(maxSize)
                        .height(maxSize),
                    contentAlignment = Alignment.Center
                ) {
                    // The halo's minimum is 80 + 4 * 4 = 96dp, so it pulses between 96dp and the
                    // 128dp box.
                    outSideCircle(maxSize, btnSize + (borderWidth * 4), stateForPlay)
                    Image(
                        painter = painterResource(id = currentIcon.value),
                        contentDescription = null,
                        modifier = Modifier
                            .width(btnSize)
                            .height(btnSize)
                            .pointerInput(Unit) {
                                // onPress runs for every press. Its check measures against the
                                // circle inscribed in the square image. For example, 80dp at
                                // density 2 is 160px, with the centre at (80,80). A press at
                                // (150,150) gives a squared distance of 9800, which is over 6400,
                                // so it counts as outside and the long press is ignored.
                                // tryAwaitRelease returns on lift or cancellation, and onFinish
                                // and onClickUp then run whether or not recording started.
                                detectTapGestures(
                                    onPress = {
                                        setBoolValue(isLongClick, false)
                                        val center = Offset(btnSize.toPx() / 2, btnSize.toPx() / 2)
                                        val distanceSquared = (center - it).getDistanceSquared()
                                        //用距离的平方和半径的平方比较，判断按下的位置是否在圆外
                                        setBoolValue(
                                            isCircleUp,
                                            distanceSquared - (btnSize.toPx() / 2) * (btnSize.toPx() / 2) > 0.1f
                                        )
                                        this.tryAwaitRelease()
                                        onFinish()
                                        onClickUp?.invoke()
                                    },
                                    onLongPress =
                                    {
                                        if (getBoolValue(isCircleUp)) return@detectTapGestures
                                        setBoolValue(isLongClick, true)
                                        AudioRecordPlayService.startRecording()
                                        stateForPlay.value = true
                                        recordStart.value = System.currentTimeMillis()
                                        contentTip.value =
                                            context.resources.getString(R.string.audio_record_long_click_hold)
                                        currentIcon.value =
                                            R.drawable.audio_record_recording_icon
                                        onClickDown?.invoke()
                                    }
                                )
                            }
                    )

                    // The timeout finishes the recording only when the press began inside the
                    // circle and a positive timeout was given.
                    progressArea(Modifier, btnSize, stateForPlay, timeOutMs) {
                        if (timeOutMs > 0 && !getBoolValue(isCircleUp)) {
                            onFinish()
                        }
                    }
                }
            }
        }
    }

}
