/*
 * A dialog fragment that shows, in Compose, two tabbed lists of users, friends and say-hi, taken
 * from a view model, with an invite button on each row. onCreate gets the view model and calls
 * loadSayHiList and loadMyFriends, then onCreateRootView hosts mainPage in a ComposeView. mainPage
 * keeps a tab index and a pager state in step both ways: tab clicks scroll the pager, and page
 * changes seen through snapshotFlow update the tab. Each page collects its view model list as
 * state and shows either an empty placeholder or a lazy list of userItem rows. ShareOptions holds
 * the window settings and room fields, and opens a new dialog instance.
 */
package com.sysavik.module_av.lantaren.share.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.sysavik.lib_common.util.compose.composeScreenFit
import com.sysavik.lib_common.util.compose.clickableNoClickEffect
import com.sysavik.lib_common.util.kt.substringOrNull
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.module_av.lantaren.share.viewmodel.LantaRenSharePluginVM
import kotlinx.coroutines.launch

/**
 * My Friend / Sayhi invite dialog:
 * - Uses LantaRenSharePluginVM.getFriends() and getSayHi()
 * - Supports paging through Accompanist HorizontalPager
 * - Invite button says "Invite" or "Invited"; clicking invite triggers VM.onInviteClick()
 */
class LantaRenShareFriendDialog : BaseDialogFragment<LantaRenShareFriendDialog.ShareOptions>() {

    /**
     * Set in onCreate. The composables read it through safe calls, so when it is null each page
     * falls back to an empty list and shows the placeholder instead of failing.
     */
    var viewModel: LantaRenSharePluginVM? = null

