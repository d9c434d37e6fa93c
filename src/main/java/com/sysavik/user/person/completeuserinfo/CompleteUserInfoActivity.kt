/*
 * Collects optional profile details (avatar image, nickname, gender, birthday with its
 * constellation, and an invite code) and submits them through VMCompleteUserInfo. On commit, a
 * picked avatar file goes to modifyAvatar first, and every value observed on avatarUrl is passed
 * to submitProfile; with no file, submitProfile runs at once with an empty URL. The userCode
 * result hides the loading overlay, then either closes the screen or shows a toast for that code.
 * When the screen is opened with a router event JSON, that event is parsed and dispatched every
 * time the activity finishes, including on skip.
 */
package com.sysavik.user.person.completeuserinfo

import android.app.DatePickerDialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.bean.ProfileInfoModifyReq
import com.sysavik.lib_common.bean.RouterEvent
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.ScreenUtil
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_showme.service.RouterEventHandler
import com.sysavik.lib_showme.service.ServerTimeService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.user.R

import event.LocalFileInfo

import imagepick.ImagePickHelper

import org.greenrobot.eventbus.Subscribe

import app.json.JsonUtil

import app.profile.Constellation
import app.profile.GenderMapper

import router.RouterHolder

import org.greenrobot.eventbus.ThreadMode

import ui.toast.ToastUtils2

import java.io.File
import java.util.Calendar

@Route(path = "/complete_user/info/activity")
class CompleteUserInfoActivity : EmptyPresenterBaseActivity() {

    /**
     * Sent as sex when no gender is tapped; once one is tapped, it holds the GenderMapper code of
     * that option's label text.
     */
    private var gender:String = "NONE"

    /**
     * Stays null until a date is picked in showBirthdayPicker, and a null is copied into the
     * request unchanged.
     */
    private var birthday:String ?= null

    /**
     * Derived from the picked month and day, shown next to the birthday, and converted with
     * Constellation.toEnglishName only at submit time.
     */
    private var constellation:String?= null

    /**
     * Created in bindViewModel; the commit handler reads it when the button is clicked, not when
     * the listener is set.
     */
    private var viewModel: VMCompleteUserInfo? = null

    /**
     * Holds the most recently picked image; whether it is set decides if commit uploads an avatar
     * before submitting.
     */
    private var avatarFile:File? = null

    /**
     * An empty value means finish dispatches no router event.
     */
    private var routerEventJson:String = ""

    override fun getLayoutId(): Int {
        return R.layout.user_activity_complete_user_info
    }

    override fun needsEventBus(): Boolean {
        return true
    }

