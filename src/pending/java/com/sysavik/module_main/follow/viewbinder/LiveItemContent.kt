/*
 * Draws one row of the follow list inside a ConstraintLayout. The row has a 52dp avatar view at
 * the start, then a packed vertical chain of nickname, title line, and a third line that is either
 * the last-live time or an empty spacer. The title line is followed by the user id, or by an icon
 * and a special number when one exists. Each pass that is not skipped resets the layout scope,
 * rebuilds the content, and calls onHelpersChanged when the scope's helper hash changed during the
 * rebuild.
 */
package com.sysavik.module_main.follow.viewbinder

import android.util.TypedValue
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.util.compose.androidview.AndroidViewWithLiving
import com.sysavik.module_main.R
import com.sysavik.module_main.follow.http.data.FollowsResultDTO

@OptIn(ExperimentalGlideComposeApi::class)
class LiveItemContent(
    private val scope: ConstraintLayoutScope,
    private val changedFlags: Int,
    private val onHelpersChanged: () -> Unit,
    private val data: FollowsResultDTO,
    private val holder: LiveItemBinder.ViewHolder
): Function2<Composer, Int, kotlin.Unit>{
    /**
     * The changed argument only decides whether this call may skip. The flags passed to the
     * content come from the constructor's changedFlags instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Runs the body unless the flags match the skip value and the composer reports it is
        // skipping; in that case the else branch jumps to the group end.
        if (changed and 0xb != 0x2 || !composer.skipping) {
            // Read before reset, so the check after the content runs can tell whether building the
            // content altered the scope's helpers, such as the vertical chain.
            val helpersHashCode = scope.helpersHashCode
            // Clears what the previous pass left in the scope, so the refs and the chain below are
            // created anew.
            scope.reset()
            // Used as the change argument of the content call below, and derived from the
            // constructor's flags rather than from this call's changed value.
            val contentChanged = changedFlags shr 3 and 0x70 or 0x8
            // All six refs are created on every pass, although only one of the two number layouts
            // below uses fancyIconRef.
            val content: @Composable ConstraintLayoutScope.() -> Unit = {
                val (avatarRef, nickname, elenumtitle,fancyIconRef, numberTextRef, liveTimeRef)
                        = createRefs()

                createVerticalChain(
                    nickname,
                    elenumtitle,
                    liveTimeRef,
                    chainStyle = ChainStyle.Packed,
                )
                val avatarSize = 52.dp
                AndroidViewWithLiving(
                    factory = AvatarViewFactory,
                    modifier = Modifier
                        .constrainAs(
                            ref = avatarRef,
                            constrainBlock = AvatarConstraints
                        )
                        .width(avatarSize)
                        .height(avatarSize),
                    update = remember(data) {
                        // Remembered on data, so the same binder instance is handed to update
                        // until the row's data object changes.
                        AvatarBinder(data = data)
                    }
                )

                val nickName = data.nickname ?: ""
                val nicknameTextSpSize: TextUnit = 14.sp
                val elenumTitleTextsp: TextUnit = 12.sp
                val nicknameTextColor = R.attr.color_text_main.color
                val nickName2Color = R.attr.color_text_secondary.color
                Text(
                    text = nickName,
                    fontSize = nicknameTextSpSize,
                    color = nicknameTextColor,
                    modifier = Modifier
                        .constrainAs(ref = nickname, constrainBlock = remember(avatarRef, elenumtitle) { HeadEndConstraint(avatarRef, elenumtitle) })
                )

                Text(
                    text = AppContext.applicationContext.resources.getString(R.string.id2),
                    fontSize = elenumTitleTextsp,
                    color = nickName2Color,
                    modifier = Modifier
                        .constrainAs(ref = elenumtitle, constrainBlock = remember(nickname, liveTimeRef) { NicknameLiveDateConstraint(nickname, liveTimeRef) }),
                    style = TextStyle(platformStyle = PlatformTextStyle(false))
                )


                val specialNum = data?.specialNum
                if(specialNum.isNullOrEmpty()){
                    // Without a special number, the user id (or an empty string when it is null)
                    // fills numberTextRef, and fancyIconRef stays unconstrained.
                    val userId = data?.userId?:""
                    Text(
                        text = userId,
                        fontSize = elenumTitleTextsp,
                        color = nickName2Color,
                        modifier = Modifier
                            .constrainAs(ref = numberTextRef, constrainBlock = remember(elenumtitle) { ElenumTitleFillConstraint(elenumtitle) }),
                    )

                }else{
                    // With a special number, an icon with 2dp padding on each side takes
                    // fancyIconRef, and the number text is then placed relative to that icon.
                    GlideImage(
                        model = R.drawable.icon_user_id_fancy,
                        contentDescription = "",
                        Modifier
                            .constrainAs(ref = fancyIconRef, constrainBlock = remember(elenumtitle) { ElenumTitleSizeConstraint(elenumtitle) })
                            .padding(start = 2.dp, end = 2.dp)
                        ,
                        contentScale = ContentScale.FillHeight,
                        alignment = Alignment.CenterStart,
                        requestBuilderTransform = WebpRequestTransform,
                    )
                    // Its colour comes from the special_num_color theme attribute through the
                    // color getter at the end of this file.
                    Text(
                        text = specialNum?:"",
                        modifier = Modifier
                            .constrainAs(ref = numberTextRef, constrainBlock = remember(fancyIconRef) { SpecialNumConstraint(fancyIconRef) }),
                        style = TextStyle(
                            color = R.attr.special_num_color.color,
                            fontSize = elenumTitleTextsp,
                            platformStyle = PlatformTextStyle(false)
                        )
                    )
                }

                val livingState = LiveItemBinder.ViewHolder.getLivingState(holder).value
                val recentlyLiveTimeStamp = data?.recentlyLiveTimeStamp
                if(!livingState && null != recentlyLiveTimeStamp){
                    // The last-live line appears only when the holder's living state is false and
                    // a timestamp exists.
                    val affix = LocalContext.current.getString(R.string.last_openlive)
                    // The text is the affix, one space, then the formatted timestamp.
                    val recentTime = "$affix " + DateUtils3.formatTimestamp(recentlyLiveTimeStamp)
                    Text(
                        text = recentTime,
                        fontSize = elenumTitleTextsp,
                        color = nickName2Color,
                        modifier = Modifier
                            .constrainAs(ref = liveTimeRef, constrainBlock = remember(nickname, elenumtitle) { NicknameConstraints(nickname, elenumtitle) }),
                    )
                }else{
                    // Otherwise a Spacer takes liveTimeRef, so every ref in the vertical chain is
                    // bound on every pass.
                    Spacer(
                        Modifier
                            .constrainAs(ref = liveTimeRef, constrainBlock = remember(nickname, elenumtitle) { SpacerConstraints(nickname, elenumtitle) })
                    )
                }
            }
            // A composable lambda compiles to a function that also takes the composer and the change flags
            @Suppress("UNCHECKED_CAST")
            (content as (ConstraintLayoutScope, Composer, Int) -> kotlin.Unit)(scope, composer, contentChanged)

            // onHelpersChanged is called only when this pass changed the scope's helper hash.
            if (scope.helpersHashCode != helpersHashCode) {
                onHelpersChanged()
            }
        } else {
            // A skipped call adds no new content; the composer keeps this group's earlier output.
            composer.skipToGroupEnd()
        }
    }
}

// Resolves this theme attribute to a color using the current context
private val Int.color: Color
    @Composable
    get() {
        val value = TypedValue()
        // With resolveRefs true, a reference to a color resource is followed to its value. If the
        // theme lacks the attribute, value.data stays 0 and the resulting Color is fully
        // transparent.
        LocalContext.current.theme.resolveAttribute(this, value, true)
        return Color(value.data)
    }
