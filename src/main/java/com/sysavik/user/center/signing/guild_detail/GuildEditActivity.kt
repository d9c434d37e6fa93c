/*
 * Lets a user edit a guild's avatar and summary and submit them after a confirmation dialog. The
 * target_id extra loads the current info through VMGuildEdit. The editInfo observer fills the
 * views and stores guildInfo, which submitEdit later changes and passes to the view model along
 * with any picked avatar file. avatarFile is set only by the EventBus image pick result, so the
 * commit button depends on that file, the loaded avatar and the summary text. A message from the
 * view model is shown as a toast and then closes the screen.
 */
package com.sysavik.user.center.signing.guild_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import com.sysavik.lib_common.bean.GuildEditInfo
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.setVisible
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_common.view.widget.SimpleTextWatcher
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.widget.dialog.CommonAlertDialog
import com.sysavik.user.R
import com.sysavik.user.center.signing.guild_detail.vm.VMGuildEdit
import event.LocalFileInfo
import imagepick.ImagePickHelper
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.toast.ToastUtils2

@StabilityInferred(parameters = 0)
class GuildEditActivity : EmptyPresenterBaseActivity() {

    private lateinit var vmGuildEdit: VMGuildEdit
    private var targetId: String? = null
    /**
     * Stays null until editInfo arrives, and submitEdit returns early while it is null.
     */
    private var guildInfo: GuildEditInfo? = null
    /**
     * Non-null only after an image is picked. If it is absent and the summary is unchanged,
     * submitEdit shows the no-changes dialog.
     */
    private var avatarFile: File? = null

    override fun needsEventBus(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_guild_edit

    override fun initWithBundle(savedInstanceState: Bundle?) {
        initToolBar()
        initListener()
        bindViewModel()
    }

    private fun initToolBar() {
        toolBarView.apply {
            setTitleText(getString(R.string.guild_edit_title))
            setRightIcoVisible(true)
            tvRight.apply {
                setVisible()
                text = getString(R.string.commit)
                textSize = 12f
                // Commit starts disabled until loaded info or user input enables it.
                setRightButtonEnabled(false)
            }
            setOnRightClickListener {
                submitEdit()
            }
        }
    }

    private fun bindViewModel() {
        vmGuildEdit = ViewModelProvider(this)[VMGuildEdit::class.java]
        // A missing target_id closes the screen at once, since there is nothing to load.
        intent.getStringExtra("target_id").run {
            targetId = this
            if (this != null) {
                vmGuildEdit.getEditInfo(this)
            } else {
                finish()
            }
        }
        vmGuildEdit.saving.observe(this) {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        vmGuildEdit.editInfo.observe(this) {
            guildInfo = it
            ImageLoadUtils.loadAvatarCropped(
                it.avatar,
                findViewById(R.id.iv_avatar)
            )
            findViewById<AppCompatEditText>(R.id.et_menu_value).setText(it.summary)
            val tempAvatar = guildInfo?.avatar
            // Enabled when the loaded guild already has an avatar or a summary.
            setRightButtonEnabled(!tempAvatar.isNullOrEmpty() || !TextUtils.isEmpty(it.summary))
        }
        vmGuildEdit.message.observe(this) {
            ToastUtils2.show(it)
            // The finish is posted 50 ms later, after the toast has been queued.
            toolBarView.postDelayed({ finish() }, 50L)
        }
    }

    private fun submitEdit() {
        if (guildInfo == null) {
            return
        }
        traceClick("公会资料编辑页-提交")
        val summaryEditText = findViewById<AppCompatEditText>(R.id.et_menu_value)
        val summary = summaryEditText.text.toString()
        // Example: no new avatar and summary text equal to the loaded one means nothing changed,
        // so an info dialog appears instead of a submit.
        if (avatarFile == null && TextUtils.equals(summary, guildInfo?.summary)) {
            CommonAlertDialog(
                CommonAlertDialog.CommonAlertData(
                    descRes = getString(R.string.guild_edit_error),
                    positiveRes = R.string.guild_got_it,
                    showNegativeBtn = false
                )
            ).showInActivity(this, true)
            return
        }
        CommonAlertDialog(
            CommonAlertDialog.CommonAlertData(
                titleRes = R.string.guild_edit_confirm,
                descRes = getString(R.string.guild_edit_tips),
                positiveBlock = {
                    guildInfo?.summary = summary
                    vmGuildEdit.submit(avatarFile, guildInfo!!)
                    traceClick("公会资料编辑页-提交-确认")
                }
            )
        ).showInActivity(this, true)
    }

    private fun traceClick(which: String) {
        TraceManager.getInstance().trace(
            TraceEvent.AnchorAssociationButtonClick, mapOf(
                TraceEventField.accessorId to UserProfileCache.getInstance().userId2,
                TraceEventField.anchorAssociationId to intent.getStringExtra("target_name"),
                TraceEventField.clickLocation to which,
            )
        )
    }

    private fun setRightButtonEnabled(enable: Boolean) {
        val textView = toolBarView.tvRight
        textView.isEnabled = enable
        textView.setTextColor(
            textView.resources.getColor(
                if (enable) {
                    R.color.cFFE200
                } else {
                    R.color.c686868
                }
            )
        )
    }

    private fun initListener() {
        findViewById<BackgroundView>(R.id.bv_avatar).setThrottledClickListener {
            ImagePickHelper.getInstance().openWithFlag(this, true, false, true)
        }
        findViewById<AppCompatEditText>(R.id.et_menu_value).addTextChangedListener(
            object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    // Checked again on each edit: a picked file, an existing avatar or any
                    // non-empty text enables commit.
                    setRightButtonEnabled(
                        avatarFile != null ||
                                !guildInfo?.avatar.isNullOrEmpty() ||
                                !TextUtils.isEmpty(s?.toString())
                    )
                    // Posted so that lineCount reflects the new text after layout.
                    findViewById<AppCompatEditText>(R.id.et_menu_value).post {
                        updateMenuRadius()
                    }
                }
            })
    }

    private fun updateMenuRadius() {
        val bvMenu = findViewById<BackgroundView>(R.id.bv_menu)
        val lineCount = findViewById<AppCompatEditText>(R.id.et_menu_value).lineCount
        // Text over more than one line gets the d_8 radius, and a single line gets the d_22 one.
        val radius = if (lineCount > 1) {
            AppContext.getContext().resources.getDimension(R.dimen.d_8)
        } else {
            AppContext.getContext().resources.getDimension(R.dimen.d_22)
        }
        bvMenu.setRadius(radius)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImagePickResult(localFileInfo: LocalFileInfo) {
        // Events without a file are ignored.
        val file = localFileInfo.file ?: return
        avatarFile = file
        ImageLoadUtils.loadCircleFile(file, findViewById(R.id.iv_avatar))
        // A new avatar on its own is enough to allow commit.
        setRightButtonEnabled(true)
    }

    companion object {
        /**
         * associationCode is stored as target_name and is used only in trace fields.
         */
        fun start(context: Context, associationId: String, associationCode: String) {
            context.startActivity(Intent(context, GuildEditActivity::class.java).apply {
                putExtra("target_id", associationId)
                putExtra("target_name", associationCode)
            })
        }
    }
}
