/*
 * Turns a poke set-up notification into a bracketed grey span. addSpan picks the open or close
 * string from the resource's setUpValue and appends it to the caller's list. The skin and member
 * lookups return null.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction

import android.text.SpannableString
import android.widget.TextView

import app.im.comment.SpanClickListener
import app.im.comment.SpanProvider

import com.sysavik.lib_common.bean.CyvaLiaMemberDetail
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.util.ResourceUtils
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.PokeOpenStatusResource
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

import app.span.SpanBuilder

class PokeOpenStatusNotificationEvent(
	user: IMUserEntity,
	resource: PokeOpenStatusResource
) :
	AbstractRoomInteractionNotificationEvent<PokeOpenStatusResource>(
		RoomInteractionNotificationSubType.PokeSetUp, user, resource
	), SpanProvider {
	/**
	 * Of all the parameters, only spannableStrings is used. It must be non-null, since the !!
	 * below throws otherwise.
	 */
	override fun addSpan(
		anchorId: String?,
		userId: String?,
		position: Int,
		textView: TextView?,
		spannableStrings: MutableList<SpannableString>?,
		clickListener: SpanClickListener?,
		hasSubscript: Boolean
	) {
		// A setUpValue of 0 selects the close text; any other value, 1 or otherwise, selects the
		// open text.
		val pokeStatus = if (resource.setUpValue == 0) {
			ResourceUtils.getString(com.sysavik.commonlib.R.string.poke_system_poke_close)
		} else {
			ResourceUtils.getString(com.sysavik.commonlib.R.string.poke_system_poke_open)
		}
		// The chosen string is wrapped in square brackets and coloured with cB6B5B4.
		val userName = SpanBuilder("[$pokeStatus]").setTextColorRes(R.color.cB6B5B4).build()
		spannableStrings!!.add(userName)
	}

	override fun getAllSkinInfo(): List<SkinInfo>? = null

	override fun getCms(): List<CyvaLiaMemberDetail>? = null

}
