/*
 * Builds the pieces of a plunder PK box card as composables that run inside a caller's
 * ConstraintLayoutScope: a gradient box background, a header image, a title banner, a coin-total
 * card, a reward card for the running PK and a reward block for the result. All public pieces
 * except StackPoint take ConstrainedLayoutReference values from the caller and link themselves to
 * one another through them. The caller therefore creates the references and chains them, for
 * example the background below the header and the coin card below the title. Data arrives as plain
 * strings or a PKPlunderResultBean, and the only state created here with remember is the title's
 * font-size choice.
 */
package com.sysavik.module_av.mlvb.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.sysavik.lib_common.util.compose.AppColors
import com.sysavik.showme.av.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import android.graphics.Typeface
import android.text.Html
import android.view.Gravity
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.sysavik.lib_common.bean.im.pk.PKPlunderResultBean
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_showme.service.profile.UserProfileCache
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.constraintlayout.compose.ConstraintLayout
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.graphics.Color

/**
 * Draws the box's rounded gradient body 11dp below topRef. With bottomRef given, both vertical
 * edges are linked while the height stays fixed at originHeight, so ConstraintLayout centres the
 * box between the two anchors instead of stretching it. Without bottomRef the box simply hangs
 * from topRef.
 */
@Composable
fun ConstraintLayoutScope.PlunderPKBoxBg(
    selfRef: ConstrainedLayoutReference,
    topRef: ConstrainedLayoutReference,
    bottomRef: ConstrainedLayoutReference? = null,
    originHeight: Dp = 393.dp
) {
    // 箱子整体
    val brush = Brush.verticalGradient(
        // 上 --- 下
        colors = listOf(
            AppColors.pink,
            AppColors.coral,
            AppColors.orange,
            AppColors.amber,
            AppColors.tomato,
        )
    )
    // The explicit height is required, since a Canvas has no content of its own to size itself
    // from and would otherwise take zero height.
    Canvas(
        modifier = Modifier
            .constrainAs(selfRef) {
                top.linkTo(topRef.bottom, 11.dp)
                bottomRef?.also {
                    bottom.linkTo(it.top)
                }
            }
            .fillMaxWidth()
            .height(originHeight)
    ) {
        // drawRoundRect without a size fills the whole canvas. The 16dp radius is converted to
        // pixels here because DrawScope works in px, e.g. 16dp becomes 48px at density 3.
        drawRoundRect(
            brush = brush, cornerRadius = CornerRadius(
                16.dp.toPx(),
                16.dp.toPx()
            )
        )
    }
}

/**
 * Places the static header image and takes no data; its position comes entirely from the
 * ParentEdgesConstraint block passed to constrainAs.
 */
@Composable
fun ConstraintLayoutScope.PlunderPKBoxHeader(
    selfRef: ConstrainedLayoutReference,
) {
    Image(
        painter = painterResource(id = R.drawable.icon_plunder_header),
        contentDescription = "宝箱",
        modifier = Modifier.constrainAs(selfRef, ParentEdgesConstraint)
    )
}

/**
 * Title banner: a background image hung below targetRef, with the text row constrained to the
 * image's four edges so it sits centred over it. The text is drawn twice in the same Box, a
 * shadowed burgundy copy first and a gradient copy over it, so the gradient letters appear to
 * carry a hard drop shadow.
 */
