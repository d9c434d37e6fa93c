/*
 * Shows a title-less, full-screen result dialog with a title, a date, a rank and an avatar, drawn
 * from an XML layout on a transparent window background. The constructor inflates the layout and
 * caches its views. Callers fill them through the setters and loadAvatar, each of which ignores
 * empty input and leaves the layout's own content in place. showImmersive then shows the window
 * without focus, applies immersive system-UI flags to the decor view and makes the window
 * focusable again. onCreate, run during the first show, adds the fullscreen window flag.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.showme.av.R

@StabilityInferred(parameters = 0)
class TanabataResultDialog(context: Context) : Dialog(context) {

    private var titleView: TextView? = null
    private var dateView: TextView? = null
    private var contentView: TextView? = null
    private var rankView: TextView? = null
    private var headView: ImageView? = null
    private var closeButton: ImageView? = null
    /**
     * Gates onBackPressed: back presses reach the default Dialog handling only while this is true.
     */
    private var backPressEnabled: Boolean = true

    /**
     * The no-title request must come before setContentView, because Android rejects feature
     * requests after content is added. The views are bound only once the content exists.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.av_liveroom_dialog_campaign_tanabata_result)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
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
        titleView = findViewById(R.id.tv_title)
        dateView = findViewById(R.id.tv_date)
        contentView = findViewById(R.id.tv_content)
        rankView = findViewById(R.id.tv_rank)
        headView = findViewById(R.id.iv_head)
        closeButton = findViewById(R.id.iv_close)
        closeButton?.setOnClickListener(::onCloseClicked)
    }

    /**
     * An empty date leaves the layout's existing text untouched.
     */
    fun setDate(date: Spanned) {
        if (date.isNotEmpty()) {
            dateView?.text = date
        }
    }

    /**
     * A non-empty URL is loaded into the head view, with the avatar drawable as placeholder and
     * the style string passed through unchanged.
     */
    fun loadAvatar(avatarUrl: String) {
        if (avatarUrl.isNotEmpty()) {
            ImageLoadUtils.loadWithPlaceholder(
                avatarUrl,
                headView,
                R.drawable.ic_avatar,
                "style/2x"
            )
        }
    }

    fun setTitleText(title: Spanned) {
        if (title.isNotEmpty()) {
            titleView?.text = title
        }
    }

    /**
     * Adds a "NO." prefix, so "5" displays as "NO.5". An empty string leaves the view unchanged.
     */
    fun setRank(rankText: String) {
        if (rankText.isNotEmpty()) {
            rankView?.text = "NO.$rankText"
        }
    }

    fun showImmersive() {
        // Showing while not focusable keeps the dialog from taking focus before the immersive
        // flags are set; focus is allowed again right after.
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
        // Called during the first show(), adding the fullscreen flag as the window is created.
        setFullscreen()
    }
}
