/*
 * Draws the game-group pendant as a draggable panel with grouping and ranking figures and a task
 * section that can be collapsed. onInit styles the labels and wires touch and click handlers that
 * post interactions on the shared EventBus, so other parts of the live room can react while the
 * pendant is dragged or tapped. showResult opens a result dialog, kept in a field and created
 * lazily, that closes itself after five seconds. Views are looked up through findCachedView, which
 * keeps each found view in viewCache so repeated lookups skip findViewById.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.sysavik.lib_common.util.DimenUtil
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameGroupResultData
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.base.FloatViewBaseView
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogGameGroupResult
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import com.sysavik.module_av.mlvb.ui.widget.TouchMoveLayout as RelativeLayoutTouchMove
import com.sysavik.showme.av.R
import com.sysavik.lib_common.util.AppConfig
import rxbus.EventBus
import floatcontrol.FloatViewGameGroupController

@StabilityInferred(parameters = 0)
class FloatViewGameGroupView : FloatViewBaseView<FloatViewGameGroupController> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var resultDialog: LiveRoomDialogGameGroupResult? = null

    private var panelWidth = 0
    private var panelHeight = 0
    private var panelMargin = 0
    private var panelPadding = 0
    var mCurrentType: String? = null
    var viewCache = mutableMapOf<Int, View?>()


    override fun onInit(context: Context?) {
        panelWidth = DimenUtil.getDimen(R.dimen.d_182)
        panelHeight = DimenUtil.getDimen(R.dimen.d_136)
        panelMargin = DimenUtil.getDimen(R.dimen.d_146)
        panelPadding = DimenUtil.getDimen(R.dimen.d_122)

        // Each label below gets the same orange shadow, with a d_1 radius and a d_05 downward
        // offset, so the text stays readable over the panel.
        findCachedView<TextView>(R.id.game_group_grouping_type).setShadowLayer(
            DimenUtil.getDimen(R.dimen.d_1).toFloat(),
            0f,
            DimenUtil.getDimen(R.dimen.d_05).toFloat(),
            DimenUtil.getColor(R.color.cFF7B3B)
        )

        findCachedView<TextView>(R.id.game_group_ranking_type).setShadowLayer(
            DimenUtil.getDimen(R.dimen.d_1).toFloat(),
            0f,
            DimenUtil.getDimen(R.dimen.d_05).toFloat(),
            DimenUtil.getColor(R.color.cFF7B3B)
        )

        findCachedView<TextView>(R.id.game_group_grouping_rank).setShadowLayer(
            DimenUtil.getDimen(R.dimen.d_1).toFloat(),
            0f,
            DimenUtil.getDimen(R.dimen.d_05).toFloat(),
            DimenUtil.getColor(R.color.cFF7B3B)
        )

        findCachedView<TextView>(R.id.game_group_ranking_rank).setShadowLayer(
            DimenUtil.getDimen(R.dimen.d_1).toFloat(),
            0f,
            DimenUtil.getDimen(R.dimen.d_05).toFloat(),
            DimenUtil.getColor(R.color.cFF7B3B)
        )

        findCachedView<TextView>(R.id.game_group_grouping_value).setShadowLayer(
            DimenUtil.getDimen(R.dimen.d_1).toFloat(),
            0f,
            DimenUtil.getDimen(R.dimen.d_05).toFloat(),
            DimenUtil.getColor(R.color.cFF7B3B)
        )

        findCachedView<TextView>(R.id.game_group_ranking_value).setShadowLayer(
            DimenUtil.getDimen(R.dimen.d_1).toFloat(),
            0f,
            DimenUtil.getDimen(R.dimen.d_05).toFloat(),
            DimenUtil.getColor(R.color.cFF7B3B)
        )

        findCachedView<TextView>(R.id.game_group_grouping_empty).setShadowLayer(
            DimenUtil.getDimen(R.dimen.d_1).toFloat(),
            0f,
            DimenUtil.getDimen(R.dimen.d_05).toFloat(),
            DimenUtil.getColor(R.color.cFF7B3B)
        )

        findCachedView<TextView>(R.id.game_group_ranking_empty).setShadowLayer(
            DimenUtil.getDimen(R.dimen.d_1).toFloat(),
            0f,
            DimenUtil.getDimen(R.dimen.d_05).toFloat(),
            DimenUtil.getColor(R.color.cFF7B3B)
        )

        findCachedView<TextView>(R.id.game_group_task_time_title).setShadowLayer(
            DimenUtil.getDimen(R.dimen.d_1).toFloat(),
            0f,
            DimenUtil.getDimen(R.dimen.d_05).toFloat(),
            DimenUtil.getColor(R.color.cFF7B3B)
        )

        findCachedView<RelativeLayoutTouchMove>(R.id.game_group_container).setTouchListener(object :
            RelativeLayoutTouchMove.TouchListener {
            override fun onDown() {
                // While a finger is down, the room is told to stop its transition handling and to
                // block scrolling under the "TouchPendant" key, so dragging the pendant does not
                // also scroll the room.
                EventBus.getInstance().post(CommonInteraction("DisTrans").setData(true))
                EventBus.getInstance().post(CommonInteraction("CanScroll").setData(CommonInteraction.Entry("TouchPendant", false)))
            }

            override fun onMove() {

            }

            override fun onDeleteArea(isDeleteArea: Boolean?) {
                handleDeleteArea(isDeleteArea)
            }

            override fun onClick() {
                // A tap opens a web dialog on the rank URL supplied by the controller.
                EventBus.getInstance().post(CommonDialogInteraction("WebDialog").setData(controller.getRankUrl()))
            }

            override fun onUp() {
                // Lifting the finger reverses both flags set in onDown.
                EventBus.getInstance().post(CommonInteraction("DisTrans").setData(false))
                EventBus.getInstance().post(CommonInteraction("CanScroll").setData(CommonInteraction.Entry("TouchPendant", true)))
            }

            private fun handleDeleteArea(isDeleteArea: Boolean?) {

            }
        })

        // The task icon collapses the expanded task section, and tapping the collapsed container
        // expands it again.
        findCachedView<ImageView>(R.id.game_group_task_icon_show).setOnClickListener { view ->
            findCachedView<RelativeLayout>(R.id.game_group_task_container_show).setVisibility(GONE)
        }

        findCachedView<RelativeLayout>(R.id.game_group_task_container_hide).setOnClickListener { view ->
            findCachedView<RelativeLayout>(R.id.game_group_task_container_show).setVisibility(VISIBLE)
        }

        // The empty listener makes the expanded section clickable, so taps on it are consumed and
        // do not fall through to views beneath it.
        findCachedView<RelativeLayout>(R.id.game_group_task_container_show).setOnClickListener {
        }

        // The test button is only made visible in debug builds, but its click handler is attached
        // either way.
        if (AppConfig.isDebug) {
            findCachedView<TextView>(R.id.test_result).setVisibility(View.VISIBLE)
        }
        findCachedView<TextView>(R.id.test_result).setOnClickListener {
            if (UserProfileCache.getInstance().isLoggedIn()) {
                // Shows a sample result with the logged-in user's own avatar, a rank type of
                // "FIRST" and rank 123; nothing happens when no user is logged in.
                showResult(
                    GameGroupResultData(
                        "123",
                        UserProfileCache.getInstance().getProfileOrNull().avatar,
                        "3",
                        "FIRST",
                        123
                    )
                )
            }
        }
    }

    override fun setVisible(force: Boolean) {
        // Only dismisses an open result dialog; it does not change this view's visibility.
        resultDialog?.dismiss()
    }

    override fun onShow() {
        // Resets the dragged panel, re-expands the task section, hides this view and clears the
        // dialog reference and current type, so the next use starts from this state.
        findCachedView<RelativeLayoutTouchMove>(R.id.game_group_container).resetPosition()
        findCachedView<RelativeLayout>(R.id.game_group_task_container_show).setVisibility(VISIBLE)
        setVisibility(GONE)
        resultDialog = null
        mCurrentType = null
    }

    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_float_game_group
    }

    override fun createController(): FloatViewGameGroupController {
        return FloatViewGameGroupController(this)
    }

    companion object


    fun showResult(data: GameGroupResultData) {
        // A dialog is built only when none is held; its dismiss listener clears the field, so the
        // next call after a dismissal builds a new one.
        if (resultDialog == null) {
            resultDialog = LiveRoomDialogGameGroupResult(context).apply {
                setOnDismissListener {
                    resultDialog = null
                }
            }
        }
        // The rank is prefixed with "No.", so a rank of 3 is shown as "No.3".
        resultDialog?.showResult(data.avatar, data.getRankTypeDesc(), "No.${data.rank}")
        // Every call schedules its own dismissal 5000 ms later and none is cancelled, so a timer
        // from an earlier call can close a dialog reopened by a later call before that call's own
        // five seconds have passed.
        postDelayed(
            {
                if (resultDialog != null && resultDialog?.isShowing == true) {
                    resultDialog?.dismiss()
                }
            },
            5 * 1000
        )
    }

    // Looks a view up by id once and keeps it for later calls.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T {
        var view = viewCache[id]
        // Only non-null results are stored, so an id that is not found is searched again on every
        // call, and the unchecked cast then fails instead of returning null.
        if (view == null) {
            view = findViewById<View>(id)
            view?.let {
                viewCache[id] = view
            }
        }
        return view as T
    }
}
