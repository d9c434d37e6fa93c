/*
 * Shows a bottom sheet in which the user picks one of seven mic seats for the person named in the
 * title, then confirms. inflateLayout hosts the Compose UI in a ComposeView. mainPage keeps the
 * chosen seat in remembered state and draws eight cells through seatView; the first cell is locked
 * and cannot be chosen. Confirm writes the chosen index onto the params object from getBuilder()
 * and dismisses, while cancel dismisses without writing anything. DialogParams sets the window's
 * size, position and dim, and each of its showDialog calls opens a new dialog instance.
 */
package com.sysavik.module_av.lantaren.lineupmic.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.util.compose.clickableNoClickEffect
import com.sysavik.lib_common.util.compose.composeScreenFit
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.showme.av.R

/**
 * The type argument ties the dialog to DialogParams, which getBuilder() returns here. The title
 * reads its nickName from that object, and confirm writes selectSeatIndex onto it.
 */
class LantaRenSelectMicSeatDialog: BaseDialogFragment<LantaRenSelectMicSeatDialog.DialogParams>() {

    @Composable
    private fun seatView(text: String, textColor: Color, modifier: Modifier, iconResId: Int, onClick: () -> Unit) {
        Column(
            modifier = modifier
                .height(102.dp)
                .clickableNoClickEffect(onClick = onClick),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            // The content description is null, so accessibility services read only the text label
            // below the icon.
            Image(painterResource(iconResId), null, modifier = Modifier.width(48.dp).height(48.dp))
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = text,
                style = TextStyle(
                    color = textColor,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
            )
        }
    }

