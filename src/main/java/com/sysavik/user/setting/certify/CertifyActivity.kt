/*
 * Lets the user submit identity verification and shows the state of an earlier submission; the
 * screen is reached through the ARouter path "/certify/activity". initWithBundle creates VMCertify
 * and observes its certifyDetail, and initData3 shows a loading overlay and asks the view model to
 * load. Each emitted detail goes to bindCertifyDetail, which shows the entry form when the detail
 * is null and otherwise a status panel for PENDING_CHECK, FINISHED or REJECTED. On the form,
 * tapping a card area records pickTarget and opens ImagePickHelper. The picked file returns as a
 * LocalFileInfo EventBus event and is stored as faceFile or backFile. updateSubmitButton dims the
 * submit button until both images and both text fields are filled, and the submit click validates
 * the input before calling submitCertify.
 */
package com.sysavik.user.setting.certify

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.bean.CertifyDetail
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.util.setHeight
import com.sysavik.lib_common.util.setWidth
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_common.view.widget.ToolBarView
import com.sysavik.lib_common.view.widget.UserInfoFormLayout
import com.sysavik.user.R

import event.LocalFileInfo

import imagepick.ImagePickHelper

import java.io.File

import org.greenrobot.eventbus.Subscribe

import router.RouterHolder

import org.greenrobot.eventbus.ThreadMode

import log.Logger

import ui.toast.ToastUtils2

/**
 * 认证页面（用户实名认证）
 */
@Route(path = "/certify/activity")
class CertifyActivity : EmptyPresenterBaseActivity() {

    companion object CertifyNavigator {
        // 通过路由打开认证页面
        @JvmStatic
        fun navigateToCertify() {
            // Builds the same path that the @Route annotation declares, so callers such as
            // UserService.openMessages can open this screen without a Context.
            RouterHolder.getInstance().build("/certify/activity").navigation()
        }
    }

    override fun getLayoutId(): Int = R.layout.user_activity_certify

    override fun setupToolBar(toolBar: ToolBarView?) {
        super.setupToolBar(toolBar)
        getToolBarView().setTitleText(getString(R.string.certify))
        getToolBarView().setDividerVisible(false)
        getToolBarView().setBackgroundColor(resources.getColor(R.color.c161823))
    }

    /**
     * Stays null until initViewModel runs, so the safe calls on it do nothing before then.
     */
    private var viewModel: VMCertify? = null

    // 0：选择身份证正面，1：选择身份证反面
    private var pickTarget = 0
    /**
     * Image picked for the card front. It is null until a pick and again after a delete or
     * clearCertifyForm, and submitting needs both this and backFile.
     */
    private var faceFile: File? = null
    private var backFile: File? = null
    /**
     * Status string from the last detail received. It is empty until one arrives, and the review
     * button's click handler compares it with "REJECTED".
     */
    private var certifyStatus: String = ""

    override fun initData3() {
        // The overlay stays up until bindCertifyDetail hides it when certifyDetail emits.
        showLoadingView()
        viewModel?.loadCertifyDetail()
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        initViewModel()
        initListener()
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(VMCertify::class.java)
        // Every emission, including null, is forwarded, and the observer is tied to this
        // Activity's lifecycle.
        viewModel?.certifyDetail?.observe(this, Observer { detail: CertifyDetail? ->
            bindCertifyDetail(detail)
        })
    }

    private fun showLoadingView() {
        findViewById<RelativeLayout>(R.id.rl_loading).visibility = View.VISIBLE
    }

    private fun hideLoadingView() {
        // INVISIBLE hides the overlay but keeps its layout space, unlike GONE.
        findViewById<RelativeLayout>(R.id.rl_loading).visibility = View.INVISIBLE
    }

