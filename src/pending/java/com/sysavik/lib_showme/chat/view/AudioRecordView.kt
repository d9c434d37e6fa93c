/*
 * A circular record button that starts recording as soon as a single finger touches it, and
 * discards the result if the finger ends outside the button. mainPage creates shared holders and
 * two callable objects. FinishRecordAction resets the UI, releases the recorder and reports path
 * and duration unless the finger ended outside. TimeOutAction runs that same finish when the ring
 * animation ends. pointerGesture reads raw pointer events: down starts recording and stamps
 * audioStartDate with ServerTimeUtil time, moves swap icon and hint when the finger crosses the
 * box edge, and up runs the finish. statePlay, stateText and stateRecordIcon are passed in by the
 * caller, so caller and button read and write the same state.
 */
package com.sysavik.lib_showme.chat.view

import android.content.Context
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.sysavik.lib_common.service.AudioRecordPlayService
import com.sysavik.lib_common.util.ServerTimeUtil
import com.sysavik.lib_common.util.compose.ValueWrap
import com.sysavik.lib_showme.R
import recorder.AudioRecorder
import log.Logger
import java.util.concurrent.CancellationException

object AudioRecordView {
    @Composable
    fun mainPage(
        modifier: Modifier,
        statePlay: MutableState<Boolean>,
        stateText: MutableState<String>,
        stateRecordIcon: MutableState<Int>,
        timeOutMs: Int = 8 * 1000,
        onFinishRecord: (filePath: String, duration: Int) -> Unit,
        onClickDown: (() -> Unit)? = null,
        onClickUp: (() -> Unit)? = null,
        canSend: () -> Boolean = { true },
    ) {
        val ctx = LocalContext.current
        // fingerDown and rememberFingerOutOfCircle are held by reference by the gesture coroutine
        // and both action objects, so a write in one place is seen by the others.
        val fingerDown = remember {
            ValueWrap(
                value = false
            )
        }
        val audioStartDate = remember {
            mutableLongStateOf(0)
        }
        val rememberFingerOutOfCircle = remember { ValueWrap(value = false) }
        // Remembered without keys, so it keeps the onFinishRecord and state objects from the first
        // composition even if later calls pass different ones.
        val onFingerUp = remember {
            FinishRecordAction(
                stateText,
                ctx,
                statePlay,
                stateRecordIcon,
                audioStartDate,
                onFinishRecord,
                rememberFingerOutOfCircle,
            )
        }
        // The actual limit comes from the ring animation's durationMillis, which is set
        // from timeOutMs.
        val timeOutAction = remember {
            // Also remembered once; its timeOutMs is only logged, while the ring below reads
            // timeOutMs on every composition.
            TimeOutAction(timeOutMs, onFingerUp, fingerDown)
        }
        val boxSize = 80.dp
        // canSend is consulted only for the background colour here. The gesture code does not read
        // it.
        Box(
            modifier = modifier
                .rightTop(
                    marginH = screenWidthDp2Px(12),
                    marginV = screenWidthDp2Px(24),
                )
                .size(boxSize)
                .background(
                    color = if (canSend()) CommonGlobalConfig.sharedComposeColor()
                        .value.colorBg else hexToColor(StrokeLineColor),
                    shape = CircleShape
                )
                .pointerInput(Unit) {
                    // pointerInput keyed on Unit starts this coroutine once and keeps it for the
                    // life of the box. It therefore keeps the arguments from that first launch.
                    // The 80dp boxSize passed in is what the out-of-bounds checks measure against.
                    pointerGesture(
                        boxSize,
                        audioStartDate,
                        stateText,
                        ctx,
                        statePlay,
                        stateRecordIcon,
                        onClickDown,
                        onFingerUp,
                        onClickUp,
                        fingerDown,
                        rememberFingerOutOfCircle,
                    )
                }
        ) {
            // Initialises the AudioRecorder singleton when the box enters composition. When it
            // leaves, the service is stopped and released.
            DisposableEffect(Unit) {
                AudioRecorder.getInstance().init()
                onDispose {
                    AudioRecordPlayService.stopRecording()
                    AudioRecordPlayService.releaseRecord()
                }
            }
            // The ring exists only while statePlay is true; timeOutAction is its onTransformEnd.
            if (statePlay.value) {
                // 播放
                RingAnimateView(
                    modifier = Modifier.fillMaxSize(),
                    color = hexToColor(0x3b93ab).toArgb(),
                    ringWidthDp = 5,
                    margin = 5,
                    progress = 1f,
                    transform = {
                        scaleBy(
                            40f,
                            initialTime = 0,
                            durationMillis = timeOutMs,
                            easing = LinearEasing
                        )
                    },
                    innerWidth = screenWidthDp2Px(1),
                    innerColor = CommonGlobalConfig.sharedResources().color.gray4.toArgb(),
                    onTransformEnd = timeOutAction
                )
            }
            // 0.375 of the 80dp box gives a 30dp icon.
            Icon(
                painter = painterResource(id = stateRecordIcon.value),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(0.375f)
                    .align(Alignment.Center)
            )
            // The centre offset is 48dp, which is more than the 40dp half-height of the box, so
            // the hint draws below the button.
            Text(
                text = stateText.value,
                style = CommonGlobalConfig.toTextStyle(
                    CommonGlobalConfig.sharedThemeStyle().size.bodySmall,
                    colorProvider = {
                        CommonGlobalConfig.sharedComposeColor()
                            .value.fontGray
                    }
                ),
                textAlign = TextAlign.Center,
                modifier = Modifier.width(Dp(32.6f))
                    .align(Alignment.Center)
                    .offset(0.dp, 48.dp)
            )
            // The canvas height is set to the available width, which gives a square area for the
            // glow.
            BoxWithConstraints(
                modifier = Modifier.fillMaxSize()
            ) {
                Canvas(
                    modifier = Modifier.fillMaxWidth()
                        .height(maxWidth),
                    onDraw = RadialGlow
                )
            }
        }
    }

