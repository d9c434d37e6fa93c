/*
 * Shows a limited-time ticket activity. It asks a view model for the activity detail of a given
 * type, and when the detail arrives it fills in the date range, the task list and a per-second
 * countdown to the end time. initData2 must create the date formatter and the adapter before it
 * requests and observes the data, because the load callback uses both lateinit fields. The running
 * countdown is kept in a field so onDestroy can cancel it.
 */
package com.sysavik.module_av.mirora.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_showme.view.fragment.instance.live.LiveRoomDialogFragment
import com.sysavik.module_av.mirora.adapter.MagicDivinationTicketTaskAdapter
import com.sysavik.module_av.mirora.data.MagicDivinationTicketActivityDetail
import com.sysavik.module_av.mirora.viewmodel.MiroRaTicketTaskViewModel
import com.sysavik.showme.av.R
import com.sysavik.lib_common.util.common.kt.format
import java.text.SimpleDateFormat

/**
 * SimpleDateFormat is built from a pattern string resource without an explicit Locale, which the
 * lint check would otherwise flag.
 */
@SuppressLint("SimpleDateFormat")
class MiroRaPresentedLimitTicketDialog: LiveRoomDialogFragment() {
    private var type = 0
    private lateinit var vm: MiroRaTicketTaskViewModel
    private lateinit var adapter: MagicDivinationTicketTaskAdapter
    /**
     * This holds the running timer so onDestroy can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null
    private lateinit var dateTimeFormatter:SimpleDateFormat

    override fun getLayoutId(): Int {
        return R.layout.av_dialog_magic_divine_presented_limit_ticket
    }

    override fun getAnimationStyle() = com.sysavik.commonlib.R.style.CenterDialog_AnimationStyle

    override fun getHeight(): Int {
        return AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_500)
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * A null detail is ignored, so the subtitle and end-time views keep whatever visibility the
     * layout gives them.
     */
    private fun onTicketDetailLoaded(ticketDetail: MagicDivinationTicketActivityDetail?) {
        if (ticketDetail == null) return

        // The current time is read once and subtracted from the end timestamp. For example, an end
        // 90,000 ms ahead starts a 90-second timer. The timestamps are handled as epoch
        // milliseconds, both here and by SimpleDateFormat.format.
        val now = System.currentTimeMillis()
        val startTime = ticketDetail.startTimeStamp
        val endTime = ticketDetail.endTimeStamp

        //sub title
        requireView().findViewById<TextView>(R.id.tvSubTitle).apply {
            text = getString(R.string.magic_divination_start_time_to_end_time, dateTimeFormatter.format(startTime), dateTimeFormatter.format(endTime))
            visibility = View.VISIBLE
        }

        //tasks
        adapter.addData(ticketDetail.tasks)

        //end time title
        requireView().findViewById<TextView>(R.id.tvEndTime).apply {
            setText(R.string.magic_divination_presented_end_time_title)
            visibility = View.VISIBLE
        }

        //end time count down
        requireView().findViewById<TextView>(R.id.tvEndTimeCountDown).apply {
            visibility = View.VISIBLE
        }
        // If the end time has already passed, the duration is zero or negative. CountDownTimer
        // then calls onFinish right away, which shows the "ended" text.
        startCountDown(endTime - now)
    }

    private fun startCountDown(dateStamp:Long) {
        val countDownTimer = EndTimeCountDownTimer(dateStamp, this)
        this.countDownTimer = countDownTimer
        countDownTimer.start()
    }

    /**
     * A nested class that holds the dialog explicitly. It ticks every 1000 ms and writes into the
     * dialog's view through requireView.
     */
    class EndTimeCountDownTimer(
        millisInFuture: Long,
        val dialog: MiroRaPresentedLimitTicketDialog) : CountDownTimer(millisInFuture, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            dialog.requireView().findViewById<TextView>(R.id.tvEndTimeCountDown).apply {
                // Integer division truncates to whole seconds. For example, 65,400 ms left gives
                // 65.
                text = (millisUntilFinished / 1000).format()
            }
        }

        /**
         * When the timer finishes, the title switches to the ended text and the countdown line is
         * hidden.
         */
        override fun onFinish() {
            dialog.requireView().findViewById<TextView>(R.id.tvEndTime).apply {
                setText(R.string.magic_divination_end)
            }
            dialog.requireView().findViewById<TextView>(R.id.tvEndTimeCountDown).apply {
                visibility = View.GONE
            }
        }

    }

    /**
     * The timer is cancelled and cleared before super.onDestroy, so no tick or finish callback
     * runs after destruction.
     */
    override fun onDestroy() {
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }

        super.onDestroy()
    }

    override fun initData2(savedInstanceState: Bundle?) {
        super.initData2(savedInstanceState)
        // Only null arguments give type 1. If the arguments exist but lack the key, getInt returns
        // 0.
        type = arguments?.getInt("PARAM_TYPE") ?: 1

        dateTimeFormatter = SimpleDateFormat(getString(R.string.magic_divination_month_day_time_style))

        //event
        requireView().findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            onCloseClick(it)
        }

        // The adapter is attached empty, and tasks are appended when the detail loads.
        adapter = MagicDivinationTicketTaskAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = this@MiroRaPresentedLimitTicketDialog.adapter
        }

        //view model
        vm = ViewModelProvider(this)[MiroRaTicketTaskViewModel::class.java]
        // The request is issued first and then observed with the dialog as lifecycle owner. Each
        // delivered value, including null, goes to onTicketDetailLoaded.
        vm.ticketActivityDetail(type)
        vm.ticketDetail.observe(this) {
            onTicketDetailLoaded(it)
        }
    }

    companion object {

        /**
         * The type is the only argument. initData2 reads it back under the same key.
         */
        fun show(activity: FragmentActivity, type: Int) {
            MiroRaPresentedLimitTicketDialog().apply {
                arguments = bundleOf("PARAM_TYPE" to type)
                showInActivity(activity,true)
            }
        }
    }
}
