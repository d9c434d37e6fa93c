/*
 * A bottom-sheet dialog fragment that lets the user edit a room's name, title and cover, drawn
 * with Compose inside a ComposeView. DialogParams carries the starting values in, and on Save the
 * edited values are written back into it. The cover comes from a lazily built LiveRoomDialogCover,
 * whose listener writes the chosen URL into avatarState. While the view exists, RxBus
 * ContentInteraction events open the image picker, and LocalFileInfo events on EventBus forward
 * picked files to that cover dialog for upload. inflateLayout registers both subscriptions and
 * onDestroyView releases them.
 */
package com.sysavik.module_av.lantaren.roominfo.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.sysavik.lib_common.util.compose.clickableNoClickEffect
import com.sysavik.lib_common.util.compose.composeScreenFit
import com.sysavik.lib_common.util.kt.registerSafely
import com.sysavik.lib_common.util.kt.unregisterSafely
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_showme.R
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogCover
import com.sysavik.module_av.mlvb.ui.interaction.ContentInteraction
import event.LocalFileInfo
import imagepick.ImagePickHelper
import app.rx.BaseObserver
import rxbus.EventBus as RxBus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 语音房 - 房间信息更新
 */
@Stable
class LantaRenInfoUpdateDialog : BaseDialogFragment<LantaRenInfoUpdateDialog.DialogParams>() {

    /**
     * Serves as both input and output: the room fields seed the editors when the dialog opens, and
     * the Save click overwrites them with the edited values.
     */
    class DialogParams : Builder() {
        override var tag = "LantaRenInfoUpdateDialog"
        override var isImmersive = true
        override var windowGravity = Gravity.BOTTOM
        override var windowHeight = WindowManager.LayoutParams.WRAP_CONTENT
        override var windowWidth: Int = WindowManager.LayoutParams.MATCH_PARENT

        var roomName: String? = null
        var roomAvatar: String? = null
        var roomTitle: String? = null
        /**
         * Stays false unless Save is pressed; closing with the back icon leaves it false.
         */
        var clickOk: Boolean = false

        override fun showDialog(activity: FragmentActivity) {
            // Reset before every show, so a reused builder does not carry a Save from an earlier
            // session into this one.
            clickOk = false
            LantaRenInfoUpdateDialog().showInActivity(activity, this)
        }

    }

    /**
     * Built on the first cover tap and then reused, so its listener is attached only once;
     * onImagePickResult also needs this reference to reach the dialog.
     */
    private var coverDialog: LiveRoomDialogCover? = null
    /**
     * Kept at fragment level rather than in remember, so the cover listener and inflateLayout can
     * write it; composables reading value recompose on change. An empty string means no cover,
     * which disables Save.
     */
    private val avatarState = mutableStateOf("")

    /**
     * Holds the RxBus subscription made in inflateLayout, so onDestroyView can dispose it.
     */
    private val disposables = CompositeDisposable()

    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    private fun coverArea() {
        // The whole cover area, overlay included, is one click target that opens the cover dialog.
        Box(contentAlignment = Alignment.Center, modifier = Modifier
            .wrapContentSize()
            .clickableNoClickEffect {
                showCoverDialog()
            }) {
            Surface(modifier = Modifier.width(80.dp).height(80.dp), shape = RoundedCornerShape(10.dp)) {
                // The placeholder drawable is drawn first and the Glide image is drawn over it, so
                // the drawable shows wherever no loaded image covers it.
                Image(
                    painter = painterResource(id = R.drawable.av_preview_cover_cover_1),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
                GlideImage(
                    model = avatarState.value,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )

            }

            // Drawn after the Surface inside the centred Box, so the add icon and label stay on
            // top of the cover even after one is chosen.
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                Image(
                    painter = painterResource(id = R.drawable.av_add_room_cover),
                    contentDescription = null,
                    modifier = Modifier
                        .width(18.dp)
                        .height(18.dp),
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = LocalContext.current.getString(R.string.av_upload_room_cover_select),
                    color = Color.White,
                    fontSize = 12.sp
                )
            }

        }
    }