    /**
     * Called both on a normal finish and on gesture cancellation.
     */
    private fun release() {
        AudioRecorder.getInstance().release()
    }

    /**
     * Clearing fingerDown after the finish makes the later up event skip both the finish and
     * onClickUp. Move events are ignored until the next down.
     */
    private class TimeOutAction(
        private val timeOutMs: Int,
        private val onFingerUp: () -> Unit,
        private val fingerDown: ValueWrap<Boolean>,
    ) : () -> Unit {
        override fun invoke() {
            Logger.d("AudioRecordView", "[timeOut] timeOutMs=$timeOutMs")
            onFingerUp()
            fingerDown.value = false
        }
    }

    /**
     * Steps run in this order: the UI resets, the recorder is released, the duration is computed,
     * and the start stamp is cleared. The duration is the current server time minus
     * audioStartDate: a start of 1000 read at 4500 gives 3500, narrowed to Int. If the finger
     * ended outside the bounds, nothing is reported. A null recorder path is reported as an empty
     * string.
     */
    private class FinishRecordAction(
        private val stateText: MutableState<String>,
        private val ctx: Context,
        private val statePlay: MutableState<Boolean>,
        private val stateRecordIcon: MutableState<Int>,
        private val audioStartDate: MutableState<Long>,
        private val onFinishRecord: (String, Int) -> Unit,
        private val fingerOutOfCircle: ValueWrap<Boolean>,
    ) : () -> Unit {
        override fun invoke() {
            stateText.value =
                ctx.resources.getString(R.string.audio_record_long_click_tip)
            statePlay.value = false
            stateRecordIcon.value = R.drawable.audio_record_icon
            release()
            // 计算业务层时间
            val time: Long = ServerTimeUtil.getInstance().getServerTime()
            val audioTimeStart: Long = audioStartDate.value
            val dur = time - audioTimeStart
            // 清空开始时间
            audioStartDate.value = 0
            // 回调录制结束
            if (!fingerOutOfCircle.value) {
                Logger.d(
                    "AudioRecordView",
                    "path=" + AudioRecorder.getInstance().path
                )
                onFinishRecord(
                    AudioRecorder.getInstance().path ?: "", dur.toInt()
                )
            }
        }
    }