    /**
     * Events without a file are ignored; otherwise the file is kept for upload and previewed as a
     * circle in iv_avatar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImagePickResult(e: LocalFileInfo) {
        val file = e.file ?: return
        this.avatarFile = file
        val avatarView = findViewById<ImageView>(R.id.iv_avatar)!!
        ImageLoadUtils.loadCircleFile(file, avatarView)
    }

    override fun isToolBarVisible():Boolean {
        return false
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // Pushes the header below the status bar; the as? casts skip the change if the params are
        // not margin params.
        val headerLayoutParams = findViewById<ConstraintLayout>(R.id.cl_back_toolbar).layoutParams
        val params = headerLayoutParams as? ViewGroup.MarginLayoutParams
        params?.topMargin = ScreenUtil.getStatusBarHeight()

        val scrollLayoutParams = findViewById<ScrollView>(R.id.scroll_view).layoutParams
        val scrollRuleParams = (scrollLayoutParams as? ViewGroup.MarginLayoutParams)
        // The scroll view starts below both the status bar and the d_44 header height.
        scrollRuleParams?.topMargin = ScreenUtil.getStatusBarHeight()+ScreenUtils.getDimen(R.dimen.d_44)

        // A missing extra becomes an empty string, so finish skips dispatch.
        routerEventJson = intent.getStringExtra("router_event") ?: ""

        initListener()
        bindViewModel()
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(VMCompleteUserInfo::class.java)

        // Chains the two-step commit: an avatar URL produced by the upload triggers the profile
        // submission.
        viewModel?.avatarUrl?.observe(this) { submitProfile(it) }

        // The overlay is hidden for every code. Code 0 finishes, which also dispatches any router
        // event. Codes 1 to 5 only toast and leave the screen open. Any other code just hides the
        // overlay.
        viewModel?.userCode?.observe(this){
            findViewById<RelativeLayout>(R.id.rl_progress_loading_bar)!!.visibility = View.GONE
            when (it) {
                0 -> {
                    finish()
                    // The binding-success toast is shown only when an invite code was entered.
                    // After finish the views can still be read, because finish does not destroy
                    // the activity right away.
                    if (findViewById<EditText>(R.id.et_code)!!.text.toString().isNotEmpty()) {
                        ToastUtils2.show(resources.getString(R.string.invite_sys_2_successful_binding))
                    }
                }
                1 -> {
                    //已是团队长
                    ToastUtils2.show(resources.getString(R.string.invite_sys_2_already_the_head))
                }
                2 -> {
                    ToastUtils2.show(resources.getString(R.string.invite_sys_2_already_established_binding))
                }
                3 -> {
                    ToastUtils2.show(resources.getString(R.string.invite_sys_2_account_abnormal))
                }
                4 -> {
                    ToastUtils2.show(resources.getString(R.string.invite_sys_2_account_abnormal))
                }
                5 -> {
                    ToastUtils2.show(resources.getString(R.string.invite_sys_2_wrong_invitation_code))
                }
            }
        }
    }

    private fun initListener() {
        // Skipping submits nothing, but the overridden finish still dispatches the router event.
        findViewById<TextView>(R.id.tv_skip).clickWithTrigger {
            finish()
        }

        // The birthday field is tapped rather than typed into, so the keyboard is hidden before
        // the date dialog opens.
        findViewById<TextView>(R.id.et_birthday).clickWithTrigger {
            hideKeyboard(this)
            showBirthdayPicker()
        }

        findViewById<BackgroundView>(R.id.bv_avatar).clickWithTrigger {
            ImagePickHelper.getInstance().openWithFlag(this, true, false, true)
        }

        // The overlay is shown before either path starts. Copying the fields into locals lets both
        // be null-checked together. An empty URL passed to submitProfile leaves the avatar unset.
        findViewById<BackgroundView>(R.id.bg_commit).clickWithTrigger {
            findViewById<RelativeLayout>(R.id.rl_progress_loading_bar)!!.visibility = View.VISIBLE
            val file = avatarFile
            val vm = viewModel
            if (file != null && vm != null) {
                vm.modifyAvatar(file)
            } else {
                submitProfile("")
            }

        }

        findViewById<LinearLayout>(R.id.ll_gender_male).clickWithTrigger {
            selectGender(0)
        }

        findViewById<LinearLayout>(R.id.ll_gender_female).clickWithTrigger {
            selectGender(1)
        }

        findViewById<LinearLayout>(R.id.ll_gender_secret).clickWithTrigger {
            selectGender(2)
        }
    }

    /**
     * Index 0 is male, 1 is female and 2 is secret. The chosen option gets the selected
     * background, colour and bold text, and the other two are reset. Any other index changes
     * nothing. The stored code comes from the label's displayed text, so changing that text
     * changes what GenderMapper.toCode receives.
     */
    private fun selectGender(gender: Int) {
        when (gender) {
            0 -> {
                findViewById<LinearLayout>(R.id.ll_gender_male).setBackgroundResource(R.drawable.select_gener_rectangle_radius_22_gray)
                findViewById<LinearLayout>(R.id.ll_gender_female).setBackgroundResource(R.drawable.rectangle_radius_22_gray)
                findViewById<LinearLayout>(R.id.ll_gender_secret).setBackgroundResource(R.drawable.rectangle_radius_22_gray)

                findViewById<TextView>(R.id.tv_gender_male).setTextColor(resources.getColor(R.color.cBC27EC))
                findViewById<TextView>(R.id.tv_gender_female).setTextColor(resources.getColor(R.color.c8E8E8E))
                findViewById<TextView>(R.id.tv_gender_secret).setTextColor(resources.getColor(R.color.c8E8E8E))

                findViewById<TextView>(R.id.tv_gender_male).typeface = Typeface.DEFAULT_BOLD
                findViewById<TextView>(R.id.tv_gender_female).typeface = Typeface.DEFAULT
                findViewById<TextView>(R.id.tv_gender_secret).typeface = Typeface.DEFAULT

                this.gender = GenderMapper.toCode(findViewById<TextView>(R.id.tv_gender_male).text.toString())
            }
            1 -> {
                findViewById<LinearLayout>(R.id.ll_gender_female).setBackgroundResource(R.drawable.select_gener_rectangle_radius_22_gray)
                findViewById<LinearLayout>(R.id.ll_gender_male).setBackgroundResource(R.drawable.rectangle_radius_22_gray)
                findViewById<LinearLayout>(R.id.ll_gender_secret).setBackgroundResource(R.drawable.rectangle_radius_22_gray)

                findViewById<TextView>(R.id.tv_gender_female).setTextColor(resources.getColor(R.color.cBC27EC))
                findViewById<TextView>(R.id.tv_gender_male).setTextColor(resources.getColor(R.color.c8E8E8E))
                findViewById<TextView>(R.id.tv_gender_secret).setTextColor(resources.getColor(R.color.c8E8E8E))

                findViewById<TextView>(R.id.tv_gender_female).typeface = Typeface.DEFAULT_BOLD
                findViewById<TextView>(R.id.tv_gender_male).typeface = Typeface.DEFAULT
                findViewById<TextView>(R.id.tv_gender_secret).typeface = Typeface.DEFAULT

                this.gender = GenderMapper.toCode(findViewById<TextView>(R.id.tv_gender_female).text.toString())
            }
            2 -> {
                findViewById<LinearLayout>(R.id.ll_gender_secret).setBackgroundResource(R.drawable.select_gener_rectangle_radius_22_gray)
                findViewById<LinearLayout>(R.id.ll_gender_female).setBackgroundResource(R.drawable.rectangle_radius_22_gray)
                findViewById<LinearLayout>(R.id.ll_gender_male).setBackgroundResource(R.drawable.rectangle_radius_22_gray)

                findViewById<TextView>(R.id.tv_gender_secret).setTextColor(resources.getColor(R.color.cBC27EC))
                findViewById<TextView>(R.id.tv_gender_male).setTextColor(resources.getColor(R.color.c8E8E8E))
                findViewById<TextView>(R.id.tv_gender_female).setTextColor(resources.getColor(R.color.c8E8E8E))

                findViewById<TextView>(R.id.tv_gender_secret).typeface = Typeface.DEFAULT_BOLD
                findViewById<TextView>(R.id.tv_gender_male).typeface = Typeface.DEFAULT
                findViewById<TextView>(R.id.tv_gender_female).typeface = Typeface.DEFAULT

                this.gender = GenderMapper.toCode(findViewById<TextView>(R.id.tv_gender_secret).text.toString())
            }
        }
    }

