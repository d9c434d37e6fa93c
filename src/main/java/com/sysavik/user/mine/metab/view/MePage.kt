/*
 * Builds the Compose "me" tab: a status-bar spacer, a vertically scrolling column of profile,
 * follower counts, noble, wallet, banner and function-grid sections, and a fixed bottom gap. Its
 * data is read as Compose state from the shared UserProfileCache live profile, CurrencyService,
 * RechangeDrawService and flows on MePageViewModel. scrollArea observes the profile once and
 * passes the same State to every section that needs it. Colours and drawables are resolved from
 * theme attributes during composition, so the page follows the active theme. Clicks go through
 * small function objects that navigate, open web pages or send trace events, and the mini-game
 * banner and new-user-task clicks share one throttle.
 */
package com.sysavik.user.mine.metab.view

import android.text.SpannableString
import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.sysavik.lib_common.bean.ProfileInfoUserEntity
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.util.ClickThrottle
import com.sysavik.lib_common.util.EnumUtils
import com.sysavik.lib_common.util.ServerTimeUtil
import com.sysavik.lib_common.util.compose.clickableNoClickEffect
import com.sysavik.lib_common.util.compose.clickableWithoutRipple
import com.sysavik.lib_common.util.compose.toPx
import com.sysavik.lib_common.util.flow.collectAsState
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.view.compose.banner.Banner
import com.sysavik.lib_showme.ShowmeConstants.NobleType
import com.sysavik.lib_showme.service.profile.CurrencyService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.AnchorLevelTag
import com.sysavik.lib_showme.utils.MedalRenderer
import com.sysavik.user.R
import com.sysavik.user.mine.metab.viewmodel.MePageViewModel
import com.sysavik.lib_showme.rechange_draw.RechangeDrawService
import com.sysavik.lib_showme.rechange_draw.view.RechargeDrawBannerItem
import app.span.SpanBuilder
import app.span.ClickableImageSpan
import app.span.TextViewSpanHelper
import app.span.ImageTagBuilder
import region.RegionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope
import net.weltevo.runtime.Router
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.draw.clip
import com.google.accompanist.pager.PagerState
import com.sysavik.lib_common.bean.response.minigame.ResponseMiniGameInfo
import com.sysavik.lib_common.view.compose.banner.HorizontalPagerIndicator
import com.sysavik.user.mine.metab.http.data.QueryNewUserTaskRespData
import kotlinx.coroutines.CoroutineScope
import router.RouterHolder

/**
 * Owns the view model and the lazily built banner views, so those objects live as long as this
 * MePage instance rather than as long as any single composition.
 */
