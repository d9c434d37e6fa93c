package com.sysavik.user.center.signing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sysavik.lib_common.bean.GuildEntity
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_main.ServerSession
import com.sysavik.user.R
import com.sysavik.user.center.signing.choice.ChoiceGuildActivity
import com.sysavik.user.center.signing.choice.ChoiceGuildFragment
import com.sysavik.user.center.signing.protocol.SignProtocolActivity
import com.sysavik.user.center.signing.signing_detail.SigningDetailActivity
import com.sysavik.user.mine.account.anchor_center.AnchorCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuildSigningServerTest {
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** A host opens the guild list from the anchor centre, picks a guild and applies on its signing agreement; the
     *  signing page then lists the application: the guild, and its next step (the details to add). A second
     *  application meanwhile is refused. */
    @Test
    fun guildApplicationIsListedOnTheSigningPage() {
        ServerSession.start()
        ServerSession.signIn(ServerSession.phone())

        // with no application yet, Guild signing of the anchor centre opens the guild list (the server's code 21010)
        val centre = Robolectric.buildActivity(AnchorCenterActivity::class.java).setup().get()
        Thread.sleep(600) // a tap of SingleClick2 counts 500 ms after the last one of this JVM
        centre.findViewById<View>(R.id.il_signing).performClick()
        assertTrue("the guild list opens", ServerSession.await(10_000) { shadowOf(centre).peekNextStartedActivity() != null })
        val choice = Robolectric.buildActivity(ChoiceGuildActivity::class.java, shadowOf(centre).nextStartedActivity.also {
            assertEquals(ChoiceGuildActivity::class.java.name, it.component!!.className) }).setup().get()
        val list = choice.supportFragmentManager.fragments.filterIsInstance<ChoiceGuildFragment>().first()
        assertTrue("the guilds are listed", ServerSession.await(10_000) { list.adapter.data.isNotEmpty() })
        val guild = list.adapter.data.first() as GuildEntity

        // the agreement screen, as the guild page opens it once the host chose how to sign (first live type 1)
        SignProtocolActivity.start(choice, guild.associationId, "http://localhost:8080/h5/guild/agreement?associationId=${guild.associationId}", 1, 0)
        val protocol = Robolectric.buildActivity(SignProtocolActivity::class.java, shadowOf(choice).nextStartedActivity).setup().get()
        Thread.sleep(600) // the tap on Guild signing above counts too (SingleClick2)
        val confirm = views(protocol.window.decorView).filterIsInstance<TextView>().first { it.text == protocol.getString(R.string.confirm_apply) }
        (confirm.parent as View).performClick()
        assertTrue("the application is sent", ServerSession.await(10_000) { protocol.isFinishing })

        val next = shadowOf(protocol).nextStartedActivity
        assertEquals(SigningDetailActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(SigningDetailActivity::class.java, next).setup().get()
        val title = detail.findViewById<TextView>(R.id.tv_guild_title)
        assertTrue("the application is listed", ServerSession.await(10_000) { title.text.toString() == guild.name })
        assertEquals(detail.getString(R.string.signing_type_supplementary), detail.findViewById<TextView>(R.id.tv_signing_type).text.toString())

        // a second application while this one goes on is refused (code 21013): the screen goes to the application's detail
        Thread.sleep(600) // the confirm button takes one tap in 500 ms (SingleClick2)
        SignProtocolActivity.start(detail, guild.associationId, "http://localhost:8080/h5/guild/agreement?associationId=${guild.associationId}", 1, 0)
        val again = Robolectric.buildActivity(SignProtocolActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        (views(again.window.decorView).filterIsInstance<TextView>().first { it.text == again.getString(R.string.confirm_apply) }.parent as View).performClick()
        assertTrue("the refusal is read", ServerSession.await(10_000) { again.isFinishing })
        assertEquals(SigningDetailActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        UserProfileCache.getInstance().setUserId2("")
    }
}
