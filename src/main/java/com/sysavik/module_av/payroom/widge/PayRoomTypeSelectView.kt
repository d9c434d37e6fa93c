/*
 * A collapsible picker for one of four room types. The choice is kept only in the selected flags
 * of four indicator views: updateSelection clears all four and sets one, and getSelectedType reads
 * them back. A click on the title or on an option toggles the options group. An option click first
 * reports the chosen type to the selection listener, and then the expand listener receives the
 * group's new visibility. The picker starts collapsed with the public type chosen.
 */
package com.sysavik.module_av.payroom.widge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.StringUtils
import com.sysavik.lib_common.util.OnViewClickListener
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvLayoutRoomTypeSelectBinding

class PayRoomTypeSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OnViewClickListener {

    /**
     * Receives the chosen type constant after an option click. It stays null until
     * setSelectedListener is called.
     */
    private var selectedInvoker: ((Int) -> Unit)? = null

    /**
     * Receives true when the options group is visible after a click, false when it is hidden.
     */
    private var expandInvoker: ((Boolean) -> Unit)? = null

    private val binding = AvLayoutRoomTypeSelectBinding.inflate(
        LayoutInflater.from(context), this,
        true
    )

    /**
     * The starting state is public chosen, the arrow unselected and the options group hidden. This
     * view handles clicks on the title and on all four options.
     */
    init {
        val string = StringUtils.getString(R.string.string_public_room)
        updateSelection(SELECT_TYPE_PUBLIC_ROOM, string)
        binding.ivMoreSelectTypeLayout.isSelected = false
        binding.tvTitleSelectTypeLayout.setOnClickListener(this)
        binding.tvPaySelectTypeLayout.setOnClickListener(this)
        binding.tvPasswordSelectTypeLayout.setOnClickListener(this)
        binding.tvPayPasswordSelectTypeLayout.setOnClickListener(this)
        binding.tvPublicSelectTypeLayout.setOnClickListener(this)
        binding.groupContentSelectTypeLayout.visibility = View.GONE
    }

    /**
     * All indicators are cleared first, so at most one stays selected. An unknown type leaves none
     * selected, and getSelectedType then reports public.
     */
    private fun updateSelection(type: Int, title: String) {
        binding.ivPublicSelectTypeLayout.isSelected = false
        binding.ivPaySelectTypeLayout.isSelected = false
        binding.ivPasswordSelectTypeLayout.isSelected = false
        binding.ivPayPasswordSelectTypeLayout.isSelected = false
        when (type) {
            SELECT_TYPE_PUBLIC_ROOM -> binding.ivPublicSelectTypeLayout.isSelected = true
            SELECT_TYPE_PAY_ROOM -> binding.ivPaySelectTypeLayout.isSelected = true
            SELECT_TYPE_PASSWORD_ROOM -> binding.ivPasswordSelectTypeLayout.isSelected = true
            SELECT_TYPE_PAY_PASSWORD -> binding.ivPayPasswordSelectTypeLayout.isSelected = true
        }
        binding.tvTitleSelectTypeLayout.text = title
    }

    /**
     * Derives the title from the indicator flags, so it always matches the last updateSelection.
     */
    private fun updateTitle() {
        val string = when (getSelectedType()) {
            SELECT_TYPE_PUBLIC_ROOM -> {
                StringUtils.getString(R.string.string_public_room)
            }
            SELECT_TYPE_PAY_ROOM -> {
                StringUtils.getString(R.string.string_pay_room)
            }
            SELECT_TYPE_PASSWORD_ROOM -> {
                StringUtils.getString(R.string.string_password_room)
            }
            SELECT_TYPE_PAY_PASSWORD -> {
                StringUtils.getString(R.string.string_pay_password)
            }
            else -> {
                StringUtils.getString(R.string.string_public_room)
            }
        }
        binding.tvTitleSelectTypeLayout.text = string
    }

    /**
     * Any visibility other than GONE, including INVISIBLE, takes the hide branch.
     */
    private fun toggleContent() {
        if (binding.groupContentSelectTypeLayout.visibility == View.GONE) {
            binding.groupContentSelectTypeLayout.visibility = View.VISIBLE
            binding.ivMoreSelectTypeLayout.isSelected = true
        } else {
            binding.groupContentSelectTypeLayout.visibility = View.GONE
            binding.ivMoreSelectTypeLayout.isSelected = false
        }
    }

