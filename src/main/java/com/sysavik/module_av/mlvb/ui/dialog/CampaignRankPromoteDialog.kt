/*
 * Shows a title-less, full-screen dialog that announces a rank label (TOP1 to TOP3) together with
 * a union name, drawn from an XML layout with a transparent window background. The constructor
 * inflates the layout and caches its views. Callers then fill them through setUnionName and
 * setRankText and display the dialog with showImmersive. That method shows the window without
 * focus, puts the immersive system-UI flags on the decor view and then makes the window focusable
 * again. onCreate, which runs during the first show, adds the fullscreen window flag.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.sysavik.lib_common.util.LanguageUtil
import com.sysavik.showme.av.R

@StabilityInferred(parameters = 0)
class CampaignRankPromoteDialog(context: Context) : Dialog(context) {

    private var containerLayout: LinearLayout? = null
    private var unionNameView: TextView? = null
    private var rankStatusEnView: TextView? = null
    private var rankStatusView: TextView? = null
    private var closeButton: ImageView? = null
    /**
     * Gates onBackPressed: back presses reach the default Dialog handling only while this is true.
     */
    private var backPressEnabled: Boolean = true

    init {
        // The no-title feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.av_liveroom_dialog_campaign_rank_promote)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Views are looked up only after the content view is set, so findViewById can find them.
        bindViews()
    }

    private fun setFullscreen() {
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    private fun applyImmersiveFlags(root: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            root.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCloseClicked(view: View?) {
        dismiss()
    }

    fun bindViews() {
        containerLayout = findViewById(R.id.ll_container)
        unionNameView = findViewById(R.id.tv_union_name)
        rankStatusEnView = findViewById(R.id.tv_rank_status_en)
        rankStatusView = findViewById(R.id.tv_rank_status)
        closeButton = findViewById(R.id.iv_close)
        closeButton?.setOnClickListener(::onCloseClicked)
    }

    /**
     * Chooses the text view by current language. "en" uses the English view and appends " of", so
     * level 2 shows "TOP2 of". "id" uses the same view without the suffix. Any other language
     * fills the other rank view.
     */
    fun setRankText(rankLevel: Int) {
        when {
            TextUtils.equals(LanguageUtil.currentLanguage(), "en") -> {
                rankStatusEnView?.visibility = View.VISIBLE
                rankStatusEnView?.text = getRankLabel(rankLevel) + " of"
            }
            TextUtils.equals(LanguageUtil.currentLanguage(), "id") -> {
                rankStatusEnView?.visibility = View.VISIBLE
                rankStatusEnView?.text = getRankLabel(rankLevel)
            }
            else -> {
                rankStatusView?.visibility = View.VISIBLE
                rankStatusView?.text = getRankLabel(rankLevel)
            }
        }
    }

    /**
     * Levels 1 to 3 map to their own label; any other value, such as 0 or 4, also gives "TOP1".
     */
    private fun getRankLabel(rankLevel: Int): String = when (rankLevel) {
        1 -> "TOP1"
        2 -> "TOP2"
        3 -> "TOP3"
        else -> "TOP1"
    }

    fun setUnionName(unionName: String) {
        // Long names are limited to two lines and end with an ellipsis.
        unionNameView?.maxLines = 2
        unionNameView?.ellipsize = TextUtils.TruncateAt.END
        unionNameView?.text = unionName
    }

    fun showImmersive() {
        // The dialog is shown while not focusable, so it takes no focus before the immersive flags
        // are set on its decor view. Focus is allowed again right after.
        if (window != null) {
            window!!.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
        }
        show()
        val deco = window!!.decorView
        applyImmersiveFlags(deco)
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    override fun onBackPressed() {
        if (backPressEnabled) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called during the first show(), so the fullscreen flag is added as the window is
        // created.
        setFullscreen()
    }
}