    /**
     * Returns the screen from the status panel to an empty entry form for a new submission. It
     * drops both picked files, blanks both card images and text fields, dims the submit button
     * through updateSubmitButton, and hides both delete icons.
     */
    private fun clearCertifyForm() {
        faceFile = null
        backFile = null
        ImageLoadUtils.loadRes(0, findViewById(R.id.iv_id_card_back))
        ImageLoadUtils.loadRes(0, findViewById(R.id.iv_id_card_face))
        findViewById<UserInfoFormLayout>(R.id.layout_id_number).setValue("")
        findViewById<UserInfoFormLayout>(R.id.layout_real_name).setValue("")
        updateSubmitButton()
        findViewById<ScrollView>(R.id.scroll_view).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_certify_status_container).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_delete_face).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_delete_back).visibility = View.GONE
    }

    /**
     * Hides the loading overlay on every emission. A null detail shows the entry form; a non-null
     * detail switches to the status panel, restyles it by status and fills in the submitted name,
     * ID code and card images.
     */
    private fun bindCertifyDetail(detail: CertifyDetail?) {
        hideLoadingView()
        // A null detail only reveals the form; the status container's visibility is left as it
        // was.
        if (detail == null) findViewById<ScrollView>(R.id.scroll_view).visibility = View.VISIBLE

        detail?.let { item ->
            certifyStatus = item.certifyStatus
            findViewById<ScrollView>(R.id.scroll_view).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_certify_status_container).visibility =
                View.VISIBLE
            // These lines reset the remark and the review button to their default look (hidden
            // remark, transparent background, cFD085E text, certify_review label) before the
            // status branch. This keeps styling from an earlier REJECTED bind from carrying over.
            findViewById<TextView>(R.id.tv_certify_fail_remark).visibility = View.GONE
            findViewById<BackgroundView>(R.id.bgv_certify_review).setColor(
                resources.getColor(
                    R.color.transparent,
                    null
                )
            )
            findViewById<TextView>(R.id.tv_certify_review).setTextColor(
                resources.getColor(
                    R.color.cFD085E,
                    null
                )
            )
            findViewById<TextView>(R.id.tv_certify_review).text =
                resources.getString(R.string.certify_review)
            // Any status other than these three strings keeps the defaults above, and the status
            // icon and title are not changed.
            when (item.certifyStatus) {
                "PENDING_CHECK" -> {
                    ImageLoadUtils.loadRes(
                        R.drawable.verify_status_pending,
                        findViewById<ImageView>(R.id.iv_certify_status)
                    )
                    findViewById<TextView>(R.id.tv_certify_status_title).text =
                        resources.getString(R.string.certify_status_checking)
                }

                "FINISHED" -> {
                    // Only this branch resizes the status icon, to the d_80 height and d_68 width
                    // dimensions, before loading the success drawable.
                    findViewById<ImageView>(R.id.iv_certify_status).setHeight(
                        AppContext.getContext().resources.getDimensionPixelSize(
                            R.dimen.d_80
                        )
                    )
                    findViewById<ImageView>(R.id.iv_certify_status).setWidth(
                        AppContext.getContext().resources.getDimensionPixelSize(
                            R.dimen.d_68
                        )
                    )
                    ImageLoadUtils.loadRes(
                        R.drawable.verify_status_success,
                        findViewById<ImageView>(R.id.iv_certify_status)
                    )
                    findViewById<TextView>(R.id.tv_certify_status_title).text =
                        resources.getString(R.string.certify_status_success)
                }

                "REJECTED" -> {
                    ImageLoadUtils.loadRes(
                        R.drawable.verify_status_fail,
                        findViewById<ImageView>(R.id.iv_certify_status)
                    )
                    // A rejection shows the server's remark and turns the review button into a
                    // filled cFD085E "re-submit" button with white text; the click handler then
                    // treats it as a re-submit because certifyStatus is "REJECTED".
                    findViewById<TextView>(R.id.tv_certify_fail_remark).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.tv_certify_fail_remark).text = item.remark
                    findViewById<BackgroundView>(R.id.bgv_certify_review).setColor(
                        resources.getColor(
                            R.color.cFD085E,
                            null
                        )
                    )
                    findViewById<TextView>(R.id.tv_certify_review).setTextColor(
                        resources.getColor(R.color.white, null)
                    )
                    findViewById<TextView>(R.id.tv_certify_review).text =
                        resources.getString(R.string.fans_medal_re_submit)
                    findViewById<TextView>(R.id.tv_certify_status_title).text =
                        resources.getString(R.string.certify_status_failed)
                }
            }

            // These review-detail fields are filled for every non-null detail, whatever its
            // status.
            findViewById<TextView>(R.id.tv_review_name).text = item.idName
            findViewById<TextView>(R.id.tv_review_idcode).text = item.idCode
            ImageLoadUtils.load(
                item.idCardFaceUrl,
                findViewById<ImageView>(R.id.iv_review_id_card_face)
            )
            ImageLoadUtils.load(
                item.idCardBackUrl,
                findViewById<ImageView>(R.id.iv_review_id_card_back)
            )
        }
    }

    private fun initListener() {
        // pickTarget must be set before the picker opens, because onImagePickResult reads it to
        // decide which card the returned file belongs to.
        findViewById<RelativeLayout>(R.id.rly_id_card_face).clickWithTrigger {
            pickTarget = 0
            ImagePickHelper.getInstance().open(this, false, false)
        }
        findViewById<RelativeLayout>(R.id.rly_id_card_back).clickWithTrigger {
            pickTarget = 1
            ImagePickHelper.getInstance().open(this, false, false)
        }
        // Deleting a card clears its file and image, re-dims the submit button if needed and hides
        // its own delete icon.
        findViewById<ImageView>(R.id.iv_delete_face).clickWithTrigger {
            faceFile = null
            ImageLoadUtils.loadRes(0, findViewById<ImageView>(R.id.iv_id_card_face))
            updateSubmitButton()
            findViewById<ImageView>(R.id.iv_delete_face).visibility = View.GONE
        }
        findViewById<ImageView>(R.id.iv_delete_back).clickWithTrigger {
            backFile = null
            ImageLoadUtils.loadRes(0, findViewById<ImageView>(R.id.iv_id_card_back))
            updateSubmitButton()
            findViewById<ImageView>(R.id.iv_delete_back).visibility = View.GONE
        }
        // The submit button is only dimmed and never disabled, so the same checks run again here;
        // a missing image or an empty or null field makes the click do nothing.
        findViewById<BackgroundView>(R.id.bgv_complete).clickWithTrigger {
            if (faceFile == null || backFile == null) return@clickWithTrigger
            val realName =
                findViewById<UserInfoFormLayout>(R.id.layout_real_name).getValue() ?: return@clickWithTrigger
            if (realName.isEmpty()) return@clickWithTrigger
            val idNumber =
                findViewById<UserInfoFormLayout>(R.id.layout_id_number).getValue() ?: return@clickWithTrigger
            if (idNumber.isEmpty()) return@clickWithTrigger
            // Shows a toast for a name shorter than 2 characters or one containing any digit. For
            // example, "A" and "Li3" are rejected, while "Li" passes.
            if (realName.length < 2 || "[0-9]".toRegex().containsMatchIn(realName)) {
                ToastUtils2.show(resources.getString(R.string.real_name_is_num_toast))
                return@clickWithTrigger
            }
            showLoadingView()
            // The non-null assertions hold because of the file check at the top of this handler.
            // The loading overlay shown just before it goes away only when bindCertifyDetail runs
            // again.
            viewModel?.submitCertify(faceFile!!, backFile!!, idNumber, realName)
        }

        // After a rejection this button resets the form for a new submission; in any other state
        // it hides itself and reveals the review detail section.
        findViewById<BackgroundView>(R.id.bgv_certify_review).clickWithTrigger {
            if (certifyStatus == "REJECTED") {
                clearCertifyForm()
            } else {
                findViewById<BackgroundView>(R.id.bgv_certify_review).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_certify_review_detail).visibility =
                    View.VISIBLE
            }
        }
        // Both fields re-run updateSubmitButton on every text change, so the button's dimming
        // follows typing; only onTextChanged is used.
        findViewById<UserInfoFormLayout>(R.id.layout_id_number).getValueView()
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateSubmitButton()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        findViewById<UserInfoFormLayout>(R.id.layout_real_name).getValueView()
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateSubmitButton()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
    }

    /**
     * Sets alpha 0.3 on the button background and label if either file is missing or either field
     * is null or empty, and alpha 1 otherwise. For example, with both images picked, ID "123" and
     * an empty name, the button stays at 0.3.
     */
    private fun updateSubmitButton() {
        if (faceFile == null || backFile == null) {
            findViewById<BackgroundView>(R.id.bgv_complete).setBackgroundAlpha(0.3f)
            findViewById<TextView>(R.id.tv_complete).alpha = 0.3f
            return
        }
        val idNumber = findViewById<UserInfoFormLayout>(R.id.layout_id_number).getValue()
        if (idNumber == null || idNumber.isEmpty()) {
            findViewById<BackgroundView>(R.id.bgv_complete).setBackgroundAlpha(0.3f)
            findViewById<TextView>(R.id.tv_complete).alpha = 0.3f
            return
        }
        val realName = findViewById<UserInfoFormLayout>(R.id.layout_real_name).getValue()
        if (realName == null || realName.isEmpty()) {
            findViewById<BackgroundView>(R.id.bgv_complete).setBackgroundAlpha(0.3f)
            findViewById<TextView>(R.id.tv_complete).alpha = 0.3f
            return
        }
        findViewById<BackgroundView>(R.id.bgv_complete).setBackgroundAlpha(1f)
        findViewById<TextView>(R.id.tv_complete).alpha = 1f
    }


    /**
     * Receives on the main thread every LocalFileInfo event posted while this Activity is
     * subscribed. A pickTarget of 0 stores the file as the front image, and any other value stores
     * it as the back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImagePickResult(e: LocalFileInfo) {
        Logger.d("onImagePickResult", e.file.toString())
        if (pickTarget == 0) {
            faceFile = e.file
            ImageLoadUtils.loadFile(e.file, findViewById<ImageView>(R.id.iv_id_card_face))
            findViewById<ImageView>(R.id.iv_delete_face).visibility = View.VISIBLE
        } else {
            backFile = e.file
            ImageLoadUtils.loadFile(e.file, findViewById<ImageView>(R.id.iv_id_card_back))
            findViewById<ImageView>(R.id.iv_delete_back).visibility = View.VISIBLE
        }
        updateSubmitButton()
    }

    /**
     * Returning true marks this Activity as needing EventBus, which onImagePickResult depends on
     * to receive picked files.
     */
    override fun needsEventBus(): Boolean {
        return true
    }
}