@Stable
class MePage(
    internal val viewModel: MePageViewModel = MePageViewModel()
) {
    /**
     * One throttle shared by the mini-game banner clicks and NewUserTaskClickAction; a click is
     * ignored whenever isFastClick reports true, so a tap on one can suppress a quick tap on the
     * other.
     */
    private val clickGuard = ClickThrottle(2000)

    /**
     * Built on the first composition that shows an active recharge draw; LazyThreadSafetyMode.NONE
     * skips locking, so this must only be read from the composition thread, as bannerArea does.
     */
    private val rechargeDrawView: RechargeDrawBannerItem by lazy(mode = LazyThreadSafetyMode.NONE, initializer = RechargeDrawViewFactory)
    /**
     * Built on the first composition that has a new-user task; same single-thread rule as
     * rechargeDrawView.
     */
    private val newUserTaskView: NewUserTaskBannerItem by lazy(mode = LazyThreadSafetyMode.NONE, initializer =  MePageDefaultsFactory)

    /**
     * Root of the page: fills the screen with the theme background and stacks the status-bar gap,
     * the scrolling content and a fixed bottom gap.
     */
    @Composable
    fun Main(){
        val context = LocalContext.current
        // resolveAttribute with resolveRefs true follows attribute references, and TypedValue.data
        // is then read as an ARGB colour int.
        val bkColor = with(TypedValue()){
            context.theme.resolveAttribute(R.attr.color_bg,this,true)
            Color(this.data)
        }
        val modifier = Modifier
            .background(bkColor)
            .fillMaxWidth()
            .fillMaxHeight()
        Box (modifier = modifier, contentAlignment = Alignment.TopStart){
            Column (modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start){
                // Takes the status-bar inset height so the content starts below the system bar.
                Spacer(modifier = Modifier
                    .windowInsetsTopHeight(WindowInsets.statusBars)
                    .fillMaxWidth())
                // weight(1f) gives the scroll area all height left after the two spacers, which
                // gives verticalScroll a bounded viewport.
                scrollArea(modifier = Modifier.weight(1f))
                // Keeps a 50dp strip at the bottom that the scrolling content never covers.
                Spacer(modifier = Modifier.height(50.dp))
            }
        }
    }

    /**
     * Scrolling body: every section is stacked in a fixed order, and the profile State observed
     * here is the one all profile-based sections read.
     */
    @Composable
    fun scrollArea(modifier: Modifier){
        // A null value means no profile has been published yet; each reader below falls back to
        // empty text or zero.
        val liveProfile = UserProfileCache.getInstance().liveProfile.observeAsState()
        // rememberScrollState keeps the scroll position across recompositions.
        val scrollState = rememberScrollState()
        val theModifier = modifier
            .verticalScroll(state = scrollState)
        Column(modifier = theModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start){
            Spacer(modifier = Modifier.height(39.dp))
            HeadAndNameTabArea(liveProfile)
            Spacer(modifier = Modifier.height(19.dp))
            FansBar(modifier = Modifier.fillMaxWidth().wrapContentHeight(),liveProfile)
            Spacer(modifier = Modifier.height(12.dp))
            NobleTabArea()
            Spacer(modifier = Modifier.height(12.dp))
            myAccountTabArea()
            // bannerArea adds its own 12dp top spacer only when it renders, so no empty gap is
            // left when the banner is hidden.
            bannerArea()
            Spacer(modifier = Modifier.height(12.dp))
            val commonTitle = LocalContext.current.getString(R.string.mytab_commonlyused)
            // The item lists are rebuilt on every composition of scrollArea, so changes to profile
            // or view-model flags add or drop grid entries immediately.
            GirdFunctionAreaCommon(commonTitle,buildCommon(liveProfile))
            Spacer(modifier = Modifier.height(12.dp))
            val functionTitle = LocalContext.current.getString(R.string.mytab_more)
            GirdFunctionAreaCommon(functionTitle,buildMoreFunction(liveProfile))
            Spacer(modifier = Modifier.height(12.dp))
        }
    }

    /**
     * Horizontal banner pager that combines an active recharge draw, a pending new-user task and
     * any number of mini-game banners; it renders nothing when none of them is present.
     */
    @Composable
    private fun bannerArea(){
        val listData = viewModel.miniGames.collectAsState()
        val stateNewUserTask = viewModel.newUserTask.collectAsState()
        val rechargeDrawEndDate = RechangeDrawService.endDate.collectAsState()
        // derivedStateOf tracks the three State reads, so only a change in one of them
        // re-evaluates the check; the server time is sampled at that moment and is not itself
        // observed.
        if(!remember {
            derivedStateOf {
                listData.value.isNotEmpty() || stateNewUserTask.value != null ||
                    rechargeDrawEndDate.value > ServerTimeUtil.instance.getServerTime()
            }
        }.value){
            return
        }
        val ctx = LocalContext.current
        val bannerItems = mutableListOf<@Composable () -> Unit>()

        // A recharge draw counts as active while its end date is later than the current server
        // time.
        if (rechargeDrawEndDate.value > ServerTimeUtil.instance.getServerTime()) {
            // Called on every composition that reaches this point and hands the end-date State
            // plus RechargeDrawAction to the banner view's countdown.
            rechargeDrawView.countDown(rechargeDrawEndDate, RechargeDrawAction)
            bannerItems.add {
                rechargeDrawView.mainPage(Modifier.width(343.dp).height(64.dp),HeaderAction(this@MePage))
            }
        }

        if (stateNewUserTask.value != null){
            // When the view's countdown invokes this callback, the task is cleared from the view
            // model.
            newUserTaskView.countDown(stateNewUserTask,{
                viewModel.clearNewUserTask()
            })
            bannerItems.add {
                newUserTaskView.mainPage(NewUserTaskClickAction(ctx,stateNewUserTask))
            }
        }
        // Fixed items come first and mini games follow; with an active draw, a new-user task and 3
        // mini games the count is 2 + 3 = 5, and page 2 shows mini game 0.
        val bannerCount = bannerItems.size + listData.value.size
        Spacer(modifier = Modifier.height(12.dp))
        // Auto-play and the page indicator are enabled only when there is more than one page; a
        // single page stays still.
        Banner(
            count = bannerCount,
            onBannerPagerItem = BannerAreaItem(
                bannerItems,
                listData
            ),
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth(),
            autoPlay = bannerCount>1,
            isShowPagerIndicator = bannerCount>1,
            onBannerPagerIndicator = BannerIndicator(bannerCount)
        )
    }

    /**
     * Wallet row: a 52dp card that opens the wallet on tap and shows the coin balance only when it
     * is positive.
     */
    @Composable
    private fun myAccountTabArea(){
        val coinBalance = CurrencyService.coinBalance.observeAsState()
        val context = LocalContext.current
        val theModifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .padding(start = 16.dp, end = 16.dp)
        val bkColor = with(TypedValue()){
            context.theme.resolveAttribute(R.attr.color_card_bg,this,true)
            Color(this.data)
        }
        // Padding is applied before the background, so the rounded card and its click area are
        // both inset 16dp from the screen edges.
        val modifier1 = theModifier
            .background(bkColor,RoundedCornerShape(6.dp))
            .clickableNoClickEffect(onClick = WalletNav)
        Row(modifier = modifier1,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start){
            Spacer(modifier = Modifier.width(16.dp))
            val iconModifier = Modifier
                .width(24.dp)
                .height(24.dp)
            Image(
                painter = painterResource(R.drawable.lantaren_wallet_icon),
                contentDescription = null,
                modifier = iconModifier
            )
            Spacer(modifier = Modifier.width(3.dp))
            Text(
                text = LocalContext.current.getString(R.string.lantaren_wallet),
                color = with(TypedValue()){
                    context.theme.resolveAttribute(R.attr.color_text_main,this,true)
                    Color(this.data)
                },
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
            Spacer(modifier = Modifier.weight(1f))
            // A null balance is treated as 0, and the coin icon and amount are hidden for 0 or any
            // negative value.
            val value = coinBalance.value ?: 0L
            if(value>0L) {
            val icon = R.drawable.lantaren_elecoin_icon
            val iconModifier = Modifier
                .width(16.dp)
                .height(16.dp)
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = iconModifier
                )
                Spacer(modifier = Modifier.width(4.dp))
                // Balances with 11 or more digits are shortened with a k suffix; see formatCount.
                Text(
                    text = formatCount(value),
                    color = with(TypedValue()){
                        context.theme.resolveAttribute(R.attr.eleicon_text_color,this,true)
                        Color(this.data)
                    },
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.bebas_neue_num_eng)),
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
                Spacer(modifier = Modifier.width(4.dp))
            }

            val rightIconModidfier = Modifier
                .width(12.dp)
                .height(12.dp)
            // The arrow drawable is taken from the theme attribute's resourceId, not from its
            // data, so each theme can supply its own image.
            Image(
                painter = painterResource(with(TypedValue()){
                    context.theme.resolveAttribute(R.attr.mytab_right_arrow,this,true)
                    this.resourceId
                }),
                contentDescription = null,
                modifier = rightIconModidfier
            )
            Spacer(modifier = Modifier.width(16.dp))
        }
    }

    /**
     * Titled card that lays out (icon, title, action) triples in a grid of four columns; the list
     * order is the display order, row by row.
     */
    @Composable
    private fun GirdFunctionAreaCommon(title:String,itemDatas:List<Triple<Int,String,()->Unit> >){
        val context = LocalContext.current
        val theModifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .background(with(TypedValue()){
                context.theme.resolveAttribute(R.attr.color_card_bg,this,true)
                Color(this.data)
            },RoundedCornerShape(6.dp))
        // Padding comes before background here too, so the card is inset 16dp on both sides.
        Box (modifier = theModifier, contentAlignment = Alignment.TopStart) {
            val largeModifier = Modifier
                .padding(top = 14.dp, bottom = 8.dp)
                .fillMaxWidth()
            Column (modifier = largeModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                val modifier1 = Modifier.padding(start = 15.dp)
                Text(
                    text = title,
                    modifier = modifier1,
                    color = with(TypedValue()){
                        context.theme.resolveAttribute(R.attr.color_text_main,this,true)
                        Color(this.data)
                    },
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // The callback draws the item at the given index and returns true; an index at or
                // beyond the list size returns false, which ends the grid.
                flow(Modifier.align(Alignment.CenterHorizontally), columnCount = 4) { index ->
                        if (index < itemDatas.size) {
                            val triple = itemDatas[index]
                            GirdFunctionAreaItem(triple.first, triple.second, triple.third)
                            true
                        } else {
                            false
                        }
                    }
            }
        }
    }

    /**
     * One grid cell: a 40dp icon above a centred 10sp title, clickable with no ripple.
     */
    @Composable
    internal fun GirdFunctionAreaItem(iconResId: Int,title: String,onClick: () -> Unit){
        val context = LocalContext.current
        // 84dp per cell times 4 columns is 336dp, which is the exact row width flow uses, so four
        // cells fill a row.
        val theModifier = Modifier
            .width(84.dp)
            .height(80.dp)
            .padding(start = 10.dp, end = 10.dp)
        val withoutRipple = theModifier.clickableWithoutRipple(ClickForwarder(onClick))
        Column (withoutRipple,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally){
            Spacer(modifier = Modifier.height(8.dp))
            val modifier = Modifier
                .width(40.dp)
                .height(40.dp)
            Image(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = modifier
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = title,
                color = with(TypedValue()){
                    context.theme.resolveAttribute(R.attr.mytab_function_textcolor,this,true)
                    Color(this.data)
                },
                fontSize = 10.sp,
                textAlign = TextAlign.Center
            )
        }
    }
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    private fun HeadAndNameTabArea(stateProfile : State<ProfileInfoUserEntity?>){
        val context = LocalContext.current
        val modifier = Modifier.clickableNoClickEffect(onClick = PersonCenterNav)
        Row (modifier = modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start){
            Spacer(modifier = Modifier.width(16.dp))
            headArea(stateProfile)
            Spacer(modifier = Modifier.width(4.dp))
            Column(modifier = Modifier.align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start){
                Text(
                    text = stateProfile.value?.nickname ?: "",
                    color = with(TypedValue()){
                        context.theme.resolveAttribute(R.attr.color_text_main,this,true)
                        Color(this.data)
                    },
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Row(modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top) {
                    Text(
                        text = LocalContext.current.getString(R.string.x_id_with_desc,stateProfile.value?.specialNum?.takeIf { it.isNotEmpty()}?: (stateProfile.value?.userId ?: "")),
                        color = with(TypedValue()){
                            context.theme.resolveAttribute(R.attr.color_text_main,this,true)
                            Color(this.data)
                        },
                        fontSize = 10.sp
                    )
                    // The fancy-ID badge appears under the same condition that selects specialNum
                    // above, so it is shown only next to a special number.
                    if(!stateProfile.value?.specialNum.isNullOrEmpty()){
                        GlideImage(
                            model = R.drawable.icon_user_id_fancy,
                            contentDescription = "",
                            modifier = Modifier
                                .width(30.dp)
                                .height(13.3.dp),
                            requestBuilderTransform = WebpTransform,
                            contentScale = ContentScale.Fit)
                    }
                }

                Spacer(modifier = Modifier.height(8.dp))
                // The tag line is drawn by a platform TextView because its content is a list of
                // image and clickable spans.
                userTagArea(Modifier,stateProfile)
            }
            Spacer(modifier = Modifier.weight(1f))
            val rightIconModidfier = Modifier
                .width(12.dp)
                .height(12.dp)
                .align(Alignment.CenterVertically)
            Image(
                painter = painterResource(with(TypedValue()){
                    context.theme.resolveAttribute(R.attr.mytab_right_arrow,this,true)
                    this.resourceId
                }),
                contentDescription = null,
                modifier = rightIconModidfier
            )
            Spacer(modifier = Modifier.width(16.dp))
        }
    }

    /**
     * Hosts the span TextView inside a horizontal scroll, so a long tag line scrolls instead of
     * wrapping.
     */
    @Composable
    private fun userTagArea(modifier: Modifier,state: State<ProfileInfoUserEntity?>){
        Row(Modifier.horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start){
            // ProfileTextBinder reads state.value inside update, so Compose reruns the binding
            // whenever the profile changes; a null profile leaves the previous text in place.
            AndroidView(
                factory = CreateTextView,
                modifier = modifier,
                update = ProfileTextBinder(state),
            )
        }
    }

    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    private fun NobleTabArea(){
        // Returning early means nothing below runs, including the nobleInfo collection, while the
        // row is hidden.
        if(!viewModel.isNobleVisible().collectAsState().value)return
        val noble = viewModel.nobleInfo.collectAsState()

        val context = LocalContext.current
        val theModifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .padding(start = 16.dp, end = 16.dp)
        // NobleClickAction receives the State itself rather than its current value.
        val modifier1 = theModifier.clickableNoClickEffect(onClick = NobleClickAction(noble))
        Box(modifier = modifier1, contentAlignment = Alignment.TopStart){
            val modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
            // The row background image comes from a theme attribute and is cropped to fill the
            // 52dp row.
            Image(
                painter = painterResource(with(TypedValue()){
                    context.theme.resolveAttribute(R.attr.mytab_noble_bk,this,true)
                    this.resourceId
                }),
                contentDescription = null,
                modifier = modifier,
                contentScale = ContentScale.Crop
            )
            Row(Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically){
                Spacer(modifier = Modifier.width(16.dp))
                val iconModifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
                Image(
                    painter = painterResource(R.drawable.mytab_noble_icon),
                    contentDescription = null,
                    modifier = iconModifier
                )
                val labNameModifier = Modifier.padding(start = 3.dp)
                Text(
                    text = LocalContext.current.getString(R.string.mytab_noble_ele),
                    modifier = labNameModifier,
                    color = with(TypedValue()){
                        context.theme.resolveAttribute(R.attr.mytab_noble_textcolor,this,true)
                        Color(this.data)
                    },
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.weight(1f))
                // Both a missing noble record and one that is not opened show the open prompt.
                if(noble.value?.isOpenedNoble() != true){
                    val modifier1 = Modifier
                        .padding(end = 3.dp)
                        .widthIn(max = 150.dp)
                    Text(
                        text = LocalContext.current.getString(R.string.mytab_noble_open),
                        modifier = modifier1,
                        color = with(TypedValue()){
                            context.theme.resolveAttribute(R.attr.color_text_routine,this,true)
                            Color(this.data)
                        },
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.End,
                        maxLines = 2,
                    )
                }else{
                    // Maps the stored type name onto NobleType; an unknown or null name yields
                    // null, and then the slot shows neither prompt nor badge.
                    val nobleTypeInfo = EnumUtils.valueOfOrNull(NobleType::class.java, noble.value?.nobleType)
                    if(nobleTypeInfo != null) {
                        Row (modifier = Modifier,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically) {
                            val iconModifier = Modifier
                                .width(32.dp)
                                .height(24.dp)

                            GlideImage(
                                model = nobleTypeInfo.iconResId,
                                contentDescription = null,
                                modifier = iconModifier
                            )

                            val text = LocalContext.current.getString(nobleTypeInfo.nobleTypeStrRes)
                            val labNameModifier = Modifier.padding(start = 4.dp,end = 3.dp)
                            Text(
                                text = text,
                                modifier = labNameModifier,
                                color = with(TypedValue()) {
                                    context.theme.resolveAttribute(
                                        R.attr.mytab_noble_textcolor, this, true
                                    )
                                    Color(this.data)
                                },
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
                val rightIconModidfier = Modifier
                    .width(12.dp)
                    .height(12.dp)
                Image(
                    painter = painterResource(with(TypedValue()){
                        context.theme.resolveAttribute(R.attr.mytab_right_arrow,this,true)
                        this.resourceId
                    }),
                    contentDescription = null,
                    modifier = rightIconModidfier
                )
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }

    /**
     * Avatar area: a 110dp platform view built by AvatarFactory and refreshed by AvatarBinder from
     * the profile State.
     */
    @Composable
    private fun headArea(state : State<ProfileInfoUserEntity?> ){
        val context = LocalContext.current
        // The border colour is kept as a raw int from TypedValue.data because it is handed to the
        // platform view rather than to Compose.
        val borderColor = with(TypedValue()){
            context.theme.resolveAttribute(R.attr.color_bg2,this,true)
            this.data
        }
        // Stroke and diameter are converted from dp to whole pixels because the platform view
        // works in pixels.
        val stroke = toPx(2.dp).toInt()
        val diameter = toPx(110.dp).toInt()
        AndroidView(
            factory = AvatarFactory(diameter),
            modifier = Modifier
                .width(110.dp)
                .height(110.dp),
            update = AvatarBinder(state, borderColor, stroke),
        )
    }

    @Composable
    private fun FansBar(modifier: Modifier, state: State<ProfileInfoUserEntity?>){

        Row (modifier = modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center){
            // The same localized label is passed to the tracking action and shown under the count.
            FansItem(
                md = Modifier.width(100.dp).clickableNoClickEffect(onClick = FollowTrackAction(state, LocalContext.current.getString(R.string.follow))),
                LocalContext.current.getString(R.string.follow),state.value?.subscriptions?.toInt()?:0)
            Spacer(modifier = Modifier.width(10.dp))
            FansItem(
                md = Modifier.width(100.dp).clickableNoClickEffect(onClick = FansTrackAction(state, LocalContext.current.getString(R.string.fans))),
                LocalContext.current.getString(R.string.fans),state.value?.fans?.toInt()?: 0)
            Spacer(modifier = Modifier.width(10.dp))
            // The friends counter navigates directly instead of going through a tracking action
            // like the other two.
            val modifier1 = Modifier.width(100.dp).clickableNoClickEffect(onClick = FriendNav)
            FansItem(md = modifier1,
                LocalContext.current.getString(R.string.invite_sys_friends),state.value?.friendNum?.toInt()?: 0)
        }
    }

    /**
     * Draws a number over a small caption; the number uses the bebas_neue_num_eng font.
     */
    @Composable
    private fun FansItem(md: Modifier = Modifier,title:String,count:Int){
        val context = LocalContext.current
        Column (modifier = md,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally){
            Text(
                text = count.toString(),
                color = with(TypedValue()){
                    context.theme.resolveAttribute(R.attr.color_text_main,this,true)
                    Color(this.data)
                },
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.bebas_neue_num_eng))
            )
            Text(
                text = title,
                color =  with(TypedValue()){
                    context.theme.resolveAttribute(R.attr.color_text_routine,this,true)
                    Color(this.data)
                },
                fontSize = 10.sp
            )
        }
    }

    @Composable
    private fun buildMoreFunction(liveProfile: State<ProfileInfoUserEntity?>):List<Triple<Int,String,()->Unit> >{
        val result = mutableListOf<Triple<Int,String,()->Unit>>()
        val ctx = LocalContext.current
        val inviteNum =  viewModel.textFlow.collectAsState()
        val showCurrencyShop =  viewModel.taskCenterVisibleFlow.collectAsState()
        // The currency shop entry is gated on taskCenterVisibleFlow.
        if(showCurrencyShop.value){
            result.add(Triple(R.drawable.icons_personal_currencydealer,ctx.getString(R.string.currency_shop_center),ShopCenterWebAction(ctx)))
        }
        // Guild management is listed only for association admins.
        if(liveProfile.value?.isAssociationAdmin == true){
            result.add(Triple(
                R.drawable.icons_personal_union,
                ctx.getString(R.string.guild_manager),AssociationAdminWebAction(ctx,liveProfile)))
        }
        result.add(Triple(R.drawable.icons_personal_player,ctx.getString(R.string.my_anchor_center),AnchorCenterNav))
        result.add(Triple(R.drawable.icons_personal_liveroom,ctx.getString(R.string.manage_live),LiveRoomListWebAction(ctx)))
        // The text flow's value is used directly as the invite page URL, so the entry appears only
        // when that value is non-null and non-empty.
        inviteNum.value?.let {
            if (it.isNotEmpty())
            // The click records a trace event first and then opens the value as a web page.
            result.add(Triple(R.drawable.icon_invite_share,ctx.getString(R.string.mytab_invite_sys_invite),{
                traceInviteClick()
                Router("showme://web",ctx)
                    .withParams(mapOf("url" to it))
                    .open()
            }))
        }
        //如果是平台管理员才显示平台管理功能
        if(liveProfile.value?.globalAdmin?.admin == true){
            result.add(Triple(R.drawable.icons_personal_manager,ctx.getString(R.string.manage_admin),GlobalAdminWebAction(ctx,liveProfile)))
        }
        // Settings is always added last, so it always ends the grid.
        result.add(Triple(R.drawable.icons_personal_set,ctx.getString(R.string.setting),SettingNav))
        return result
    }

    /**
     * Sends an invite-button click event with the current user ID and a fixed entry source to the
     * trace service resolved by router path.
     */
    private fun traceInviteClick() {
        (ARouter.getInstance().build("/trace/gameunion").navigation() as TraceRouteService).tracePendantClick(
            "SportsMeetClickInviteBtn", JSON.toJSONString(mapOf(
                "accessor_id" to UserProfileCache.getInstance().userId2,
                "enterSource" to "我的"
            ))
        )
    }

    @Composable
    private fun buildCommon(liveProfile: State<ProfileInfoUserEntity?>):List<Triple<Int,String,()->Unit> >{
        val result = mutableListOf<Triple<Int,String,()->Unit>>()
        val context = LocalContext.current
        val task =  viewModel.taskCenterEventFlow.collectAsState()
        val anchorShow = viewModel.loading.collectAsState()
        result.add(Triple(R.drawable.icons_personal_shop,context.getString(R.string.ele_shop),EleShopNavigation))
        result.add(Triple(R.drawable.icons_personal_dress,context.getString(R.string.my_dress),SyviNexNavigation))
        result.add(Triple(R.drawable.icon_personal_post,context.getString(R.string.tv_square_my_moments),MyMomentsNav))
        // Without a profile the level entry is given an empty URL.
        result.add(Triple(R.drawable.icons_personal_level,context.getString(R.string.my_level),OpenWebAction(
            context,liveProfile.value?.userLevelPageUrl?:""
        )))
        // The comparison with true makes a null value hide the entry.
        if(task.value == true) {
            result.add(
                Triple(
                    R.drawable.icons_personal_task,
                    context.getString(R.string.sign_in_and_task),
                    MonthlySignNav
                )
            )
        }
        // The anchor-level entry is shown while the view model's loading flow is true.
        if(anchorShow.value) {
            result.add(
                Triple(
                    R.drawable.icons_personal_anchor_level,
                    context.getString(R.string.anchor_level),
                    AnchorLevelWebAction(
                        context, liveProfile.value?.userId ?: ""
                    )
                )
            )
        }
        // Association admins get a union-list entry here as well as the guild entry in the "more"
        // grid.
        if(liveProfile.value?.isAssociationAdmin == true){
            result.add(Triple(R.drawable.manager_lantaren_icon,context.getString(R.string.lantaren_list),UnionListsNav))
        }
        return result
    }
    /**
     * Minimal grid layout: emits 336dp rows of up to columnCount cells and asks nextItem for each
     * cell by its overall index until it returns false.
     */
    @Composable
    private fun flow(modifier: Modifier, columnCount: Int, nextItem: @Composable (index:Int) -> Boolean){
        Column(modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start){
            // star stays true while nextItem keeps producing items; the first false ends both the
            // current row and the outer loop.
            var star = true
            // Despite its name, this counts items across all rows, not rows; with 4 columns the
            // second row starts at index 4.
            var rowIndex = 0
            while(star){
                Row (modifier = Modifier.width(336.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top){
                    repeat(columnCount){ index ->
                        star = nextItem(rowIndex)
                        // Leaving the Row early stops the current row without emitting further
                        // cells; with 8 items, index 8 returns false and the third row is left
                        // with no cells.
                        if(!star)return@Row
                        rowIndex++
                    }
                }
            }
        }
    }


    /**
     * Formats a balance with comma grouping and adds a k suffix for large values.
     */
    private fun formatCount(value: Long): String {
        var value = value
        var k = false
        // Values with 11 or more digits are divided by 1000 using integer division; 12345678901
        // becomes 12345678 and prints as "12,345,678k", while 9999999999 (10 digits) prints as
        // "9,999,999,999".
        if (value.toString().length >= 11) {
            value = value / 1000
            k = true
        }
        // English symbols fix the grouping separator to a comma regardless of the device locale.
        val format = DecimalFormat(",###", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
        format.roundingMode = RoundingMode.DOWN
        return format.format(value) + if (k) "k" else ""
    }
    /**
     * Sends the new-user recharge-draw trace with the given banner type on the main dispatcher of
     * the shared main scope.
     */
    internal fun onHeaderClick(bannerType:String){
        getMainScope().launch(Dispatchers.Main, block = NewUserRechargeDrawTrace(bannerType))
    }

    /**
     * Sends a banner-click trace with the user's ID, nickname, region and a fixed banner type; ID
     * and nickname are null when no profile is loaded.
     */
    private fun traceBannerClick(){
        val traceService = ARouter.getInstance()
            .build("/trace/gameunion").navigation() as TraceRouteService
        traceService.tracePendantClick("MyPageBannerClick", JSON.toJSONString(mapOf(
            "accessor_id" to UserProfileCache.getInstance().liveProfile.value?.userId,
            "accessorNickname" to UserProfileCache.getInstance().liveProfile.value?.nickname,
            "accessor_region" to RegionManager.getManager().region,
            "banner_type" to "新人福利"
        )))
    }

    /**
     * Builds the tag line from the profile: growth tag, badge images, charm medal, user level and
     * gender icon, in that order, each separated by a single-space span.
     */
    private fun bindNameSpans(v: TextView, entity: ProfileInfoUserEntity) {
        val spans: MutableList<SpannableString> = ArrayList()
        val skins: List<SkinInfo>? = entity.userNormalBadge
        // The growth tag is tried when growthType is 2 or growthLevel is positive, and it is added
        // only if the builder returns a span.
        if (entity.growthType == 2 || entity.growthLevel > 0) {
            val growth = AnchorLevelTag.buildClickableLevelTag(
                entity.growthLevel,
                entity.growthType,
                ScreenUtils.getDimenPx(com.sysavik.lib_showme.R.dimen.d_14),
                ScreenUtils.getDimenPx(com.sysavik.lib_showme.R.dimen.d_10),AnchorLevelSpan(entity),false
            )
            if (growth != null) {
                spans.add(growth)
                spans.add(SpanBuilder(" ").build())
            }
        }

        // Copies the badges into a new list, so the sort below does not reorder the entity's own
        // list; a null badge list gives an empty copy.
        val skinList: MutableList<SkinInfo> = ArrayList()
        if (skins != null) {
            skinList.addAll(skins)
        }

        // Sorting is needed only with two or more badges.
        if (skinList.size > 1) {
            skinList.sortWith(SkinTimeComparator())
        }
        if (!skinList.isEmpty()) {
            for (skin in skinList) {
                // Each badge becomes an image span built from its image and the d_14 dimension
                // resource, followed by a space.
                val spannableString = ImageTagBuilder(v, skin.image, 0, com.sysavik.lib_showme.R.dimen.d_14, null).build()
                spans.add(spannableString)
                spans.add(SpanBuilder(" ").build())
            }
        }
        // The charm medal appears only when club info exists and its month rank is positive.
        if (entity.clubBasicInfo != null && entity.clubBasicInfo.monthRank > 0) {
            val spannableString: SpannableString =
                MedalRenderer.buildCharmMedal(entity.clubBasicInfo.monthRank, com.sysavik.lib_showme.R.dimen.d_14)
            spans.add(spannableString)
            spans.add(SpanBuilder(" ").build())
        }

        // The user-level span is added unconditionally.
        val spannableString = MedalRenderer.buildUserLevel(entity.level)
        spans.add(spannableString)

        val gender: String? = entity.sex
        // Only the exact strings MALE and FEMALE add a gender icon; any other value, including
        // null, adds none.
        if (TextUtils.equals(gender, "MALE")) {
            spans.add(SpanBuilder(" ").build())
            spans.add(ClickableImageSpan(com.sysavik.lib_showme.R.drawable.icon_male, com.sysavik.lib_showme.R.dimen.d_14).toSpannable())
        } else if (TextUtils.equals(gender, "FEMALE")) {
            spans.add(SpanBuilder(" ").build())
            spans.add(ClickableImageSpan(com.sysavik.lib_showme.R.drawable.icon_female, com.sysavik.lib_showme.R.dimen.d_14).toSpannable())
        }

        // Link movement must be enabled for the clickable spans to receive taps.
        TextViewSpanHelper.enableLinkMovement(v)
        TextViewSpanHelper.setSpannableList(v, spans);
    }

    /**
     * Initializer for rechargeDrawView, written as a function object.
     */
    object RechargeDrawViewFactory : () -> RechargeDrawBannerItem {
        override fun invoke(): RechargeDrawBannerItem {
            return RechargeDrawBannerItem()
        }
    }

    /**
     * Opens the shop screen by router path.
     */
    object EleShopNavigation : () -> Unit {
        override fun invoke() {
            RouterHolder.getInstance().build("/ele_shop/activity").navigation()
        }
    }

    /**
     * Opens the dress-up screen by router path.
     */
    object SyviNexNavigation : () -> Unit {
        override fun invoke() {
            RouterHolder.getInstance().build("/dress_up/activity").navigation()
        }
    }

    /**
     * Initializer for newUserTaskView.
     */
    object MePageDefaultsFactory : () -> NewUserTaskBannerItem {
        override fun invoke(): NewUserTaskBannerItem {
            return NewUserTaskBannerItem()
        }
    }

    /**
     * Takes the same three States that bannerArea checks.
     */
    class HasBannerContent(
        private val stateMinGames: State<List<ResponseMiniGameInfo>>,
        private val stateNewUserTask: State<QueryNewUserTaskRespData?>,
        private val stateReChangeDrawView: State<Long>
    ) : () -> Boolean {
        // The banner area has content when any of its sources still has something to show
        override fun invoke(): Boolean {
            // An end date later than the current server time counts as an active recharge draw, as
            // in bannerArea.
            return (stateMinGames.value.isNotEmpty() || stateNewUserTask.value != null
                    || stateReChangeDrawView.value > ServerTimeUtil.instance.getServerTime())
        }
    }

    /**
     * Page indicator drawn inside the banner's box; count must match the banner's page count for
     * the dots to line up.
     */
    class BannerIndicator(
        private val count: Int
    ) : @Composable (BoxScope, PagerState) -> Unit {
        @Composable
        override fun invoke(scope: BoxScope, pageState: PagerState) {
            scope.apply {
                // Aligned to the bottom centre 2dp above the edge, with white active and
                // translucent white inactive dots.
                HorizontalPagerIndicator(
                    pagerState = pageState,
                    count = count,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 2.dp),
                    activeColor = Color.White,
                    inactiveColor = Color(0x99FFFFFF),
                    indicatorWidth = 5.dp,
                )
            }
        }
    }

    /**
     * AndroidView update callback that fills the TextView with the profile's spans.
     */
    inner class ProfileTextBinder(
        private val state: State<ProfileInfoUserEntity?>
    ) : (TextView) -> Unit {
        override fun invoke(view: TextView) {
            state.value?.let { bindNameSpans(view, it) }
        }
    }

    /**
     * Page content for the banner pager, given the fixed items and the mini-game State.
     */
    inner class BannerAreaItem(
        private val bannerItem: List<@Composable (() -> Unit)>,
        private val stateMinGames: State<List<ResponseMiniGameInfo>>
    ) : @Composable (Int) -> Unit {
        // Fixed banner items come first, mini-game banners fill the remaining pages
        @OptIn(ExperimentalGlideComposeApi::class)
        @Composable
        override fun invoke(index: Int) {
            // Invoking a fixed item returns Unit, which is non-null, so the run block is reached
            // only when the index lies beyond the fixed items.
            bannerItem.getOrNull(index)?.invoke() ?: run {
                // Shifts the page index past the fixed items; with 2 fixed items, page 3 shows
                // mini game 1, and an index out of range yields null.
                val minGameInfo = stateMinGames.value.getOrNull(index - bannerItem.size)
                val scope = rememberCoroutineScope()
                // A null mini game loads an empty model and its click does nothing.
                GlideImage(model = minGameInfo?.banner ?: "",
                    contentDescription = null,
                    modifier = Modifier
                        .width(343.dp)
                        .height(64.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .clickableNoClickEffect {
                            // Throttled by the shared clickGuard; the game opens in a coroutine
                            // tied to this page's composition.
                            if (!clickGuard.isFastClick() && minGameInfo != null) {
                                scope.launch(Dispatchers.Main) {
                                    viewModel.openMiniGame(minGameInfo)
                                }
                            }
                        },
                    contentScale = ContentScale.Crop)
            }
        }

    }

    /**
     * Suspend block for onHeaderClick that sends a newUserRechargeDraw event carrying the banner
     * type.
     */
    class NewUserRechargeDrawTrace(
        private val bannerType: String
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * The scope parameter is unused; the block only posts the trace event.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            val map = mapOf(
                "bannerType" to bannerType
            )
            (RouterHolder.getInstance().build("/trace/gameunion")
                .navigation() as TraceRouteService).tracePendantClick(
                "newUserRechargeDraw",
                JSON.toJSONString(map)
            )
        }
    }

    /**
     * Click on the new-user-task banner: throttled, opens the task page, then clears the task in
     * the view model.
     */
    inner class NewUserTaskClickAction(
        private val ctx: Context,
        private val stateNewUserTask: State<QueryNewUserTaskRespData?>
    ) : () -> Unit {
        override fun invoke() {
            // Shares clickGuard with the mini-game banners.
            if (clickGuard.isFastClick()) {
                return
            }
            // The URL is bannerUrl with an anchor_id query parameter set to the current user's ID.
            Router("showme://web", ctx)
                .withParams(
                    mapOf("url" to (stateNewUserTask.value?.bannerUrl + "?anchor_id=" + UserProfileCache.getInstance().liveProfile.value?.userId)),
                ).navigate()
            // Clearing runs after navigation has been requested.
            viewModel.clearNewUserTask()
        }
    }

    /**
     * AndroidView factory that creates a plain TextView for the tag line.
     */
    object CreateTextView : (Context) -> TextView {
        override fun invoke(ctx: Context): TextView {
            return TextView(ctx)
        }
    }
}
