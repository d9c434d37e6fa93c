/*
 * Adds room-type selection to the streamer preview screen and turns each choice into a
 * PayRoomSettingBean that is published through BusRegistry as a ProfileManager config change.
 * Selecting a type opens a password dialog, a price dialog, or the password dialog followed by the
 * price dialog. The dialogs fill in one shared bean and relabel the start button. Cancelling a
 * dialog reverts the selector to public. When an entity closes, a bottom tip dialog may be shown,
 * at most once per plugin.
 */
package com.sysavik.module_av.payroom.plugin.streamer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.ViewStub
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.module_av.mlvb.streamer.BaseLiveRoomStreamerActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity
import com.sysavik.module_av.payroom.PayRoomService
import com.sysavik.module_av.payroom.dialog.ActivityDialogListener
import com.sysavik.module_av.payroom.dialog.PayBottomTipDialogFragment
import com.sysavik.module_av.payroom.dialog.PaySetDialogFragment
import com.sysavik.module_av.payroom.dialog.SetPasswordDialogFragment
import com.sysavik.module_av.payroom.widge.PayRoomTypeSelectView
import com.sysavik.showme.av.R
import liveshow.LiveShowUtils
import events.DnsResolver
import events.ProfileManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.telrira.lib.getLifecycleScope
import room.model.PayRoomSettingBean
import ui.toast.ToastUtils2

class StreamerPayRoomPlugin(activity: LiveRoomStreamerActivity):BaseLiveRoomStreamerActivityPlugin(activity), DnsResolver {

    /**
     * Registered in onPluginCreate and unregistered in onPluginDestroy, so its lifetime matches
     * the plugin's.
     */
    private val dialogHelper = ActivityDialogListener(activity)

    /**
     * Set before the room type is checked, so the first onEntityClosed call uses up the tip even
     * for a public room.
     */
    private var tipShown: Boolean = false

    private fun updateStartButton(price: Int) {
        // If the start button is missing, nothing is relabelled.
        val startBt = activity3.findViewById<TextView>(R.id.tv_start_live_preview) ?: return
        // Price 0 means plain start text; public selection and both cancel paths pass 0 to clear
        // any price label.
        if (price == 0) {
            startBt.text = StringUtils.getString(R.string.av_room_start)
        }else {
            startBt.run {
                val bitmap = BitmapFactory.decodeResource(activity3.resources, R.drawable.icon_elecoin)
                val size = bitmap.height
                // The icon is scaled to the text height, e.g. a 42px text size with an 84px-tall
                // icon gives a scale of 0.5 and a 42x42 image.
                val scale = startBt.textSize / size.toFloat()
                val matrix = Matrix().apply {
                    postScale(scale, scale)
                }
                // A square region with the icon's height as its side is cut from the top-left
                // corner and scaled in one step.
                val cropBitmap = Bitmap.createBitmap(bitmap, 0, 0, size, size, matrix, true)

                val spanBuilder = SpanUtils.with(startBt)
                // Label layout: start text, a 4dp gap, the icon, another 4dp gap, then the price
                // number.
                spanBuilder.append(StringUtils.getString(R.string.av_room_start)).appendSpace(SizeUtils.dp2px(4f))
                    .appendImage(cropBitmap, 2)
                    .appendSpace(SizeUtils.dp2px(4f))
                    .append(price.toString())
                    .create()
            }
        }
    }

    private fun showPaySetDialog(typeSelectView: PayRoomTypeSelectView, bean: PayRoomSettingBean) {

        val tempBean = bean

        // A missing config gives empty lists, not null.
        val priceList = PayRoomService.instance.curPayRoomCfg?.price?.mapNotNull { it.price } ?: emptyList()
        val freeTimeList = PayRoomService.instance.curPayRoomCfg?.time ?: emptyList()
        val giftList =  PayRoomService.instance.curPayRoomCfg?.price?.mapNotNull { it.giftId } ?: emptyList()
        val args = PaySetDialogFragment.PaySetArgs().apply {
            this.priceList = priceList
            this.freeTimeList = freeTimeList
            this.giftList = giftList
            // Writes into the caller's bean instance, which on the type 4 path already holds the
            // password. The config is therefore published only after a price is submitted.
            submitInvoker = { dialog, price, freeTime, giftId ->
                dialog.dismiss()
                tempBean.roomPrice = price
                tempBean.freeTime = freeTime
                tempBean.giftId = giftId
                updateStartButton(price)

                BusRegistry.create(ProfileManager::class.java).onPayRoomConfigChanged(tempBean)
                if (tempBean.roomType == 4) {
                    ToastUtils2.showResource(R.string.payroom_streamer_set_passwordpayroom_tip)
                } else if (tempBean.roomType == 2) {
                    ToastUtils2.showResource(R.string.payroom_streamer_set_payroom_tip)
                }

            }

            // Cancelling publishes nothing, so a password entered earlier for type 4 is dropped
            // with the selection.
            cancleInvoker = {
                typeSelectView.resetToPublic()
                updateStartButton(0)
            }
        }

        args.showDialog(activity3)
    }

