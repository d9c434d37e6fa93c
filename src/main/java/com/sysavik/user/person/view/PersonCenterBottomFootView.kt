/*
 * Draws the bottom action bar of a person page in Compose: a 4dp shadow strip above a 68dp row
 * with a follow-relation button and, for profiles that are not official channels, a second button
 * that reads as private chat or add friend. mainPage watches vm.profile as Compose state. The
 * relation button takes its colour, icon and label from profile.relationType through
 * relationButtonColor, relationIcon and relationText. Clicks go to ProfileClickAction and
 * FriendActionClick objects, which get the profile state and this view, and through it the three
 * callbacks.
 */
package com.sysavik.user.person.view

import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sysavik.lib_common.bean.ProfileInfoUserEntity
import com.sysavik.lib_common.bean.SimpleUserEntity
import com.sysavik.lib_common.util.AppContext
import androidx.compose.runtime.livedata.observeAsState as observeState
import com.sysavik.lib_common.util.compose.clickableNoClickEffect
import com.sysavik.user.R
import com.sysavik.user.person.VMPersonCenter

import app.profile.RelationType

@Stable
class PersonCenterBottomFootView(
    private val vm: VMPersonCenter,
    //关注的点击事件
    internal val onClickFollow: (SimpleUserEntity?) -> Unit,
    //加好友的点击事件
    internal val onClickAddFriend: (SimpleUserEntity) -> Unit,
    //私信点击事件
    internal val onClickChat: (SimpleUserEntity) -> Unit,
) {
    /**
     * 根据关系类型显示按钮背景色
     * bgColor: FD085E
     *
     */
    @Composable
    private fun relationButtonColor(entity: ProfileInfoUserEntity?): Color = when (entity?.relationType) {
        // relationType is a String compared with the enum name; only the not-yet-followed case
        // gets the active pink colour, while a null entity, a null relationType or any other value
        // falls to the themed disabled colour.
        RelationType.NotYet.name -> Color(0xFFFD085E)
        else -> {
            val context = LocalContext.current
            val resolver = context.theme
            val value = TypedValue()
            // The resolved value.data is used directly as an ARGB colour int; this lookup runs
            // again on every recomposition of the button.
            resolver.resolveAttribute(R.attr.person_page_bnt_disable, value, true)
            Color(value.data)
        }
    }


    /**
     * Maps the string through RelationType.getInstance; an unmatched type gives null, which
     * mainPage shows as an empty label.
     */
    private fun relationText(relationType: String): String? {
        val result = when (RelationType.getInstance(relationType)) {
            RelationType.EachOther -> R.string.follow_each_other
            RelationType.NotYet -> R.string.follow
            RelationType.Followed -> R.string.followed
            else -> null
        }
        // Strings are read from the application context resources, not from the composition's
        // LocalContext.
        return result?.let { AppContext.applicationContext.resources.getString(it) }
    }


    @Composable
    fun mainPage(modifier: Modifier) {
        // observeState gives null until the LiveData has a value, so every read of profile below
        // is null-safe.
        val profileState = vm.profile.observeState()
        // The State object is kept as well as its delegated value, because the click actions
        // receive the State and read it at click time rather than a profile captured during
        // composition.
        val profile by profileState
        Column(modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The gradient starts at the bottom (y infinity) with 0x14-alpha black and fades to
            // transparent at the top, so the shadow falls onto the bar's upper edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp)
                    .background(
                        Brush.linearGradient(
                            listOf(Color(0x14000000), Color.Transparent),
                            Offset(0f, Float.POSITIVE_INFINITY),
                            Offset(0f, 0f),
                        )
                    )
            )
            val context = LocalContext.current
            val resolver = context.theme
            val value = TypedValue()
            // The row background comes from the theme's card colour attribute, resolved the same
            // way as the disabled button colour.
            resolver.resolveAttribute(R.attr.color_card_bg, value, true)
            // The side spacers are 40dp when the profile is an official channel, where only one
            // button shows, and 24dp otherwise; both buttons use weight 1f, so they split the
            // width equally.
            Row(modifier = Modifier
                    .fillMaxWidth()
                    .height(68.dp)
                    .background(Color(value.data)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start) {
                //按钮区域
                Spacer(modifier = Modifier.width(if (profile?.isOfficialChannel == 1) 40.dp else 24.dp))
                //关注按钮
                Row(modifier = Modifier
                        .height(44.dp).weight(weight = 1f)
                        .background(
                            color = relationButtonColor(profile),
                            shape = RoundedCornerShape(22.dp),
                        )
                        .clickableNoClickEffect(onClick = remember(profileState, this@PersonCenterBottomFootView) {
                            // The action is rebuilt only when the state object or this view
                            // changes, not when the profile value changes.
                            ProfileClickAction(profileState, this@PersonCenterBottomFootView)
                        }),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center) {
                    // An unknown or missing relation gives no icon, so the label is centred alone.
                    relationIcon(profile)?.let {
                        Image(
                            painter = painterResource(id = it),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .width(14.dp)
                                .height(14.dp)
                        )
                    }
                    // Example: relationType "NotYet" gives the follow string on a pink button,
                    // while null gives an empty label on the disabled colour.
                    Text(
                        text = profile?.relationType?.let { relationText(it) }?:"",
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                    )
                }
                //加好友 or 私信按钮
                if (profile?.isOfficialChannel != 1) {
                    // The condition is also true while profile is still null, so the second button
                    // shows before data loads.
                    Spacer(modifier = Modifier.width(24.dp))
                    Row(
                        modifier = Modifier
                            .height(44.dp).weight(weight = 1f)
                            .background(color = Color(0xFFFFE239), shape = RoundedCornerShape(22.dp))
                            .clickableNoClickEffect(onClick = remember(profileState, this@PersonCenterBottomFootView) {
                                // This uses the same remember keys as the follow action, for the
                                // same reason.
                                FriendActionClick(profileState, this@PersonCenterBottomFootView)
                            }),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // A null profile or any non-friend status shows the add-friend label.
                        val textId =
                            if (profile?.isFriendStatus() == true) R.string.private_chat else R.string.userinfo_page_add_friend
                        Text(
                            text = AppContext.applicationContext.resources.getString(textId),
                            color = Color(0xFF171717),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                        )
                    }
                }
                // This spacer mirrors the leading one, so the buttons stay centred.
                Spacer(modifier = Modifier.width(if (profile?.isOfficialChannel == 1) 40.dp else 24.dp))
            }
        }
    }

    /**
     * Returns a nullable drawable id, matched by enum name exactly like relationButtonColor.
     */
    @DrawableRes
    private fun relationIcon(entity: ProfileInfoUserEntity?) = when (entity?.relationType) {
        RelationType.EachOther.name -> R.drawable.follow_each_other_light
        RelationType.NotYet.name -> R.drawable.follow_icon_light
        RelationType.Followed.name -> R.drawable.followed_icon_light
        else -> null
    }
}
