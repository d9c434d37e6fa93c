package com.sysavik.communicate.msgchat.sessionview

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.chat.summary.MessageContent
import com.google.gson.Gson
import com.sysavik.communicate.R
import com.sysavik.communicate.message.activity.comments.CommentsActivity
import com.sysavik.lib_showme.im.immgr.ImTestSupport
import com.sysavik.lib_showme.im.immgr.ImTestSupport.await
import com.sysavik.lib_showme.im.immgr.ImTestSupport.rowWith
import com.sysavik.lib_showme.view.widget.dialog.CommonAlertDialog
import com.sysavik.module_av.ServerAccounts
import com.sysavik.module_av.square.database.MsgSquareBus
import com.sysavik.module_av.square.ui.activity.TopicMsgActivity
import com.sysavik.showme.CommonApp
import event.ResultEvent
import im.notification.ImNotificationCache
import java.util.UUID
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import richtext.NativeRichTextParser
import richtext.RichTextCodec
import server.StubServer

/** The message centre's fixed rows from the program's start (CommonApp). */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class MessageCentreRowsTest {

    /** "System messages" shows the user's unread notice (a guild application's) and "Friend requests" the request
     *  another user sent, each with its count; "Rewards" lists the rewards others paid on the user's post, the newest
     *  first, and its Clear asks and empties it; the Rewards entry counts the unread rewards until that page opened;
     *  Comments reads "Commented on your video" for a comment on the user's video, "Replied to your comment" for a reply
     *  to the user's comment. */
    @Test
    fun systemMessagesAndFriendRequestsShowTheirCountAndLastLine() {
        StubServer.start()
        val mobile = ImTestSupport.phone()
        val mine = ImTestSupport.account(mobile)
        val applied = ImTestSupport.call(mine, "account-service/association/signup/apply", mapOf("assocId" to 101))
        assertEquals(applied.toString(), 0, applied.get("code").asInt)
        // a post of the user's, its text as rich text as the create screen sends it (SquareRichTextHelper)
        val sunset = runBlocking { NativeRichTextParser.instance.genRichTextXml(RichTextCodec.LabelNode().apply {
            nodeName = "parent"; childNodes = listOf(RichTextCodec.RichTextTextNode().apply { content = "Sunset" }) }) }
        ImTestSupport.call(mine, "square-service/ee/moment/save", mapOf("content" to sunset, "type" to 1))
        val post = ImTestSupport.call(mine, "square-service/ee/moment/list", mapOf("type" to 3, "userId" to mine.uid))
            .getAsJsonArray("data").first().asJsonObject.getAsJsonObject("moment").get("id").asString
        // a video of the user's with the user's own comment under it
        val upload = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("cover", "cover.jpg", ByteArray(64).toRequestBody())
            .addFormDataPart("video", "clip.mp4", ByteArray(512).toRequestBody()).build()
        val clip = ServerAccounts.call(ServerAccounts.Session(mine.uid, mine.token), "studio-service/clip/create", upload)
            .getAsJsonObject("detail").get("refId").asString
        fun comment(a: ImTestSupport.Account, content: String, refId: String, type: String) =
            ImTestSupport.call(a, "studio-service/comment/create", mapOf("content" to content, "refId" to refId, "mediaType" to type))
        comment(mine, "Thanks", clip, "CLIP")
        val thanks = ImTestSupport.call(mine, "studio-service/comment/query", mapOf("refId" to clip)).getAsJsonArray("items")
            .map { it.asJsonObject }.first { it.get("content").asString == "Thanks" }.get("id").asString
        val (me, main, list) = ImTestSupport.onMessageTab(mobile)
        ImTestSupport.call(ImTestSupport.account(), "chat-service/ee/contact/add", mapOf("clientMessageId" to UUID.randomUUID().toString(),
            "data" to MessageContent.wrapContent("Let us be friends"), "messageType" to 0, "userId" to me))

        val system = await("the notice in System messages") { rowWith(list, "Your application to Morning Star Guild was sent; add your details to go on.") }
        assertEquals("1", system.findViewById<TextView>(R.id.unred_count).text.toString())
        val requests = await("the request in Friend requests") { rowWith(list, "Let us be friends") }
        assertEquals("1", requests.findViewById<TextView>(R.id.unred_count).text.toString())

        // two other accounts reward the post, a second apart (the notices' times are in seconds): a Rose, then two Hearts
        fun reward(giftId: Int, quantity: Int): ImTestSupport.Account {
            val giver = ImTestSupport.account()
            val payment = ImTestSupport.call(giver, "payment-service/huawei/prepay", mapOf("productId" to "coin_520")).get("detail").asString
            ImTestSupport.call(giver, "payment-service/huawei/notification", mapOf("paymentId" to payment,
                "signtureData" to Gson().toJson(mapOf("purchaseState" to 0, "productId" to "coin_520", "developerPayload" to payment)))) // the store's paid purchase
            val sent = ImTestSupport.call(giver, "square-service/ee/reward/send", mapOf("contentId" to post, "giftId" to giftId, "quantity" to quantity))
            assertTrue(sent.toString(), sent.get("code")?.asInt == 0)
            return giver
        }
        val rose = reward(1001, 1)
        Thread.sleep(1_100)
        val hearts = reward(1002, 2)
        await("the rewards stored") { MsgSquareBus.allUnreadCount.value == 2 }
        // the Rewards entry as the Messages page shows it: its name, then its unread count when there is one
        val entry = main.findViewById<View>(R.id.iwrt_msg_reward) as ViewGroup
        fun rewardEntry() = (0 until entry.childCount).map { entry.getChildAt(it) }.filter { it.isShown }.flatMap { ImTestSupport.texts(it) }
        assertEquals(listOf("Rewards", "2"), rewardEntry())
        ImTestSupport.click(main.findViewById<View>(R.id.iwrt_msg_reward))
        val page = ImTestSupport.started(main, TopicMsgActivity::class.java)
        val rewards = ImTestSupport.firstList(page)
        // the rows as the page shows them (the post's text is set once the row is on the screen)
        fun shown() = rewards.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 2000)
            (0 until childCount).map { ImTestSupport.texts(getChildAt(it)).joinToString(" ") }
        }
        val rows = await("the rewards listed") { shown().takeIf { it.size == 2 && it.all { row -> "Sunset" in row } } }
        for ((row, reward) in rows.zip(listOf(hearts.nickname to "×2", rose.nickname to "×1")))
            assertTrue(row, listOf(reward.first, "rewarded your post", reward.second, "Sunset").all { it in row })
        assertTrue("the empty page's words show over the rows", !page.findViewById<View>(R.id.tv_empty).isShown)
        assertEquals(listOf("Rewards"), rewardEntry())
        // Clear asks first; its Confirm empties the page
        ImTestSupport.click(page.findViewById<View>(R.id.tv_bar_right))
        val confirm = await("the clear question") { page.supportFragmentManager.fragments.filterIsInstance<CommonAlertDialog>().firstOrNull()?.view }
        assertEquals("Clear all reward notifications?", confirm.findViewById<TextView>(R.id.tv_title).text.toString())
        ImTestSupport.click(confirm.findViewById<View>(R.id.bv_positive))
        await("the rewards cleared") { rewards.adapter!!.itemCount == 0 && page.findViewById<View>(R.id.tv_empty).isShown }

        // another account comments on the user's video and replies to the user's comment there; the notices come with
        // the offline messages, which the sign-in screen's success event fetches; Comments tells the two apart
        comment(rose, "Nice video", clip, "CLIP")
        comment(rose, "You are welcome", thanks, "COMMENT")
        EventBus.getDefault().post(ResultEvent(true, me))
        await("the two notices over the IM") { ImNotificationCache.getInstance().countUnreadReply() == 2 }
        ImTestSupport.click(main.findViewById<View>(R.id.iwrt_msg_comments))
        val commentsPage = ImTestSupport.started(main, CommentsActivity::class.java)
        val comments = await("the comments listed") { ImTestSupport.rows(ImTestSupport.firstList(commentsPage)).takeIf { it.size == 2 } }
        assertTrue(comments.toString(), comments.any { "Nice video" in it && "Commented on your video" in it })
        assertTrue(comments.toString(), comments.any { "You are welcome" in it && "Replied to your comment" in it })
    }
}