    private fun submitProfile(avatarUrl: String) {
        // A null profile is allowed; the request then goes out without a user id.
        val profile = com.sysavik.lib_showme.service.profile.UserProfileCache.getInstance().profileOrNull
        val userConfigReq = ProfileInfoModifyReq()
        // The avatar is set only for a non-empty URL, so the direct path with an empty string
        // leaves the field untouched.
        if (avatarUrl.isNotEmpty()) {
            userConfigReq.avatar = avatarUrl
        }
        // The nickname is read from et_motto, and the invite code may be an empty string.
        userConfigReq.nickname = findViewById<EditText>(R.id.et_motto)!!.text.toString()
        userConfigReq.sex = gender
        userConfigReq.birthday = birthday
        userConfigReq.inviteCode = findViewById<EditText>(R.id.et_code)!!.text.toString()
        profile?.let { userConfigReq.setUserId(it.userId) }
        // This is null when no date was picked; it is handed to toEnglishName as is.
        userConfigReq.constellation = Constellation.toEnglishName(constellation)

        viewModel?.modifyResume(userConfigReq)
    }

    private fun showBirthdayPicker() {
        // The dialog opens on today's device date. The lambda's year, month and dayOfMonth shadow
        // these outer values.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(this, { _, year, month, dayOfMonth ->
            val actualMonth = month + 1
            constellation= Constellation.getSignFor(actualMonth,dayOfMonth)
            birthday = DateUtils3.buildDateString(year, actualMonth, dayOfMonth)
            // The stored birthday string is parsed back and reformatted for display, then shown
            // with the constellation.
            val displayText = DateUtils3.formatDate(DateUtils3.parseDateTime(birthday))
            findViewById<TextView>(R.id.et_birthday).text = "$displayText $constellation"
        }, year, month, day)

        // Future dates are blocked using the server's clock rather than the device's clock.
        datePickerDialog.datePicker.maxDate = ServerTimeService.getInstance().getServerTime()
        datePickerDialog.show()
    }

    /**
     * The override runs on every finish path (skip, success code 0, or any other call) and
     * dispatches after super.finish. The JSON is parsed again on each call.
     */
    override fun finish() {
        super.finish()
        if(routerEventJson.isNotEmpty()){
            val routerEvent = JsonUtil.fromJson(routerEventJson, RouterEvent::class.java)
            RouterEventHandler.getInstance().handleRouterEvent(routerEvent)
        }
    }

    companion object {
        @JvmStatic
        fun openWithRouterEvent(mRouterEvent: String) {
            RouterHolder.getInstance().build("/complete_user/info/activity")
                    .withString("router_event", mRouterEvent)
                    .navigation()
        }
    }
}
