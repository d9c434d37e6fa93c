/*
 * Award-result dialog: the constructor inflates a titleless layout and binds its views, callers
 * fill them through the show methods, and then call showFullScreen. onCreate adds the fullscreen
 * window flag, and showFullScreen applies immersive system UI flags to the decor view. The close
 * button dismisses the dialog, and back presses work only while cancelable is true.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.showme.av.R

class CampaignOpenAwardDialog(context: Context) : Dialog(context) {

    private var titleView: TextView? = null
    private var photoView: ImageView? = null
    private var nameView: TextView? = null
    private var numView: TextView? = null
    private var valueView: TextView? = null
    private var closeButton: TextView? = null
    private var xCharView:TextView? = null
    /**
     * Read by onBackPressed; it starts true and nothing shown here changes it.
     */
    private var cancelable = true

    init {
        // Must run before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.av_liveroom_dialog_campaign_open_award_result)
        bindViews()
    }

    private fun setFullScreen() {
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

    }

    private fun hideSystemUi(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            )
        }
    }

    fun bindViews() {
        titleView = findViewById(R.id.tv_open_award_title)
        photoView = findViewById(R.id.iv_open_award_photo)
        nameView = findViewById(R.id.tv_open_award_name)
        numView = findViewById(R.id.tv_open_award_num)
        valueView = findViewById(R.id.tv_open_award_value_num)
        closeButton = findViewById(R.id.tv_close)
        xCharView = findViewById(R.id.tv_x_char)
        // Tapping close only dismisses the dialog; no result is reported back.
        closeButton?.setOnClickListener {
            this@CampaignOpenAwardDialog.dismiss()
        }

    }

    fun showPhoto(imgUrl: String) {
        ImageLoadUtils.loadCircle(imgUrl, photoView)
    }

    fun showName(name: String) {
        nameView?.text = name
    }

    fun showAwardNum(num: Int, prizeType: String) {
        // The count and value are shown only for virtual goods, and any other prize type leaves
        // these views as the layout defines them. For example, num 1 shows just the value view,
        // while num 3 also shows the x mark and the text 3.
        if (TextUtils.equals(prizeType, "virtual_goods")) {
            if (num>1){
                xCharView?.visibility = View.VISIBLE
                numView?.visibility = View.VISIBLE
               numView?.text = num.toString()
            }

            valueView?.visibility = View.VISIBLE


        }
    }

    fun showValue(value: SpannableStringBuilder) {
        valueView?.text = value
    }

    fun showFullScreen() {
        // The window cannot take focus while it is shown, so it stays unfocused until the
        // immersive flags are on its decor view. Focus is allowed again once those flags are set.
        if (window != null) {
            window!!.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
        }
        show()
        hideSystemUi(window!!.decorView) //隐藏系统UI
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }


    override fun onBackPressed() {
        if (cancelable) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen()
    }
}