    /**
     * Returns a ComposeView whose content is mainPage in a full-size Box, wrapped in
     * composeScreenFit.
     */
    override fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                composeScreenFit {
                    Box(Modifier.fillMaxSize()) {
                        mainPage()
                    }
                }
            }
        }
    }

    /**
     * ViewModelProvider(this) scopes the view model to this dialog fragment. Both loads start
     * before super.onCreate and before onCreateRootView builds the Compose content, and they run
     * again on every onCreate, including after recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(LantaRenSharePluginVM::class.java)
        viewModel?.loadSayHiList()
        viewModel?.loadMyFriends()
        super.onCreate(savedInstanceState)
    }

    /**
     * Placeholder shared by both pages when their list is empty: a 60dp top gap, a 140dp square
     * image and a grey centred caption.
     */
    @Composable
    private fun emptyListUI() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(60.dp))
            Image(
                modifier = Modifier
                    .width(140.dp)
                    .height(140.dp),
                painter = painterResource(id = com.sysavik.commonlib.R.drawable.img_video_empty_follow),
                contentDescription = null,
            )
            Text(
                text = LocalContext.current.getString(com.sysavik.commonlib.R.string.tv_no_user_yet),
                color = Color(0xFF8E8E8E),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    @OptIn(ExperimentalPagerApi::class)
    @Preview
    @Composable
    fun mainPage() {
        // The selected tab index, 0 for friends and 1 for say-hi. It drives the tab highlight, the
        // text colour and the indicator position, and it is written both by tab clicks and by the
        // pager collector below.
        val tab = remember { mutableStateOf(0) }
        val context = LocalContext.current
        // Remembered once, so the titles are read from resources only when this composition first
        // runs. The list order fixes the page indexes that HorizontalPager maps to myFriendPage
        // and sayHiPage.
        val pages = remember {
            listOf(
                context.resources.getString(com.sysavik.commonlib.R.string.lantaren_my_friend),
                context.resources.getString(com.sysavik.commonlib.R.string.lantaren_sayhi),
            )
        }
        // Kept with remember rather than rememberSaveable, so the dialog opens on page 0 again
        // after it is recreated.
        val pagerState = remember { PagerState() }
        // LaunchedEffect(Unit) starts one collector for as long as mainPage stays composed.
        // Example: swiping to the second page changes currentPage to 1, snapshotFlow emits 1,
        // tab.value becomes 1 and the indicator moves under the say-hi tab.
        LaunchedEffect(Unit) {
            snapshotFlow { pagerState.currentPage }
                .collect { page -> tab.value = page }
        }
        // The fixed 534dp height and rounded top corners only suit a window pinned to the bottom,
        // which ShareOptions sets with Gravity.BOTTOM.
        Column(
            modifier = Modifier
                .height(534.dp)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            Box(
                modifier = Modifier
                    .height(44.dp)
                    .align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = LocalContext.current.getString(com.sysavik.commonlib.R.string.lantaren_invite_list),
                    fontSize = 16.sp,
                    color = Color(0xFF171717),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
            // scrollToPage is a suspend call, so tab clicks need this scope. It is tied to the
            // composition, and a pending scroll is cancelled if mainPage leaves it.
            val scope = rememberCoroutineScope()
            // The indicator indexes tabPositions with tab.value. That value only ever comes from a
            // tab index or a pager page, and the pager count equals pages.size, so the index stays
            // within the tab list.
            ScrollableTabRow(
                selectedTabIndex = tab.value,
                modifier = Modifier
                    .height(44.dp)
                    .wrapContentWidth(),
                backgroundColor = Color.Transparent,
                contentColor = Color.Transparent,
                edgePadding = 0.dp,
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        modifier = Modifier.tabIndicatorOffset(tabPositions[tab.value]),
                        color = Color(0xFFF64775)
                    )
                },
                divider = {}
            ) {
                // A click sets tab.value first so the highlight changes at once, then jumps the
                // pager without animation. The snapshotFlow collector then writes the same index
                // again, which changes nothing.
                pages.forEachIndexed { index, text ->
                    Tab(
                        selected = tab.value == index,
                        text = {
                            Text(
                                text = text,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                color = if (tab.value == index)
                                    Color(0xFFF64775)
                                else
                                    Color(0xFF30367E)
                            )
                        },
                        onClick = {
                            tab.value = index
                            scope.launch { pagerState.scrollToPage(tab.value) }
                        },
                    )
                }
            }
            // Page 0 shows friends and every other page shows say-hi; with two pages these are the
            // only cases.
            HorizontalPager(
                count = pages.size,
                state = pagerState,
            ) { page ->
                if (page == 0) myFriendPage()
                else sayHiPage()
            }
        }
    }

    @Composable
    private fun myFriendPage() {
        // collectAsState without an initial value only exists for StateFlow, so friends is read as
        // a StateFlow. The page recomposes each time the flow emits a new list.
        val listFlow = viewModel?.friends
        val users: State<List<LantaRenSharePluginVM.UserItem>> =
            listFlow?.collectAsState() ?: remember { mutableStateOf(emptyList()) }

        // The empty check happens on every emission, so a list that empties later switches back to
        // the placeholder.
        if (users.value.isEmpty()) emptyListUI()
        else {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // No key is given, so rows are matched to items by their position in the list.
                items(users.value) { u ->
                    userItem(u)
                }
            }
        }
    }

    @Composable
    private fun sayHiPage() {
        // Same flow as myFriendPage, but it reads the view model's sayHi list.
        val listFlow = viewModel?.sayHi
        val users: State<List<LantaRenSharePluginVM.UserItem>> =
            listFlow?.collectAsState() ?: remember { mutableStateOf(emptyList()) }

        if (users.value.isEmpty()) emptyListUI()
        else {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(users.value) { u ->
                    userItem(u)
                }
            }
        }
    }

    // Not skipped for the same item: its invited flag changes in place (LantaRenSharePluginVM.inviteUser)
    @NonSkippableComposable
    @Composable
    fun userItem(data: LantaRenSharePluginVM.UserItem) {
        // Row layout, 76dp high: a 16dp inset, a circular avatar, a name and ID column, and a
        // weighted spacer that pushes the invite button to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(76.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Spacer(modifier = Modifier.width(16.dp))
            // Surface clips its content to CircleShape, so the 40-size head image is drawn as a
            // circle.
            Surface(
                shape = CircleShape,
                content = { HeadImageView(data, 40f) }
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column(
                modifier = Modifier.align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Nicknames longer than 10 characters are cut to their first 10
                var nickName = data.getNickName()
                // Example: "abcdefghijklm" (13 characters) becomes "abcdefghij". A name of exactly
                // 10 characters is left as it is, and a null name stays null and is shown as empty
                // text below.
                if (!nickName.isNullOrEmpty() && nickName.length > 10) {
                    // If substringOrNull returns null, the name becomes empty rather than null.
                    nickName = nickName.substringOrNull(0, 10) ?: ""
                }
                Text(
                    text = nickName ?: "",
                    fontSize = 14.sp,
                    color = Color(0xFF171717),
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(4.dp))
                // When getUid returns null the line shows only "ID:".
                Text(
                    text =  "ID:"+(data.getUid() ?: ""),
                    fontSize = 12.sp,
                    color = Color(0xFFB2B2B2),
                    maxLines = 1
                )
            }
            // Takes all leftover width, so the button always sits 16dp from the right edge
            // whatever the name length.
            Spacer(modifier = Modifier.weight(1f))
            // Invite button shows "Invite" or "Invited" based on the item's invited flag
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .width(58.dp)
                    .height(24.dp)
                    .background(
                        color = if (data.isInvited()) Color.Transparent else Color(0xFFFD085E),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .border(
                        width = 1.dp,
                        color = if (data.isInvited()) Color(0xFFCCCCCC) else Color.Transparent,
                        shape = RoundedCornerShape(12.dp)
                    ).clickableNoClickEffect(onClick = InviteClickAction(data, this@LantaRenShareFriendDialog)),
                contentAlignment = Alignment.Center
            ) {
                // The label, text colour, fill and border all switch on the same isInvited value.
                // An invited row gets an outlined transparent button with dark text, and an
                // uninvited one a filled pink button with light text. Turning off font padding
                // keeps the 11sp label vertically centred in the 24dp box.
                Text(
                    text = LocalContext.current.getString(
                        if (data.isInvited()) com.sysavik.commonlib.R.string.lantaren_invited
                        else com.sysavik.commonlib.R.string.mytab_invite_sys_invite
                    ),
                    fontSize = 11.sp,
                    color = if (data.isInvited()) Color(0xFF171717) else Color(0xFFF4F4F4),
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
        }
    }

    /**
     * Builder for the dialog's window: full width, wrapped height, pinned to the bottom, with the
     * background dimmed by 0.2. Each showDialog call makes a new dialog instance and passes this
     * builder to showInActivity or showInFragment.
     */
    class ShareOptions : BaseDialogFragment.Builder() {
        override var tag: String = "LantaRenShareDialog"
        override var windowWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT
        override var windowHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        override var windowGravity: Int = Gravity.BOTTOM
        override var windowDimAmount: Float = 0.2f

        /**
         * Optional room identifiers carried on the options. Both default to null.
         */
        var roomId: String? = null
        var roomName: String? = null
        override fun showDialog(activity: FragmentActivity) {
            LantaRenShareFriendDialog().showInActivity(activity, this)
        }

        override fun showDialog(fragment: Fragment) {
            LantaRenShareFriendDialog().showInFragment(fragment, this)
        }
    }
}
