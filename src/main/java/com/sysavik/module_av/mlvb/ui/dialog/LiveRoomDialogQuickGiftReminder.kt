/*
 * Shows a confirmation dialog for a quick gift send, with the gift's image and a cost line built
 * from a string resource. The caller passes the gift with setGiftSendInfo and a confirm callback
 * with setMListener or setOnClickListener before showing it. initData2 wires the buttons and the
 * tick box, and onResume fills the views from the stored gift each time the dialog comes back. The
 * tick box writes a per-user long to SpUtil under a key made of "quick_gift" followed by the user
 * id.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.sysavik.lib_common.bean.GiftSendInfoEntity
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.LanguageUtil
import com.sysavik.lib_common.util.SpUtil
import com.sysavik.lib_showme.service.ServerTimeService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.fragment.instance.live.LiveRoomDialogFragment
import com.sysavik.showme.av.R
import app.json.JsonUtil

class LiveRoomDialogQuickGiftReminder : LiveRoomDialogFragment() {


    /**
     * Read only in onResume, so it has to be set before the dialog resumes for the image and cost
     * text to show this gift.
     */
    private var giftSendInfo: GiftSendInfoEntity? = null;
    /**
     * Mirrors the selected state of the cb_hit_status image; it is flipped on each tap and reset
     * to false in onResume.
     */
    private var checked: Boolean = false
    /**
     * Both setMListener and setOnClickListener write this field, so whichever is called last is
     * the one that receives onConfirm.
     */
    private var listener: OnConfirmListener? = null

    private fun bindClickListeners() {
        // The listener runs before dismiss, so the callback fires while the dialog is still
        // showing.
        requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<ImageView>(R.id.cb_hit_status).setOnClickListener {
            // The field is flipped first so that the view's selected state and the stored value
            // below both follow the new state.
            checked = !checked
            requireView().findViewById<ImageView>(R.id.cb_hit_status)?.apply {
                isSelected = checked
            }
            // Per-user flag: the server time when ticked, 0 when cleared
            if (checked) {
                SpUtil.putLong(
                    "quick_gift${UserProfileCache.getInstance().getUserId2()}",
                    ServerTimeService.getInstance().getServerTime()
                )
            } else {
                SpUtil.putLong("quick_gift${UserProfileCache.getInstance().getUserId2()}", 0L)

            }
        }
    }


    override fun getLayoutId() = R.layout.av_dialog_quick_gift_reminder
    fun setGiftSendInfo(mGiftSendInfoEntity: GiftSendInfoEntity) {
        giftSendInfo = mGiftSendInfoEntity
    }

    override fun getAnimationStyle(): Int {
        return R.style.CenterDialog_AnimationStyle
    }

    /**
     * MATCH_PARENT makes the dialog window fill the screen height, and getGravity centres its
     * content.
     */
    override fun getHeight(): Int {

        return ViewGroup.LayoutParams.MATCH_PARENT
    }


    override fun onResume() {
        // Each time the dialog resumes, the tick box is shown unticked again, and the stored
        // quick_gift flag is cleared to match the view state.
        if (checked) {
            checked = false
            SpUtil.putLong("quick_gift${UserProfileCache.getInstance().getUserId2()}", 0L)
            requireView().findViewById<ImageView>(R.id.cb_hit_status)?.apply {
                isSelected = checked
            }
        }
        ImageLoadUtils.load(
            giftSendInfo?.thumbnailUrl,
            requireView().findViewById<ImageView>(R.id.iv_gift)
        )
        // The gift name is a JSON map of translations; the raw name is used if it can't be parsed
        if (giftSendInfo?.coinType == 1) {

            // Reached only when coinType is exactly 1; any other value, including a null gift or
            // null coinType, takes the spend_elecoin_1 branch below.
            requireView().findViewById<TextView>(R.id.tv_gift_name)?.apply {
                // Html.fromHtml lets the formatted resource string carry markup for the amount and
                // the name.
                this.text = Html.fromHtml(
                    this@LiveRoomDialogQuickGiftReminder.resources.getString(
                        R.string.spend_elebean_1,
                        giftSendInfo?.contributions?.toInt().toString(),
                        giftSendInfo?.name?.run {
                            // The run block gives either the localized text or the raw name
                            // string, and null when the gift name itself is null.
                            try {

                                LanguageUtil.getLocalizedText(
                                    JsonUtil.fromJson<HashMap<String, String>>(
                                        this, object :
                                            TypeToken<HashMap<String, String>?>() {

                                        }.type
                                    )

                                )
                            } catch (e: Exception) {
                                this
                            }
                        }
                    )
                )


            }

        } else {
            // Same layout as the branch above; only the string resource used to format the amount
            // and name is different.
            requireView().findViewById<TextView>(R.id.tv_gift_name)?.apply {
                this.text = Html.fromHtml(
                    this@LiveRoomDialogQuickGiftReminder.resources.getString(
                        R.string.spend_elecoin_1,
                        giftSendInfo?.contributions?.toInt().toString(),
                        giftSendInfo?.name?.run {
                            try {

                                LanguageUtil.getLocalizedText(
                                    JsonUtil.fromJson<HashMap<String, String>>(
                                        this, object :
                                            TypeToken<HashMap<String, String>?>() {

                                        }.type
                                    )

                                )
                            } catch (e: Exception) {
                                this
                            }
                        }
                    )
                )


            }

        }


        // super.onResume runs only after the views have been filled from giftSendInfo.
        super.onResume()
    }

    override fun getGravity() = Gravity.CENTER

    /**
     * The click listeners are bound here rather than in onResume, so they are set once and are not
     * added again on each resume.
     */
    override fun initData2(savedInstanceState: Bundle?) {
        bindClickListeners()
    }

    fun setMListener(mListener: OnConfirmListener?) {
        this.listener = mListener
    }

    interface OnConfirmListener {
        fun onConfirm()
    }

    fun setOnClickListener(listener: OnConfirmListener) {
        this.listener = listener
    }

}
