/*
 * A centered dialog that shows a user's profile card. Tapping the close icon or the outer
 * container dismisses it, while taps on the inner info panel are swallowed. bindUserInfo only ever
 * sets rows to VISIBLE and never hides them. A second call with empty values therefore leaves
 * earlier rows showing.
 */
package com.sysavik.user.person.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.dialog.CommonDialog
import com.sysavik.lib_showme.view.widget.area.AreaCodeHelper
import com.sysavik.user.R
import app.profile.Constellation

class PersonCenterMyInfoDialog(context: Context) : CommonDialog(context) {
    override fun getAnimationStyle(): Int = R.style.CenterDialog_AnimationStyle

    override fun getGravity(): Int = Gravity.CENTER

    override fun getHeight2(): Int = -1
    override fun getLayoutId(): Int {
        return R.layout.user_dialog_my_info
    }

    override fun initViews(context: Context) {
        findViewById<ImageView>(R.id.iv_delete)!!.clickWithTrigger {
            dismiss()
        }
        // The full-screen container acts as a tap-outside area, which is why the inner panel below
        // needs its own empty click handler.
        findViewById<ConstraintLayout>(R.id.cl_container)!!.clickWithTrigger {
            dismiss()
        }
        // consumes clicks on the content so they don't reach the dismissing container
        findViewById<LinearLayout>(R.id.cl_info_container)!!.clickWithTrigger {

        }
    }

    /**
     *  个人信息绑定  如果country 为空则不展示这一项
     *  constellation 星座信息 为空则不展示这一项
     *  career 职业信息 为空则不展示这一项
     * signature 签名信息 为空则不展示这一项
     */
    fun bindUserInfo(
        country: String?,
        constellation: String?,
        career: String?,
        signature: String?,
    ) {

        // The value is treated as an area code and shown by name. If AreaCodeHelper finds no name
        // for the code, the address row is left untouched, so an unknown code shows nothing rather
        // than the raw code.
        if (!country.isNullOrEmpty()) {
            val country = AreaCodeHelper.getInstance().findCountryNameByCode(country)
            if (!country.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_addr)!!.text = country
                findViewById<LinearLayout>(R.id.ll_addr)!!.visibility = View.VISIBLE
            }

        }
        if (!constellation.isNullOrEmpty()) {
            // The constellation key is shown by its localized name. The row is skipped when the
            // lookup returns an empty name.
            val constellationInfo = Constellation.toLocalizedName(constellation)
            if (!constellationInfo.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_constellation)!!.text = constellationInfo
                findViewById<LinearLayout>(R.id.ll_constellation)!!.visibility = View.VISIBLE
            }
        }
        // Career text is shown exactly as given, with no lookup.
        if (!career.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_career)!!.text = career
            findViewById<LinearLayout>(R.id.ll_career)!!.visibility = View.VISIBLE
        }
        // takeIf already turns an empty signature into null, so the check below only has to handle
        // null.
        val signatureInfo = signature?.takeIf { it.isNotEmpty() }
        if (!signatureInfo.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_signature)!!.text = signatureInfo
            findViewById<LinearLayout>(R.id.ll_signature)!!.visibility = View.VISIBLE
        }


    }
}