    /**
     * Brush.radialGradient spreads the four colours evenly across the radius. Stops fall at 0,
     * 1/3, 2/3 and 1, so the circle stays transparent out to two thirds of the radius and then
     * fades into the tint at the edge.
     */
    private val RadialGlow: DrawScope.() -> Unit = {
        drawCircle(brush = Brush.radialGradient(
            colors = listOf(
                Color.Transparent,
                Color.Transparent,
                Color.Transparent,
                Color(0x33FD085E)
            )
        ))
    }

    /**
     * The bounds are the box size in whole pixels: 80dp at density 3 is 240px square.
     * forEachGesture reruns the block after each gesture. The inner loop never exits on its own,
     * so only cancellation leaves it. Events carrying more than one change are skipped, so a
     * second finger is ignored. Every down starts a recording and overwrites audioStartDate. Up
     * and move act only while fingerDown is true.
     */
    private suspend fun PointerInputScope.pointerGesture(
        boxSize: Dp,
        audioStartDate: MutableState<Long>,
        stateText: MutableState<String>,
        ctx: Context,
        statePlay: MutableState<Boolean>,
        stateRecordIcon: MutableState<Int>,
        onClickDown: (() -> Unit)?,
        onFingerUp: () -> Unit,
        onClickUp: (() -> Unit)?,
        fingerDown: ValueWrap<Boolean>,
        fingerOutOfCircle: ValueWrap<Boolean>,
    ) {
        val boxBound = IntSize(
            boxSize.toPx().toInt(), boxSize.toPx().toInt()
        )
        forEachGesture {
            try {
                awaitPointerEventScope {
                    while (true) {
                        val any = awaitPointerEvent()
                        if (any.changes.size != 1) continue
                        val pointerInputChange = any.changes[0]
                        // 处理事件
                        if (pointerInputChange.changedToDown()) {
                            // Down时触发
                            stateText.value = ctx.resources.getString(
                                R.string.audio_record_movein_tip
                            )
                            statePlay.value = true
                            fingerDown.value = true
                            stateRecordIcon.value =
                                R.drawable.audio_record_icon
                            // 开始录制
                            AudioRecordPlayService.startRecording()
                            // 取时间
                            audioStartDate.value =
                                ServerTimeUtil.getInstance()
                                    .getServerTime()
                            onClickDown?.invoke()
                        } else if (pointerInputChange.changedToUp()) {
                            // Up时触发
                            if (fingerDown.value) {
                                // 记录手指状态
                                fingerOutOfCircle.value = pointerInputChange.isOutOfBounds(boxBound, Size.Zero)
                                // 执行停止逻辑
                                onFingerUp()
                                onClickUp?.invoke()
                            }
                        } else if (pointerInputChange.positionChanged()) {
                            // Move时触发
                            if (fingerDown.value) {
                                // 记录手指状态
                                fingerOutOfCircle.value = pointerInputChange.isOutOfBounds(boxBound, Size.Zero)
                                // The isPreviousOutOfBounds checks limit the icon and hint swap to
                                // the event whose previous position was on the other side of the
                                // edge, so they are not rewritten on every move.
                                if (fingerOutOfCircle.value) {
                                    // 从内部移动到外部
                                    if (!pointerInputChange.isPreviousOutOfBounds(boxBound, Size.Zero)) {
                                        stateRecordIcon.value =
                                            R.drawable.audi_record_discard_icon
                                        stateText.value = ctx.resources.getString(
                                            R.string.audio_record_moveout_tip
                                        )
                                    }
                                } else {
                                    // 从外部移动到内部
                                    if (pointerInputChange.isPreviousOutOfBounds(
                                            boxBound,
                                            Size.Zero
                                        )
                                    ) {
                                        stateRecordIcon.value =
                                            R.drawable.audio_record_icon
                                        stateText.value = ctx.resources.getString(
                                            R.string.audio_record_movein_tip
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: CancellationException) {
                // This runs when the gesture coroutine is cancelled, for example when the
                // pointerInput node is removed. The recorder is released and the start stamp
                // cleared, so no message is produced. The exception is rethrown so that
                // cancellation still reaches forEachGesture and its coroutine.
                release()
                // 取消触发状态，不需要产出消息
                audioStartDate.value = 0
                throw e
            }
        }
    }
}