@Composable
fun ConstraintLayoutScope.PlunderPKBoxTitle(
    content: String,
    titleBgRef: ConstrainedLayoutReference,
    titleContentRef: ConstrainedLayoutReference,
    targetRef: ConstrainedLayoutReference,
) {
    // The 14dp padding comes after constrainAs, so it shrinks the drawn image inside its
    // constrained slot rather than moving the slot, and the text row below measures from that same
    // slot.
    Image(
        painter = painterResource(id = R.drawable.bg_plunder_title),
        contentDescription = "标题",
        modifier = Modifier.constrainAs(titleBgRef) {
            top.linkTo(targetRef.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }.padding(start = 14.dp, end = 14.dp),
    )
    // The 46dp side padding narrows the text area inside the banner. The extra 5dp bottom padding
    // shrinks the area from below, which shifts the vertically centred text 2.5dp upward.
    Row(
        modifier = Modifier.constrainAs(titleContentRef) {
            start.linkTo(titleBgRef.start)
            end.linkTo(titleBgRef.end)
            top.linkTo(titleBgRef.top)
            bottom.linkTo(titleBgRef.bottom)
        }.padding(start = 46.dp, end = 46.dp).fillMaxWidth().padding(bottom = 5.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            StackPoint()
            Spacer(Modifier.width(10.dp))
            // Starts at 18sp; onTextLayout below decides whether it drops to 14sp.
            var fontSizeState by remember { mutableStateOf(18.sp) }
            // Limits the size choice to the first layout. After switching to 14sp a two-line title
            // may fit on one line, and without this flag it would flip back to 18sp, wrap again
            // and keep alternating between the two sizes.
            var foneSizeFitjustOneTime by remember { mutableStateOf(false) }
            // The text is capped at 45% of the screen width, e.g. 162dp on a 360dp-wide screen.
            // Wrapping to a second line, and with it the smaller font, therefore depends on screen
            // width as well as on title length.
            Box(
                modifier = Modifier.widthIn(
                    max = (LocalConfiguration.current.screenWidthDp * 0.45).dp
                ),
                contentAlignment = Alignment.TopStart,
            ) {
                // Shadowed base layer; the gradient layer below is drawn on top of it
                Text(
                    text = content,
                    color = AppColors.burgundy,
                    fontSize = fontSizeState,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyle(
                        shadow = Shadow(
                            AppColors.burgundy,
                            Offset(1f, 4f),
                            0f
                        )
                    ),
                    onTextLayout = {
                        // Pick the font size once, smaller when the title wraps
                        if (!foneSizeFitjustOneTime) {
                            foneSizeFitjustOneTime = true
                            // lineCount is counted after maxLines = 2 applies, so any title longer
                            // than one line gets 14sp, whether or not it is ellipsized.
                            fontSizeState = if (it.lineCount > 1) 14.sp else 18.sp
                        }
                    }
                )
                // Gradient copy with the same size, line height and line limits as the shadow
                // copy, so the two lay out identically and overlap glyph for glyph. It has no
                // onTextLayout, so only the first copy drives the size choice.
                Text(
                    text = content,
                    fontSize = fontSizeState,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyle(
                        brush = Brush.verticalGradient(
                            listOf(
                                AppColors.peach,
                                AppColors.rose
                            )
                        )
                    )
                )
            }
            Spacer(Modifier.width(10.dp))
            StackPoint()
        }
    }
}

// Reward block of the plunder PK result: the anchor reward text, the terminated notice,
// both anchors and the list of winning users.
@Composable
fun ConstraintLayoutScope.PlunderPKResultReward(
    selfRef: ConstrainedLayoutReference,
    targetRef: ConstrainedLayoutReference,
    data: PKPlunderResultBean,
    ownerAnchorId: String?
) {
    // Fixed 253dp block pinned 16dp above targetRef's bottom. The first padding sits outside the
    // watermelon background and the later top padding inside it, so the background is inset 16dp
    // from each side while the content starts 12dp below its top edge.
    Column(
        modifier = Modifier
            .constrainAs(selfRef) {
                bottom.linkTo(targetRef.bottom, margin = 16.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .fillMaxWidth()
            .height(253.dp)
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .background(AppColors.watermelon, RoundedCornerShape(12.dp))
            .padding(top = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val winnerAnchorBoxTotal = data.winnerAnchorBoxTotal
        // Renders the HTML-formatted reward string in a platform TextView through Html.fromHtml.
        // The text is set only in factory, which AndroidView runs when it creates the view, so the
        // view shows the value present at that moment.
        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 28.dp, end = 28.dp),
            factory = {
                TextView(it).apply {
                    textSize = 12f
                    setTextColor(context.getColor(R.color.cC97668))
                    // A null winnerAnchorBoxTotal is formatted as 0.0 before it is inserted into
                    // the string resource.
                    text = Html.fromHtml(
                        context.getString(
                            R.string.plunder_anchor_reward_value,
                            NumberFormatUtils.formatNumber(winnerAnchorBoxTotal?.toDouble() ?: 0.0)
                        )
                    )
                    gravity = Gravity.CENTER
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }
        )
        // The terminated notice is added only when terminatedFlag is set; otherwise the 8dp spacer
        // and the anchor row follow the reward text directly.
        if (data.terminatedFlag) {
            AndroidView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 28.dp, end = 28.dp),
                factory = {
                    TextView(it).apply {
                        textSize = 10f
                        setTextColor(context.getColor(R.color.cFFD18C81))
                        // The notice is filled with the winner's userId. That is the inviter's id
                        // when winnerAnchorId equals it and otherwise the invitee's, which also
                        // covers a winnerAnchorId that matches neither side.
                        text = Html.fromHtml(
                            context.getString(
                                R.string.plunder_anchor_terminated,
                                if (data.winnerAnchorId == data.inviterUser?.userId) {
                                    data.inviterUser?.userId
                                }else{
                                    data.inviteeUser?.userId
                                }
                            )
                        )
                        gravity = Gravity.CENTER
                    }
                }
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // True when the current user (userId2 in UserProfileCache) is either anchor. The same
            // value goes to both PKResultAnchor calls, while isWinner is worked out per side by
            // comparing winnerAnchorId with that side's userId.
            val isMainPlayer = data.inviterUser?.userId == UserProfileCache.getInstance().userId2 ||
                    data.inviteeUser?.userId == UserProfileCache.getInstance().userId2

            PKResultAnchor(
                entity = data.inviterUser,
                isStreamer = isMainPlayer,
                isWinner = data.winnerAnchorId == data.inviterUser?.userId,
                ownerAnchorId = ownerAnchorId
            )

            PKResultAnchor(
                entity = data.inviteeUser,
                isStreamer = isMainPlayer,
                isWinner = data.winnerAnchorId == data.inviteeUser?.userId,
                ownerAnchorId = ownerAnchorId
            )
        }

        // 获奖用户标题
        Spacer(modifier = Modifier.height(12.dp))
        // The Text is faded to 60% by the alpha modifier on top of its rust colour.
        Text(
            text = LocalContext.current.getString(R.string.plunder_winner_user_reward),
            modifier = Modifier
                .alpha(0.6f),
            style = TextStyle(
                color = AppColors.rust,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            ),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The list is composed only when winnerUserList has at least one entry; a null list counts
        // as size 0, as it does in the items count below.
        if((data.winnerUserList?.size ?: 0) > 0) {
            // Each index from 0 to size minus 1 is handed to the key and content lambdas, both of
            // which are built from the same data.
            LazyColumn(
                content = {
                    items(
                        data.winnerUserList?.size ?: 0,
                        key = WinnerUserIdGetter(data),
                        itemContent = WinnerItemContent(data)
                    )
                })
        }
    }
}

/**
 * One reward row laid out in its own ConstraintLayout: a 44dp gradient square with a 36dp icon
 * over it, then a title and two platform TextViews for the coin and rank texts. A non-empty
 * iconUrl always takes precedence over iconRes.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun PlunderPKRewardItem(
    @DrawableRes iconRes: Int = 0,
    iconUrl: String? = null,
    title: String,
    coinItem: String,
    rankItem: String,
) {
    ConstraintLayout(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
    ) {
        val (iconBg, icon, coinText, coinItemText, rankItemText) = createRefs()

        val brush = Brush.verticalGradient(
            listOf(
                AppColors.translucentOrange, AppColors.translucentRed
            )
        )

        // The 44dp background square is drawn by RoundedBrushDrawer with the orange-to-red brush.
        // Both icon branches below use IconBoxAlignment(iconBg), so either icon lands in the same
        // place.
        Canvas(
            modifier = Modifier
                .constrainAs(iconBg, ParentStartTopConstraints)
                .width(44.dp)
                .height(44.dp),
            onDraw = RoundedBrushDrawer(brush)
        )

        // Fall back to the local drawable when no icon URL is given
        if (iconUrl.isNullOrEmpty()) {
            Image(
                modifier = Modifier
                    .constrainAs(icon, IconBoxAlignment(iconBg))
                    .width(36.dp)
                    .height(36.dp),
                painter = painterResource(id = iconRes),
                contentDescription = "图标"
            )
        } else {
            GlideImage(
                model = iconUrl,
                modifier = Modifier
                    .constrainAs(icon, IconBoxAlignment(iconBg))
                    .width(36.dp)
                    .height(36.dp),
                contentDescription = "主播礼物",
            )

        }

        Text(
            modifier = Modifier.constrainAs(coinText, IconCoinConstraints(iconBg, coinItemText)),
            text = title,
            style = TextStyle(
                color = AppColors.bronze,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        )

        // The coin and rank texts are platform TextViews built by factory helpers from the given
        // strings. The 30dp end padding comes after constrainAs, so it takes effect inside each
        // view's slot.
        AndroidView(
            factory = CoinItemTextFactory(coinItem),
            modifier = Modifier
                .constrainAs(coinItemText, RankItemConstraints(coinText, rankItemText))
                .padding(end = 30.dp)
        )

        AndroidView(
            factory = RankItemTextFactory(rankItem),
            modifier = Modifier
                .constrainAs(rankItemText, CoinTitleConstraints(coinItemText, coinText))
                .padding(end = 30.dp)
        )

    }
}

//============================= 奖励卡片 =============================

// One reward row: coin icon or thumbnail on the left, title, value and description on the right.
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun plunderRewardItem(
    iconRes: Int,
    thumbnailUrl: String? = null,
    line1: String,
    line2: String,
    line3: String
) {
    // The 45dp image and 8dp gap leave the rest of the row to the text column through weight(1f),
    // so long lines wrap inside that column instead of widening the row.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // An empty thumbnailUrl is treated like null and falls back to iconRes.
        if (thumbnailUrl.isNullOrEmpty()) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(45.dp)
            )
        } else {
            GlideImage(
                model = thumbnailUrl,
                contentDescription = null,
                modifier = Modifier.size(45.dp)
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // Three lines at 12sp medium, 14sp bold and 10sp normal, with an extra 2dp before the last
        // one.
        Column(modifier = Modifier.weight(1f)) {
            BasicText(
                text = line1,
                style = TextStyle(color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            )
            BasicText(
                text = line2,
                style = TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(2.dp))
            BasicText(
                text = line3,
                style = TextStyle(color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Normal)
            )
        }
    }
}

// Reward card shown while the plunder PK is running: anchor reward on top, user reward below.
@Composable
fun ConstraintLayoutScope.PlunderPKingReward(
    selfRef: ConstrainedLayoutReference,
    awardAnchorGiftThumbnailUrl: String?,
    anchorReward: String,
    userReward: String,
    topUser: String,
    selfRank: String?
) {
    // Fixed 211dp card placed with ParentBottomConstraint. The outer 16dp side padding insets the
    // crimson background, and the inner padding keeps the content 16dp from its start, top and
    // end.
    Column(
        modifier = Modifier
            .constrainAs(selfRef, ParentBottomConstraint)
            .fillMaxWidth()
            .height(211.dp)
            .padding(horizontal = 16.dp)
            .background(AppColors.crimson, RoundedCornerShape(12.dp))
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
    ) {
        // Both rows pass the same coin icon. The anchor row also receives the thumbnail URL,
        // shown instead of the icon when given, which the user row leaves null.
        val iconRes = R.drawable.icon_plunder_reward_coin
        // Anchor row: a non-empty thumbnail replaces the coin icon, and anchorReward is formatted
        // into the middle line.
        plunderRewardItem(
            iconRes,
            awardAnchorGiftThumbnailUrl,
            LocalContext.current.getString(R.string.plunder_anchor_reward),
            LocalContext.current.getString(R.string.plunder_anchor_total_gift, anchorReward),
            LocalContext.current.getString(R.string.plunder_anchor_reward_will)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Divider between the anchor and the user rewards
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .padding(start = 52.dp)
                .alpha(0.08f)
                .background(AppColors.offWhite)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // An empty or null selfRank adds nothing. Otherwise the rank string is appended straight
        // after the top-user text, e.g. selfRank "5" formats plunder_user_current_rank with 5, and
        // the code adds no separator between the two parts.
        val rankText = if (selfRank.isNullOrEmpty()) {
            ""
        } else {
            LocalContext.current.getString(R.string.plunder_user_current_rank, selfRank)
        }
        // The user row passes no thumbnail, so it always shows the coin icon.
        plunderRewardItem(
            iconRes,
            line1 = LocalContext.current.getString(R.string.plunder_user_reward),
            line2 = LocalContext.current.getString(R.string.plunder_user_total_coin, userReward),
            line3 = LocalContext.current.getString(R.string.plunder_user_reward_value, topUser) + rankText
        )
    }
}

/**
 * An 8dp decorative dot image, drawn on both sides of the title text.
 */
@Composable
fun StackPoint() {
    Image(
        painter = painterResource(R.drawable.icon_plunder_stack),
        contentDescription = "点",
        modifier = Modifier
            .width(8.dp)
            .height(8.dp)
    )
}

/**
 * The box's coin total, under the title banner titleTopRef: the total, then what the official
 * subsidy, this side and the other side put in. terminated: the PK ended early (nothing in the
 * tree says the card shows anything else then).
 */
@Composable
fun ConstraintLayoutScope.PlunderPKBoxTotalCoinCard(
    totalCoin: String,
    officialSubsidyCoin: String,
    weCoin: String,
    otherCoin: String,
    totalCoinRef: ConstrainedLayoutReference,
    titleTopRef: ConstrainedLayoutReference,
    terminated: Boolean
) {
    // Placed 8dp below titleTopRef and centred horizontally, with the coin icon and total on one
    // row above the breakdown line.
    Column(
        modifier = Modifier
            .constrainAs(totalCoinRef) {
                top.linkTo(titleTopRef.bottom, 8.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.elecoin_icon3),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(text = totalCoin, color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        }
        // The three amounts fill plunder_box_coin_detail in the order official subsidy, this side,
        // other side. Passing them in any other order would put each amount under the wrong label.
        Text(
            text = LocalContext.current.getString(R.string.plunder_box_coin_detail, officialSubsidyCoin, weCoin, otherCoin),
            color = Color.White,
            fontSize = 10.sp,
            textAlign = TextAlign.Center
        )
    }
}