    fun setExpandListener(expandInvoker: (Boolean) -> Unit) {
        this.expandInvoker = expandInvoker
    }

    fun setSelectedListener(selectedInvoker: (Int) -> Unit) {
        this.selectedInvoker = selectedInvoker
    }

    /**
     * Does not collapse the options or call either listener.
     */
    fun resetToPublic() {
        val string = StringUtils.getString(R.string.string_public_room)
        updateSelection(SELECT_TYPE_PUBLIC_ROOM, string)
    }

    /**
     * The first selected indicator in this fixed order wins. If none is selected, the result falls
     * back to public (1).
     */
    fun getSelectedType(): Int {
        return if (binding.ivPublicSelectTypeLayout.isSelected) {
            SELECT_TYPE_PUBLIC_ROOM
        } else if (binding.ivPaySelectTypeLayout.isSelected) {
            SELECT_TYPE_PAY_ROOM
        } else if (binding.ivPasswordSelectTypeLayout.isSelected) {
            SELECT_TYPE_PASSWORD_ROOM
        } else if (binding.ivPayPasswordSelectTypeLayout.isSelected) {
            SELECT_TYPE_PAY_PASSWORD
        } else {
            SELECT_TYPE_PUBLIC_ROOM
        }
    }

    /**
     * The title branch checks visibility before toggleContent runs below. From collapsed, a title
     * click shows the select-room-type prompt, opens the group and passes true to the expand
     * listener. From open, it restores the chosen type's title and closes the group.
     */
    override fun onVisibleClick(v: View) {
        when (v) {
            binding.tvTitleSelectTypeLayout -> {
                if (binding.groupContentSelectTypeLayout.visibility == View.GONE) {
                    binding.tvTitleSelectTypeLayout.text =
                        StringUtils.getString(R.string.string_select_room_type)
                } else {
                    updateTitle()
                }
            }
            binding.tvPaySelectTypeLayout -> {
                // 付费房
                val string = StringUtils.getString(R.string.string_pay_room)
                // The selection and title change before the listener is called, so getSelectedType
                // already returns the new type inside the callback.
                updateSelection(SELECT_TYPE_PAY_ROOM, string)
                if (selectedInvoker != null) {
                    selectedInvoker!!.invoke(SELECT_TYPE_PAY_ROOM)
                }
            }
            binding.tvPasswordSelectTypeLayout -> {
                // 密码房间
                val string = StringUtils.getString(R.string.string_password_room)
                updateSelection(SELECT_TYPE_PASSWORD_ROOM, string)
                if (selectedInvoker != null) {
                    selectedInvoker!!.invoke(SELECT_TYPE_PASSWORD_ROOM)
                }
            }
            binding.tvPayPasswordSelectTypeLayout -> {
                // 付费密码房间
                val string = StringUtils.getString(R.string.string_pay_password)
                updateSelection(SELECT_TYPE_PAY_PASSWORD, string)
                if (selectedInvoker != null) {
                    selectedInvoker!!.invoke(SELECT_TYPE_PAY_PASSWORD)
                }
            }
            binding.tvPublicSelectTypeLayout -> {
                // 默认普通房间
                val string = StringUtils.getString(R.string.string_public_room)
                updateSelection(SELECT_TYPE_PUBLIC_ROOM, string)
                if (selectedInvoker != null) {
                    selectedInvoker!!.invoke(SELECT_TYPE_PUBLIC_ROOM)
                }
            }
        }
        // This runs after every click, options included, so choosing an option also flips the
        // group; from open, it collapses.
        toggleContent()
        if (expandInvoker != null) {
            expandInvoker!!.invoke(binding.groupContentSelectTypeLayout.visibility == View.VISIBLE)
        }
    }

    /**
     * These private values are the ones passed to the selection listener and returned by
     * getSelectedType. Code outside this class cannot use these names and must compare against 1
     * to 4.
     */
    companion object {
        private const val SELECT_TYPE_PUBLIC_ROOM = 1
        private const val SELECT_TYPE_PAY_ROOM = 2
        private const val SELECT_TYPE_PASSWORD_ROOM = 3
        private const val SELECT_TYPE_PAY_PASSWORD = 4
    }
}
