package com.sysavik.module_av.mlvb.ui.floatview

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.im.comment.MessageItem
import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_common.bean.noble.BulletChatInfo
import com.sysavik.lib_common.service.userservice.IUserRouteService
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.lib_showme.utils.MedalRenderer
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogIMLongClick
import com.sysavik.showme.av.R
import floatcontrol.ChatPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxbus.EventBus
import ui.toast.ToastUtils2

/**
 * 评论相关逻辑
 */
internal class FloatViewChatView : LiveRoomBottomView<ChatPresenter>, ChatViewRenderer {

  override suspend fun addCommentMsgs(beans: List<Any>, filterMsg: Boolean) {
    // Parsing, deserialising and skin-bitmap loading run on the background dispatcher; views are
    // touched only in the Main block below.
    withContext(Dispatchers.Default) {
      beans.forEach { bean ->
        if (bean !is MessageItem) return@forEach
        bean.parse()
        presenter()?.activityListener?.liveShow?.let { liveShow ->
          bean.event?.finishDeserialize(liveShow)
        }
        // Only an unexpired skin is loaded. The skin image is chosen by fan-group level, and
        // levels outside 1..25 give a null URL.
        bean.event?.getEnableCms(presenter()?.activityListener?.liveShow?.user?.userId)?.let {
          skinImage->
          val expired = MedalRenderer.isSkinExpired(skinImage.skinImage)
          val level = skinImage.level
          if (!expired) {
            // 按粉丝团等级选择对应的皮肤图片
            val imageUrl = when {
              // There are five tiers of five levels each; for example, level 7 picks imageUrlTwo
              // and level 21 picks imageUrlFive.
              level in 1..5 -> {
                skinImage.skinImage.imageUrlOne
              }
              level in 6..10 -> {
                skinImage.skinImage.imageUrlTwo
              }
              level in 11..15 -> {
                skinImage.skinImage.imageUrlThree
              }
              level in 16..20 -> {
                skinImage.skinImage.imageUrlFour
              }
              level in 21..25 -> {
                skinImage.skinImage.imageUrlFive
              }
              else -> {
                null
              }
            }
            MedalRenderer.loadCachedBitmap(imageUrl)
          }
        }
      }
    }
    withContext(Dispatchers.Main) {
      appendMessages(beans, filterMsg)
      // Once the list is set, the view scrolls to the newest message if the user was already at
      // the bottom. Otherwise it shows the new-message hint and leaves the user's position alone.
      adapter<MessageItem>()?.setList(pendingMessages) {
        if (isAtBottom)
          scrollToLatest()
        else
          findViewById<BackgroundView>(R.id.av_room_new_im_msg).visibility = View.VISIBLE
      }
    }
  }


  /** 评论长按菜单：举报、复制、回复 */
  private  class CommentLongClickHandler(
    private val userEntity: BasicUserEntity,
    private val chatView: FloatViewChatView,
    private val content: String
  ) : LiveRoomDialogIMLongClick.CommentLongClickListener {
    override fun onReport() {
      (com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user_route/service").navigation() as IUserRouteService)
        .openUserDetail(userEntity.userId, "举报直播评论")
    }

    override fun onCopy() {
      val clipboard =
        (chatView.context as Activity).getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
      val clip = ClipData.newPlainText("copy from showme", content)
      clipboard?.setPrimaryClip(clip)
      ToastUtils2.showResource(R.string.av_room_comment_long_click_copy_finish)
      // Besides copying, opens the input dialog with the comment text prefilled.
      chatView.showInputMsgDialog(
        "",
        content,
        false,
        null,
        false
      )
    }

    override fun onReply() {
      // Replying prefills the input with "@" plus the commenter's nickname and passes that user
      // along.
      chatView.showInputMsgDialog(
        "@${userEntity.nickname}",
        "",
        true,
        userEntity,
        false
      )
    }

  }


  /**打开弹幕皮肤弹窗*/
  private object  DanmakSkinDialogOpener : (Int?, BulletChatInfo?) -> Unit{
    override fun invoke(index: Int?, info: BulletChatInfo?) {
      // The dialog is not opened directly. An interaction tagged "ShowDanmakSkinDialog" carrying
      // info is posted on the event bus, and index is not used.
      val interaction = CommonDialogInteraction("ShowDanmakSkinDialog").apply {
        data = info
      }
      EventBus.getInstance().post(interaction)
    }

  }
}
