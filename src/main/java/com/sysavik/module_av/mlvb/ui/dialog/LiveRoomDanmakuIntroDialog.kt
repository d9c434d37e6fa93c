/*
 * Shows a centred, dimmed dialog that explains a noble danmaku style and leads the user to the
 * nobility page. initViews wires the close button and hides the nobility entry in official channel
 * rooms. bind then fills the description, top background, bubble and avatar images from a
 * BulletChatInfo and sets the entry's click handler. bind should run after the views exist,
 * because every lookup is forced with !!. Clicking the entry either posts a web-dialog event with
 * the noble page URL and logs a trace, or opens login, and closes the dialog either way.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.noble.BulletChatInfo
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.AppConfig
import com.sysavik.lib_common.util.EnumUtils
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.view.dialog.CommonDialog
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_showme.ShowmeConstants.NobleType
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.ShowmeUrlUtil
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.showme.av.R
import rxbus.EventBus
import java.util.HashMap
import net.weltevo.runtime.Router

class LiveRoomDanmakuIntroDialog(context: Context) : CommonDialog(context) {

	override fun getLayoutId(): Int = R.layout.av_dialog_danmaku_intro

	override fun getDimAmount(): Float = 0.4f

	override fun getGravity(): Int = Gravity.CENTER

	override fun initViews(context: Context) {
		findViewById<ImageView>(R.id.btnClose)!!.setOnClickListener { view: View? -> dismiss() }

		// The nobility entry is hidden in official channel rooms
		val liveShowEntity = LiveRoomManager.getInstance().liveShowEntity
		if (liveShowEntity != null && liveShowEntity.mode == LiveShowEntity.RoomType.OfficialChannelRoom.type) {
			findViewById<BackgroundView>(R.id.bvNobility)!!.visibility = View.GONE
		}
	}

	fun bind(info: BulletChatInfo) {
		// The raw nobleType becomes a NobleType, whose string resource names the rank in the
		// description text.
		val nobleType = EnumUtils.convertEnum(NobleType::class.java, info.nobleType)
		findViewById<AppCompatTextView>(R.id.tv_desc)!!.text = context.getString(R.string.noble_danmaku_intro_tips, context.getString(nobleType.nobleTypeStrRes))
		// Only King, Duke and Count swap the top background; any other rank keeps the layout's own
		// background.
		when (nobleType) {
			NobleType.King -> {
				findViewById<AppCompatImageView>(R.id.iv_top_bg)!!.setBackgroundResource(R.drawable.av_bg_nobility_king)
			}

			NobleType.Duke -> {
				findViewById<AppCompatImageView>(R.id.iv_top_bg)!!.setBackgroundResource(R.drawable.av_bg_nobility_duke)
			}

			NobleType.Count -> {
				findViewById<AppCompatImageView>(R.id.iv_top_bg)!!.setBackgroundResource(R.drawable.av_bg_nobility_count)
			}

			else -> {
			}
		}
		ImageLoadUtils.load(info.smallPicUrl, findViewById<AppCompatImageView>(R.id.iv_top_bubble))

		// The avatar comes from the current user's cached profile, while the border comes from the
		// chat style info.
		ImageLoadUtils.loadCircle(UserProfileCache.getInstance().getCachedProfile().avatar, findViewById<AppCompatImageView>(R.id.iv_danmaku_avatar))
		ImageLoadUtils.loadCircle(info.avatarBorder, findViewById<AppCompatImageView>(R.id.iv_danmaku_avatar_border))

		// Logged-in users open the noble page, others are sent to login
		findViewById<BackgroundView>(R.id.bvNobility)!!.setOnClickListener { view: View? ->
			if (UserProfileCache.getInstance().isLoggedIn()) {
				// The page URL is read from app config under noble_page_url, and the raw nobleType
				// is added as a query parameter.
				val params: ShowmeUrlUtil.QueryMap = ShowmeUrlUtil.QueryMap()
				params.put("nobleType", info.nobleType)
				EventBus.getInstance().post(CommonDialogInteraction("WebDialog").setData(CommonDialogInteraction.UrlInfo(AppConfig.getInstance().getString("noble_page_url"), params)))

				val extras = HashMap<TraceEventField, Any>()
				extras[TraceEventField.accessorId] = UserProfileCache.getInstance().getUserId()
				extras[TraceEventField.source] = "弹幕说明弹窗"
				TraceManager.getInstance().trace(TraceEvent.NoblePageClick, extras)
			} else {
				Router("showme://login", context).navigate()
			}
			// Runs after either branch, so the dialog closes whether the user is sent to the noble
			// page or to login.
			dismiss()
		}
	}

}
