/*
 * Screen for received greetings: it hosts a HelloFragment with isLive false in list_container,
 * plus a checkbox for rejecting automatic greetings. The toolbar's right icon opens a confirm
 * dialog. The dialog's dismissal comes back through onDialogDismissed, which gets events only
 * while BusRegistry registration lasts, from onCreate to onDestroy. When clickBnt is 2, all
 * sessions of type 1 are marked read. SayHiActivityViewModel holds the checkbox state:
 * reqGetConfigRejectAutoSayHiMsg loads it into rejectAutoSayHiData, which the checkbox observes,
 * and each click writes the new state back through setConfigRejectAutoSayHiMsg.
 */
package com.sysavik.communicate.msgchat.hello

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.CheckedTextView
import androidx.lifecycle.ViewModelProvider
import com.sysavik.communicate.R
import com.sysavik.communicate.msgchat.ChatSessionBus
import com.sysavik.communicate.msgchat.hello.viewmodel.SayHiActivityViewModel
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.dialog.LantaRenMessageBox

class SayHiActivity : EmptyPresenterBaseActivity(),BaseDialogFragment.DismissListener {

    override fun getLayoutId(): Int {
        return R.layout.communicate_activity_say_hi
    }
    override val titleResId: Int?
        get() = R.string.lantaren_received_sayhi
    companion object;
    override fun needsEventBus(): Boolean {
        return false
    }
    private lateinit var viewModel: SayHiActivityViewModel
    override fun isTransparentStatusBar(): Boolean {
        return false;
    }
    override fun useCustomLayout(): Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering lets the @Subscribe onDialogDismissed receive dismiss events. onDestroy
        // unregisters before super runs.
        BusRegistry.register(this)
    }
    override fun onDestroy() {
        BusRegistry.unregister(this)
        super.onDestroy()
    }

    /**
     * The View parameter is unused; it is there so the method fits setOnRightClickListener as a
     * method reference.
     */
    private fun showClearAllDialog(v: View) {
        val msgParam: LantaRenMessageBox.MessageParams =
            LantaRenMessageBox.MessageParams()
        // The tag must match the branch in onDialogDismissed, or the choice is ignored.
        msgParam.tag = "SayHiActivity_ok_dialog"
        msgParam.title = AppContext.applicationContext.resources.getString(R.string.lantaren_ignore_all_sayhi_msg)
        msgParam.subTitle = AppContext.applicationContext.resources.getString(R.string.lantaren_ignore_all_sayhi_msg_tip)
        msgParam.leftBntText = AppContext.applicationContext.resources.getString(R.string.cancel)
        msgParam.rightBntText = AppContext.applicationContext.resources.getString(R.string.confirm)
        msgParam.showDialog(this)
    }
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun <T : BaseDialogFragment.Builder> onDialogDismissed(
        fragment: BaseDialogFragment<T>,
        tag: String
    ) {
        // Other tags, and builders that are not MessageParams, fall through and do nothing.
        when (tag) {
            "SayHiActivity_ok_dialog" -> {
                (fragment.builder as? LantaRenMessageBox.MessageParams)?.let { builder ->
                    if (builder.clickBnt == 2) {
                        // 清除所有招呼
                        ChatSessionBus.markAllReadedByType(1)
                    }
                }
            }
        }
    }
    override fun initWithBundle(
        savedInstanceState: Bundle?,
    ) {
        viewModel = ViewModelProvider(this).get(SayHiActivityViewModel::class.java)
        toolBarView?.apply {
            val typedValue = TypedValue()
            // Resolves the theme attribute to the drawable resource id used for the right toolbar
            // icon.
            this@SayHiActivity.theme.resolveAttribute(R.attr.sayhi_page_right_icon, typedValue, true)
            setRightImage(typedValue.resourceId)
        }
        toolBarView?.setBkColor(0xFF202029.toInt())
        toolBarView?.setOnRightClickListener (this::showClearAllDialog)
        // If the activity is recreated and the fragment manager restores the fragment under this
        // tag, the check stops a second copy from being added.
        if (supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_SayHiActivity_SAYHI_LIST") == null) {
            val helloFragment = HelloFragment.newInstance(false);
            supportFragmentManager.beginTransaction()
                .add(com.sysavik.showme.av.R.id.list_container, helloFragment,"FRAGMENT_TAG_SayHiActivity_SAYHI_LIST").commitAllowingStateLoss()
        }

        // 设置忽略打招呼事件
        findViewById<CheckedTextView>(R.id.btnUnReceive).setThrottledClickListener {
            // The box is toggled before it is read, so the view model gets the new state, not the
            // old one.
            findViewById<CheckedTextView>(R.id.btnUnReceive).toggle()
            viewModel.setConfigRejectAutoSayHiMsg(findViewById<CheckedTextView>(R.id.btnUnReceive).isChecked)
        }
        // 是否忽略打招呼
        viewModel.rejectAutoSayHiData.observe(this) {
            // A null value counts as unchecked.
            findViewById<CheckedTextView>(R.id.btnUnReceive).isChecked = it == true
        }
        // Called after the observer is attached, so the loaded value reaches the checkbox.
        viewModel.reqGetConfigRejectAutoSayHiMsg()
    }
}