    @Composable
    internal fun mainPage() {
        // remember reads the builder only on first composition, so later builder changes do not
        // refresh the fields; a missing builder or null value starts the field empty.
        val roomNameState = remember {mutableStateOf(getBuilder()?.roomName?:"")}
        val roomTitleState = remember {mutableStateOf(getBuilder()?.roomTitle?:"")}
        Box(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .wrapContentHeight()
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(id = R.drawable.lantaren_roominfo_back_icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp, top = 18.dp)
                    .width(24.dp)
                    .height(24.dp)
                    .align(Alignment.TopStart)
                    .clickableNoClickEffect {
                        // Dismisses without writing anything to the builder, so clickOk stays
                        // false and the original values remain.
                        dismissAllowingStateLoss()
                    }
            )
            Column(Modifier.wrapContentHeight().fillMaxWidth(), Arrangement.Top, Alignment.CenterHorizontally) {
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = LocalContext.current.getString(R.string.lantaren_morefun_roominfo_title),
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp
                )
                Spacer(modifier = Modifier.height(28.dp))
                Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                    Spacer(modifier = Modifier.width(16.dp))
                    coverArea()
                    Spacer(modifier = Modifier.width(8.dp))
                    // weight(1f) gives the text fields the width left after the 80dp cover and the
                    // 16dp, 8dp and 16dp spacers.
                    Column(Modifier.weight(1f).wrapContentHeight(), horizontalAlignment = Alignment.Start) {
                        // The shown text comes from roomNameState, and each edit is passed to
                        // RoomNameSetter, which is built around that same state.
                        BasicTextField(value = roomNameState.value,
                            onValueChange = RoomNameSetter(roomNameState),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(36.dp)
                                .background(Color(0xfff7f7f7), RoundedCornerShape(8.dp)),
                            textStyle = TextStyle(
                                color = Color(0xff171717),
                                fontSize = 14.sp,
                                platformStyle = PlatformTextStyle(includeFontPadding = false)
                            ),
                            decorationBox = RoomNameEditorContent(roomNameState))
                        Spacer(modifier = Modifier.height(8.dp))
                        // Unlike the name field, no textStyle is passed, so this field uses
                        // BasicTextField's default text style.
                        BasicTextField(value = roomTitleState.value,
                            onValueChange = RoomTitleSetter(roomTitleState),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(36.dp)
                                .background(Color(0xfff7f7f7), RoundedCornerShape(8.dp)),
                            decorationBox = RoomTitleEditorContent(roomTitleState))
                    }
                    Spacer(modifier = Modifier.width(16.dp))
                }
                Spacer(modifier = Modifier.height(36.dp))
                // Saving needs a room name, a cover and a title
                val saveEnable = roomNameState.value.isNotEmpty() && avatarState.value.isNotEmpty() && roomTitleState.value.isNotEmpty()
                // The colour and the clickability both follow saveEnable; for example, name "A", a
                // chosen cover and an empty title give false, so the button is greyed and ignores
                // taps.
                Box(
                    modifier = Modifier
                        .width(295.dp)
                        .height(44.dp)
                        .background(
                            Color(if (saveEnable) 0xfffd085e else 0xffdedede),
                            RoundedCornerShape(22.dp)
                        )
                        .clickableNoClickEffect(enabled = saveEnable){
                            // All fields go into the builder before dismissAllowingStateLoss runs,
                            // so the builder already holds the new values when the dialog closes.
                            getBuilder()?.clickOk = true
                            getBuilder()?.roomName = roomNameState.value
                            getBuilder()?.roomAvatar = avatarState.value
                            getBuilder()?.roomTitle = roomTitleState.value
                            dismissAllowingStateLoss()
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = LocalContext.current.getString(R.string.anchor_room_save),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color(0xfff4f4f4),
                        fontSize = 14.sp
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }


    /// 修改封面
    private fun showCoverDialog() {
        // With no host activity the fragment is detached, so nothing is shown.
        val fragmentActivity = activity ?: return
        if (coverDialog == null) {
            val dialog = LiveRoomDialogCover(fragmentActivity)
            dialog.setListener(object : LiveRoomDialogCover.CoverListener {
                // A null URL becomes an empty string, which counts as no cover and disables Save.
                override fun onCoverSelected(uid: String?, url: String?) {
                    avatarState.value = url ?: ""
                }

                // If the updated cover is the one currently selected, the selection is cleared;
                // for example, current "u1" and update url "u1" make avatarState empty, and the
                // user must choose again.
                override fun onCoverUpdated(id: String?, url: String?) {
                    if (avatarState.value == url){
                        avatarState.value =  ""
                    }
                }
            })
            coverDialog = dialog
        }
        // Shown on every tap, whether the dialog was just built or reused.
        coverDialog?.showImmersive()
    }



    /**
     * canSelectVideo is passed straight to the picker; onImagePickResult handles results that
     * arrive as LocalFileInfo events.
     */
    private fun openPicker(canSelectVideo: Boolean){
        ImagePickHelper.getInstance().open(activity,true,canSelectVideo)
    }

    override fun inflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Paired with unregisterSafely in onDestroyView, so the subscriber is registered only
        // while the view exists.
        EventBus.getDefault().registerSafely(this)
        // Reseeded from the builder each time the view is created, replacing any cover chosen in
        // an earlier view.
        avatarState.value = getBuilder()?.roomAvatar ?: ""
        // "ChooseCover" opens the picker without video and "VideoCover" opens it with video; any
        // other type is ignored. A new subscription is made each time the view is created.
        RxBus.getInstance().observe(ContentInteraction::class.java).subscribe(object : BaseObserver<ContentInteraction>(){
            override fun onSuccess(result: ContentInteraction) {
                when(result.type){
                    "ChooseCover" ->{
                        openPicker(false)
                    }
                    "VideoCover" ->{
                        openPicker(true)
                    }
                }
            }
            // super runs first so BaseObserver keeps its own handling; the disposable is then
            // stored so onDestroyView can end this subscription.
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                disposables.add(d)
            }
        })
        return ComposeView(requireContext()).also {
            it.setContent {
                // The whole Compose tree is wrapped in composeScreenFit, and its content is the
                // composable that DialogRootContent(this) returns.
                composeScreenFit(content = { DialogRootContent(this)() })
            }
        }
    }

    override fun onDestroyView() {
        // clear disposes the current subscription but leaves the container usable, so a recreated
        // view can add a new one in inflateLayout.
        disposables.clear()
        EventBus.getDefault().unregisterSafely(this)
        super.onDestroyView()
    }

    /**
     * MAIN thread mode delivers the event on the main thread, where the cover dialog is touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImagePickResult(e : LocalFileInfo) {
        // Picks are dropped unless the cover dialog exists and is showing, so a picker result
        // delivered at any other time is ignored.
        val dialog = coverDialog ?: return
        if (!dialog.isShowing) return
        val file = e.file
        // Both the file and its source must be non-null before the upload starts; otherwise the
        // event does nothing.
        if (file != null) {
            val source = e.source
            if (source != null) {
                dialog.uploadCover(file, source)
            }
        }
    }

}
