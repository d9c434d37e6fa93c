/*
 * Collects a report for the type, id and reason title passed in through the intent and sends it
 * through VMRepostSubmit. The toolbar's right text acts as the submit button and builds one text
 * string from those values plus the typed description. When the view model posts a result, the
 * screen closes and shows a toast. Tapping the image opens a picker, and the chosen file comes
 * back as an EventBus event that is drawn into iv_report.
 */
package com.sysavik.user.setting.report

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.Subscribe
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.user.R
import event.LocalFileInfo
import imagepick.ImagePickHelper
import kotlinx.android.synthetic.main.user_activity_report_submit.*
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import router.RouterHolder
import ui.toast.ToastUtils2

@Route(path = "/report_submit/activity")
class ReportSubmitActivity : EmptyPresenterBaseActivity() {

    /**
     * This is created in initViewModel; until then the safe call in onSubmitClick skips the
     * submit.
     */
    private var viewModel: VMRepostSubmit? = null

    private var reportType: String = ""
    private var reportId: String = ""
    private var reportTitle: String = ""

    companion object {

        fun start(type: String, id: String, title: String) {
            RouterHolder.getInstance()
                .build("/report_submit/activity")
                .withString("type", type)
                .withString("id", id)
                .withString("title", title)
                .navigation()
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.user_activity_report_submit
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[VMRepostSubmit::class.java].apply {
            // The observer is bound to this activity's lifecycle, so it stops once the screen is
            // destroyed.
            submitResult.observe(this@ReportSubmitActivity) { success ->
                onSubmitSuccess(success)
            }
        }
    }

    /**
     * Any posted value closes the screen; the view model only ever posts true.
     */
    private fun onSubmitSuccess(success: Boolean?) {
        finish()
        ToastUtils2.show(resources.getString(R.string.block_success))
    }

    private fun onSubmitClick(view: View) {
        // For example, type "user", id "42" and title "Spam" give text starting "user ID : 42",
        // followed by the reason and the typed description.
        viewModel?.submitReport("$reportType ID : $reportId, 举报理由 : $reportTitle, 举报描述 :  ${et_report_content.text}")
    }

    /**
     * Returning true registers the screen with EventBus; without it, onImagePickResult never
     * fires.
     */
    override fun needsEventBus(): Boolean {
        return true
    }


    /**
     * The event is delivered on the main thread because the handler updates a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImagePickResult(localFile: LocalFileInfo) {
        Logger.d("onImagePickResult", "${localFile.file.path}___${localFile.file.length()}")
        ImageLoadUtils.loadFile(localFile.file, iv_report)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        toolBarView.setTitleText(
            resources.getString(R.string.report)
        )
        toolBarView.setRightText(
            resources.getString(R.string.commit)
        )

        toolBarView.setTextColor(2, resources.getColor(R.color.cFFE239))
        toolBarView.setOnRightClickListener { view ->
            onSubmitClick(view)
        }

        // Missing extras become empty strings, so the submitted text still builds.
        reportType = intent.getStringExtra("type") ?: ""
        reportId = intent.getStringExtra("id") ?: ""
        reportTitle = intent.getStringExtra("title") ?: ""

        tv_report_reason.text = reportTitle
        initViewModel()

        iv_report.clickWithTrigger {
            ImagePickHelper.getInstance().open(
                this@ReportSubmitActivity, false, false
            )
        }
    }
}