    private fun showPasswordSetDialog(typeSelectView: PayRoomTypeSelectView, bean: PayRoomSettingBean) {
        val tempBean = bean
        val passwordArgs = SetPasswordDialogFragment.DialogConfig().apply {
            // The keyboard is hidden 500 ms after dismissal on the main thread, tied to the
            // activity's lifecycle scope.
            setPasswordInvoker = { dialog, password ->

                dialog.dismiss()
                activity3.lifecycle.getLifecycleScope().launch(Dispatchers.Main) {
                    delay(500)
                    KeyboardUtils.hideSoftInput(activity3)
                }
                tempBean.roomPassword = password
                tempBean.roomType = typeSelectView.getSelectedType()
                if (tempBean.roomType == 4) {
                    // Type 4 chains into the price dialog with the same bean and defers publishing
                    // to that dialog's submit.
                    showPaySetDialog(typeSelectView, tempBean)
                } else if (tempBean.roomType == 3) {
                    ToastUtils2.showResource(R.string.payroom_streamer_set_passwordroom_tip)
                    // A password-only room is complete at this point and is published right away.
                    BusRegistry.create(ProfileManager::class.java).onPayRoomConfigChanged(tempBean)
                }
            }

            cancelInvoker = {
                typeSelectView.resetToPublic()
                updateStartButton(0)
            }
        }

        passwordArgs.showDialog(activity3)
    }

    override fun onPluginCreate() {
        // The selector is set up before the dialog helper is registered.
        setupRoomTypeSelect()
        dialogHelper.register()
    }

    override fun onPluginDestroy() {
        super.onPluginDestroy()
        dialogHelper.unregister()
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun setupRoomTypeSelect() {
        // Both false and null count as invalid, and in either case no selector is shown.
        if (PayRoomService.instance.curCfgValid != true) {
            return
        }

        // A ViewStub leaves the hierarchy once inflated, so a later call through the subscription
        // finds no stub and returns early.
        val typeSelectView = activity3.findViewById<ViewStub>(R.id.stub_room_type_select_av)?.inflate()
            ?.findViewById<PayRoomTypeSelectView>(R.id.ptv_room_type_select_av) ?: return
            // room types: 1 public, 2 pay, 3 password, 4 password + pay
            typeSelectView.setSelectedListener {
                // Each selection builds a fresh bean, so settings from an earlier choice are not
                // carried over.
                when (it) {
                    1 -> {
                        updateStartButton(0)
                    }
                    3 -> {
                        updateStartButton(0)
                        val bean = PayRoomSettingBean(roomType = it)
                        showPasswordSetDialog(typeSelectView, bean)

                    }
                    2 -> {
                        val bean = PayRoomSettingBean(roomType = it)
                        showPaySetDialog(typeSelectView, bean)
                    }
                    4 -> {
                        val bean = PayRoomSettingBean(roomType = it)
                        showPasswordSetDialog(typeSelectView, bean)
                    }
                }
            }

        typeSelectView.setExpandListener { expand ->
            if (expand) {
                // Expanding the selector takes focus from the title field and hides the keyboard
                // so the options are not covered.
                activity3.findViewById<EditText>(R.id.av_preview_edit_room_title)?.let { editText ->
                    editText.clearFocus()
                    KeyboardUtils.hideSoftInput(activity3)
                }

            }
        }
    }

    override fun onEntityClosed(entity: LiveShowEntity) {
        if (tipShown) return

        tipShown = true
        // Password plus pay maps to 3, password only to 1, pay only to 2; any other room returns
        // without a dialog.
        val tipType = when {
            LiveShowUtils.isPasswordRoom(entity) && LiveShowUtils.isPayRoom(entity) -> 3
            LiveShowUtils.isPasswordRoom(entity) -> 1
            LiveShowUtils.isPayRoom(entity) -> 2
            else -> return
        }

        PayBottomTipDialogFragment.PayBottomTipArgs().apply {
            this.tipType = tipType
        }.showDialog(activity3)
    }
}
