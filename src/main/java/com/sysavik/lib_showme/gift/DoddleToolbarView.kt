/*
 * Builds the doodle toolbar from its layout and wires the undo, clear and close icons to the
 * presenter, with undo and clear starting disabled. The value given to setCastCount picks the tip
 * text and is kept, so later elebean and elecoin updates show their rows only once the count
 * reaches ten. Each setter looks its views up in rootView on every call and does nothing when a
 * view is absent.
 */
package com.sysavik.lib_showme.gift

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.BaseMvpView
import com.sysavik.lib_common.util.getColor
import com.sysavik.lib_common.util.getStringById
import com.sysavik.lib_showme.R

class DoddleToolbarView(context: Context, private val darkMode: Boolean) : BaseMvpView<DoddleToolbarPresenter>(context) {
    /**
     * Last value from setCastCount. It stays 0 until that call, and while it is below 10 both
     * balance rows stay hidden.
     */
    private var castCount = 0L

    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_view_doddle_toolbar
    }

    override fun onViewCreated() {
        rootView?.findViewById<ImageView>(R.id.tv_undo)?.setOnClickListener {
            presenter?.undo()
        }
        rootView?.findViewById<ImageView>(R.id.tv_clear)?.setOnClickListener {
            presenter?.clear()
        }
        rootView?.findViewById<ImageView>(R.id.tv_close)?.setOnClickListener {
            presenter?.close()
        }
        // Starts undo and clear greyed and unclickable, so the owner must call
        // setUndoClearEnabled(true) to make them usable.
        setUndoClearEnabled(false)
    }

    override fun onRefresh() {

    }

    override fun createPresenter(): DoddleToolbarPresenter {
        return DoddleToolbarPresenter(this)
    }

    /**
     * Disabling turns off clickability and tints both icons with c45000000. Enabling applies a
     * transparent filter, which leaves the icons looking untinted.
     */
    fun setUndoClearEnabled(enable: Boolean) {
        rootView?.findViewById<ImageView>(R.id.tv_undo)?.let {
            it.isClickable = enable
        }
        rootView?.findViewById<ImageView>(R.id.tv_clear)?.let {
            it.isClickable = enable
        }
        rootView?.findViewById<ImageView>(R.id.tv_undo)?.setColorFilter(if (enable) Color.TRANSPARENT else R.color.c45000000.getColor())
        rootView?.findViewById<ImageView>(R.id.tv_clear)?.setColorFilter(if (enable) Color.TRANSPARENT else R.color.c45000000.getColor())
    }


    fun setElebeanCount(count: String) {
        rootView?.findViewById<LinearLayout>(R.id.layout_elebean)?.let {
            // For example, castCount 12 with "35" shows the row, while castCount 9, an empty
            // string or "0" hides it. The count text below is written even when the row is hidden.
            it.visibility = if (castCount >= 10 && !TextUtils.isEmpty(count) && count != "0") View.VISIBLE else View.GONE
        }
        rootView?.findViewById<TextView>(R.id.doddle_elebean_count)?.let {
            it.text = count
        }
    }

    fun setElecoinCount(count: String) {

        rootView?.findViewById<LinearLayout>(R.id.layout_elecoin)?.let {
            it.visibility = if (castCount >= 10 && !TextUtils.isEmpty(count) && count != "0") View.VISIBLE else View.GONE
        }
        rootView?.findViewById<TextView>(R.id.doddle_coin_count)?.let {
            it.text = count
        }

    }

    /**
     * Call this before the balance setters, because rows already shown or hidden are not
     * recomputed here. A count below 10 shows the limit warning, and 10 or more shows the cast
     * tip.
     */
    fun setCastCount(count: Long) {
        castCount = count
        if (count < 10) {
            rootView?.findViewById<TextView>(R.id.tv_tips)?.let {
                it.text =
                    R.string.doodle_gift_less_limit_count_warn_tips.getStringById()
            }
        } else {
            rootView?.findViewById<TextView>(R.id.tv_tips)?.let {
                it.text = R.string.doodle_gift_cast.getStringById()
            }
        }
    }

}
