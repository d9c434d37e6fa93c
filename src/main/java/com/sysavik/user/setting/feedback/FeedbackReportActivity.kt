/*
 * Screen for writing a feedback report from text content, a contact phone, an optional picked
 * image and a date-time. Picking an image is asynchronous: a tap opens the picker, and the result
 * arrives later as an EventBus LocalFileInfo event that stores the path and shows a preview. The
 * date-time is chosen with a date dialog followed by a time dialog, which write text into
 * ed_menu_value. On submit that text is parsed with "yyyy-MM-dd HH:mm", so the prefilled server
 * time and the picked date must both fit that pattern. Submitting needs non-empty content and
 * closes the screen right after the data is handed to FeedbackService.
 */
package com.sysavik.user.setting.feedback

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_showme.service.ServerTimeService
import com.sysavik.lib_showme.service.feedback.FeedbackService
import com.sysavik.user.R

import event.LocalFileInfo

import org.greenrobot.eventbus.Subscribe

import imagepick.ImagePickHelper

import java.util.Calendar

import log.Logger

import org.greenrobot.eventbus.ThreadMode

import router.RouterHolder

/**
 * This path must match the one built in navigateToFeedbackReport.
 */
@Route(path = "/feedback_report/activity")
class FeedbackReportActivity : EmptyPresenterBaseActivity() {
    companion object {
        fun navigateToFeedbackReport() {
            RouterHolder.getInstance().build("/feedback_report/activity").navigation()
        }
    }

    /**
     * Stays empty until an image event arrives and is submitted as it stands, so an empty string
     * means no image was picked.
     */
    private var imagePath: String = ""
    override fun getLayoutId() = R.layout.activity_feedback_report
    override fun initWithBundle(savedInstanceState: Bundle?) {
        getToolBarView().setTitleText(resources.getString(R.string.feedback))
        getToolBarView().setDividerVisible(false)
        getToolBarView().setBackgroundColor(resources.getColor(R.color.c161823))
        val serverTime = ServerTimeService.getInstance().serverTime
        // The field is prefilled so that submit can parse a time even if the pickers are never
        // opened.
        findViewById<TextView>(R.id.ed_menu_value).text = DateUtils3.formatFullDateMinute(serverTime)
        initListener()
    }

    /**
     * Turning on EventBus here is what lets onImagePickResult receive LocalFileInfo events.
     */
    override fun needsEventBus() = true

    /**
     * 本地文件选择返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImagePickResult(fileInfo: LocalFileInfo) {
        Logger.d("onImagePickResult", fileInfo.file.path + "___" + fileInfo.file.length())
        // A later pick replaces the earlier path, so only one image is kept.
        imagePath = fileInfo.file.path
        ImageLoadUtils.loadFile(fileInfo.file, findViewById(R.id.iv_id_card_face))
        // The add icon and upload label are hidden once a preview is shown, and nothing shows them
        // again.
        findViewById<ImageView>(R.id.iv_add_icon).visibility = View.GONE
        findViewById<TextView>(R.id.tv_upload).visibility = View.GONE
    }

    private fun initListener() {
        findViewById<EditText>(R.id.et_feedback_content).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The alpha change only dims the button. The empty check in the submit handler is
                // what actually blocks submission.
                if (s.isNullOrEmpty()) {
                    findViewById<BackgroundView>(R.id.bgv_complete).setBackgroundAlpha(0.3f)
                } else {
                    findViewById<BackgroundView>(R.id.bgv_complete).setBackgroundAlpha(1.0f)
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        findViewById<CardView>(R.id.bv_phote).clickWithTrigger {
            // The chosen file does not come back from this call. It arrives through
            // onImagePickResult.
            ImagePickHelper.getInstance().open(this, false, false)
        }
        findViewById<BackgroundView>(R.id.bv_time).clickWithTrigger { openDatePicker() }
        findViewById<BackgroundView>(R.id.bgv_complete).clickWithTrigger {
            // When the content is empty, the handler returns without submitting or closing the
            // screen.
            if (findViewById<EditText>(R.id.et_feedback_content).text.isNullOrEmpty()) return@clickWithTrigger
            FeedbackService.submitFeedback(
                findViewById<EditText>(R.id.et_feedback_content).text.toString(),
                DateUtils3.parseDate(findViewById<TextView>(R.id.ed_menu_value).text.toString(), "yyyy-MM-dd HH:mm"),
                findViewById<EditText>(R.id.ed_phone_value).text.toString(),
                imagePath
            )
            // The screen closes without waiting for the result of the submission.
            finish()
        }
    }

    private fun openDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // These lambda parameters shadow the outer year and month. The month is zero-based, so
        // picking 5 March gives month 2, and the string is built from (year, 3, 5).
        val datePickerDialog = DatePickerDialog(this, { _, year, month, dayOfMonth ->
            val date = DateUtils3.formatDate(DateUtils3.parseDateTime(DateUtils3.buildDateString(year, month + 1, dayOfMonth))).toString()
            showTimePicker(date)
        }, year, month, day)
        // The latest selectable date is the server time, while the initial selection comes from
        // the device clock.
        datePickerDialog.datePicker.maxDate = ServerTimeService.getInstance().serverTime
        datePickerDialog.show()

    }

    private fun showTimePicker(date: String) {
        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)
        val timePickerDialog = TimePickerDialog(this, { _, hourOfDay, minute ->
            val pHour = if (hourOfDay < 10) "0$hourOfDay" else hourOfDay
            val pMinute = if (minute < 10) "0$minute" else minute
            // This overwrites the prefilled time with the chosen date plus HH:mm.
            findViewById<TextView>(R.id.ed_menu_value).text = "$date $pHour:$pMinute"

        }, currentHour, currentMinute, true) // 24小时制
        timePickerDialog.show()
    }

}