    /**
     * A ComposeView is returned in place of an inflated XML layout. All content comes from
     * mainPage, wrapped in composeScreenFit.
     */
    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView  = ComposeView(requireContext()).apply {
            setContent { composeScreenFit { mainPage() } }
        }
        return composeView
    }

    @Composable
    fun mainPage() {
        // -1 means no seat has been tapped yet. Values 1 to 7 match the labels mic2 to mic8, so
        // the index is the label number minus one. For example, tapping the mic5 cell stores 4.
        // That cell then turns pink (0xFFFD085E) with the selected icon, and every other cell
        // shows the grey default. Because the state uses remember, it survives recomposition only,
        // not recreation of the view.
        val selectSeatIndex = remember { mutableStateOf(-1) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            Box(
                modifier = Modifier.fillMaxWidth().height(44.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Cancel closes the dialog without touching the builder, so its selectSeatIndex
                // keeps whatever it held before (null by default).
                Text(
                    text = LocalContext.current.getString(R.string.cancel),
                    modifier = Modifier.align(Alignment.CenterStart)
                        .padding(start = 14.dp).clickableNoClickEffect(onClick = {
                            dismissAllowingStateLoss()
                        }),
                    style = TextStyle(
                        color = Color(0xFF8E8E8E),
                        fontSize = 14.sp,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
                // A null nickName is formatted into the title string as an empty string.
                Text(
                    text = LocalContext.current.getString(R.string.lantaren_room_uplinemic_dialog_lineup_someone, getBuilder()?.nickName?:""),
                    modifier = Modifier.align(Alignment.Center),
                    style = TextStyle(
                        color = Color(0xFF171717),
                        fontSize = 16.sp, fontWeight = FontWeight.Bold,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(horizontalArrangement = Arrangement.Start , verticalAlignment = Alignment.Top) {
                // Seat one always uses the lock icon and grey text, and its click does nothing.
                // Index 0 is never stored, so this seat can never be chosen.
                seatView(
                    text = LocalContext.current.getString(R.string.lantaren_mic1),
                    textColor = Color(0xFF8E8E8E),
                    modifier = Modifier.weight(1f),
                    iconResId = R.drawable.av_select_seat_mic_lock, onClick = {})
                // Each selectable cell compares the shared state with its own index. Its colour
                // and icon are chosen from that comparison, and tapping the cell overwrites the
                // state. Only one cell can match at a time.
                seatView(
                    text = LocalContext.current.getString(R.string.lantaren_mic2),
                    textColor = if (selectSeatIndex.value == 1) Color(0xFFFD085E) else Color(0xFF8E8E8E),
                    modifier = Modifier.weight(1f),
                    iconResId = if (selectSeatIndex.value == 1) R.drawable.av_select_seat_mic_selected else R.drawable.av_select_seat_mic, onClick = { selectSeatIndex.value = 1 })
                seatView(
                    text = LocalContext.current.getString(R.string.lantaren_mic3),
                    textColor = if (selectSeatIndex.value == 2) Color(0xFFFD085E) else Color(0xFF8E8E8E),
                    modifier = Modifier.weight(1f),
                    iconResId = if (selectSeatIndex.value == 2) R.drawable.av_select_seat_mic_selected else R.drawable.av_select_seat_mic, onClick = { selectSeatIndex.value = 2 })
                seatView(
                    text = LocalContext.current.getString(R.string.lantaren_mic4),
                    textColor = if (selectSeatIndex.value == 3) Color(0xFFFD085E) else Color(0xFF8E8E8E),
                    modifier = Modifier.weight(1f),
                    iconResId = if (selectSeatIndex.value == 3) R.drawable.av_select_seat_mic_selected else R.drawable.av_select_seat_mic, onClick = { selectSeatIndex.value = 3 })
            }
            // The second row repeats the pattern for indexes 4 to 7. With weight 1f on all four
            // cells, each row splits the full width into four equal columns.
            Row(horizontalArrangement = Arrangement.Start , verticalAlignment = Alignment.Top) {
                seatView(
                    text = LocalContext.current.getString(R.string.lantaren_mic5),
                    textColor = if (selectSeatIndex.value == 4) Color(0xFFFD085E) else Color(0xFF8E8E8E),
                    modifier = Modifier.weight(1f),
                    iconResId = if (selectSeatIndex.value == 4) R.drawable.av_select_seat_mic_selected else R.drawable.av_select_seat_mic, onClick = { selectSeatIndex.value = 4 })
                seatView(
                    text = LocalContext.current.getString(R.string.lantaren_mic6),
                    textColor = if (selectSeatIndex.value == 5) Color(0xFFFD085E) else Color(0xFF8E8E8E),
                    modifier = Modifier.weight(1f),
                    iconResId = if (selectSeatIndex.value == 5) R.drawable.av_select_seat_mic_selected else R.drawable.av_select_seat_mic, onClick = { selectSeatIndex.value = 5 })
                seatView(
                    text = LocalContext.current.getString(R.string.lantaren_mic7),
                    textColor = if (selectSeatIndex.value == 6) Color(0xFFFD085E) else Color(0xFF8E8E8E),
                    modifier = Modifier.weight(1f),
                    iconResId = if (selectSeatIndex.value == 6) R.drawable.av_select_seat_mic_selected else R.drawable.av_select_seat_mic, onClick = { selectSeatIndex.value = 6 })
                seatView(
                    text = LocalContext.current.getString(R.string.lantaren_mic8),
                    textColor = if (selectSeatIndex.value == 7) Color(0xFFFD085E) else Color(0xFF8E8E8E),
                    modifier = Modifier.weight(1f),
                    iconResId = if (selectSeatIndex.value == 7) R.drawable.av_select_seat_mic_selected else R.drawable.av_select_seat_mic, onClick = { selectSeatIndex.value = 7 })
            }
            Spacer(modifier = Modifier.height(34.dp))
            // The stored value is copied as is. If nothing was tapped, the builder receives -1
            // rather than staying null. The value is written before the dismiss, so it is already
            // set when the dialog closes. this@ selects the dialog fragment rather than a Compose
            // scope.
            Box(
                modifier = Modifier.padding(horizontal = 32.dp)
                    .height(44.dp).fillMaxWidth()
                    .background(Color(0xFFFD085E), RoundedCornerShape(22.dp))
                    .clickableNoClickEffect(onClick = {
                        getBuilder()?.selectSeatIndex = selectSeatIndex.value
                        this@LantaRenSelectMicSeatDialog.dismissAllowingStateLoss()
                    }),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = LocalContext.current.getString(R.string.confirm),
                    modifier = Modifier.align(Alignment.Center),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 14.sp, fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
            }
            // This bottom gap sits below the confirm button, beneath which the sheet ends.
            Spacer(modifier = Modifier.height(46.dp))
        }
    }

    /**
     * Holds both the window settings that BaseDialogFragment overrides and the data passed into
     * and out of the dialog.
     */
    class DialogParams: BaseDialogFragment.Builder() {
        override var tag: String = "LantaRenSelectMicSeatDialog"
        /**
         * Full width, content height and bottom gravity make the window a bottom sheet. mainPage
         * rounds only the top corners (16dp) to match.
         */
        override var windowWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT
        override var windowHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        override var windowGravity: Int = Gravity.BOTTOM
        /**
         * 0.6f sets how much the window dims the content behind the sheet.
         */
        override var windowDimAmount: Float = 0.6f
        override var isImmersive: Boolean = true



        // 内部构建使用的字段
        var selectSeatIndex: Int? = null
        /**
         * Only read for the title text.
         */
        var nickName: String? = null
        var userId: String? = null


        /**
         * Each call creates a fresh dialog and passes this same params object, so calling it twice
         * shows two dialogs.
         */
        override fun showDialog(activity: FragmentActivity) {
            LantaRenSelectMicSeatDialog().showInActivity(activity, this)
        }

        /**
         * This matches the activity variant but shows the dialog through the given fragment.
         */
        override fun showDialog(fragment: Fragment) {
            LantaRenSelectMicSeatDialog().showInFragment(fragment, this)
        }
    }
}
