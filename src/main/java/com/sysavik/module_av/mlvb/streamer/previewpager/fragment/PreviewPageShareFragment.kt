/*
 * Preview page fragment where the streamer picks a room cover, types a title and taps share
 * buttons before going live. When the view is created, it registers on the bus, shows the default
 * cover and fetches the cover list; the first item the server marks selected then replaces the
 * default. Tapping the cover background opens a cover dialog that is built once and reused. Its
 * selection callback updates the preview, and image-pick bus events are passed to it only while it
 * is showing. Other code reads selectedCoverId and roomTitle. onDestroyView unregisters, cancels
 * the pending request and drops the dialog.
 */
package com.sysavik.module_av.mlvb.streamer.previewpager.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.rx.BaseObserver
import app.rx.RxTransformers
import com.sysavik.lib_common.bean.LiveRoomCoverList
import com.sysavik.lib_common.functionplugin.BaseFragmentPlugin
import com.sysavik.lib_common.functionplugin.BaseFragmentPluginManager
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.streamer.previewpager.plugin.PreviewPageSharePlugin
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogCover
import com.sysavik.module_av.mlvb.ui.interaction.ContentInteraction
import com.sysavik.showme.av.R
import event.LocalFileInfo
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import rxbus.EventBus
import media.config.PictureConfig
import org.greenrobot.eventbus.ThreadMode
import com.sysavik.lib_common.util.ListUtils
import java.io.File
import app.video.ApiClient

class PreviewPageShareFragment : EmptyPresenterBaseFragment() {

    /**
     * Binds this fragment to a single PreviewPageSharePlugin from construction on.
     */
    private val pluginManager: BaseFragmentPluginManager<PreviewPageShareFragment, BaseFragmentPlugin<PreviewPageShareFragment>> = BaseFragmentPluginManager(this, PreviewPageSharePlugin(this))
    /**
     * Created lazily by showCoverDialog. It is cleared in onDestroyView so that a recreated view
     * builds a new one.
     */
    private var coverDialog: LiveRoomDialogCover? = null
    /**
     * Subscription of the cover-list request, kept so that onDestroyView can cancel it.
     */
    private var disposable: Disposable? = null

    /**
     * Null means the default cover is shown. It is set only by setCover and cleared by resetCover.
     */
    var selectedCoverId: String? = null
        private set

    val roomTitle: String?
        get() {
            // Trimmed text: "  Hi " gives "Hi", while "   " or "" gives null. requireView throws
            // if there is no view.
            val title = (requireView().findViewById(R.id.av_preview_edit_room_title) as EditText).text.toString().trim()
            return if (!title.isEmpty()) title else null
        }

    override fun getLayoutId(): Int {
        return R.layout.av_fragment_previewpage_share
    }

    override fun needsEventBus(): Boolean {
        return true
    }

    override fun useCustomLayout(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusRegistry.unregister(this)
        // Cancelling stops a late response from reaching setCover, whose requireView would fail
        // once the view is gone.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        // The dialog is dismissed and dropped so that a recreated view does not reuse it.
        coverDialog?.dismiss()
        coverDialog = null
    }

    /**
     * 选择照片成功.
     * 更新用户选择圆形封面对话框
     *
     * @param e evt
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImagePickResult(e: LocalFileInfo) {
        // Events lacking either the file or the picture config are ignored.
        if (e.file != null && e.source != null) {
            updateCoverDialog(e.file!!, e.source!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This registration is paired with the unregister in onDestroyView.
        BusRegistry.register(this)
        // The default cover is shown first; loadRoomCovers may replace it later, when the response
        // arrives.
        resetCover()
        loadRoomCovers()
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        (requireView().findViewById(R.id.av_preview_cover_bg) as BackgroundView).setOnClickListener(View.OnClickListener { onCoverBgClick(it) })
        (requireView().findViewById(R.id.av_preview_edit_room_title) as EditText).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Typeface is bold while the field has text and normal when it is empty.
                if (TextUtils.isEmpty(s)) {
                    (requireView().findViewById(R.id.av_preview_edit_room_title) as EditText).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                } else {
                    (requireView().findViewById(R.id.av_preview_edit_room_title) as EditText).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        (requireView().findViewById(R.id.preview_share_wx_friend) as ImageView).setOnClickListener { onWechatShare(it) }
        (requireView().findViewById(R.id.preview_share_wx_circle) as ImageView).setOnClickListener { onWechatMomentsShare(it) }
        (requireView().findViewById(R.id.preview_share_facebook) as ImageView).setOnClickListener { onFacebookShare(it) }
        (requireView().findViewById(R.id.preview_share_twitter) as ImageView).setOnClickListener { onTwitterShare(it) }
        (requireView().findViewById(R.id.preview_share_line) as ImageView).setOnClickListener { onLineShare(it) }
    }

    private fun updateCoverDialog(cover: File, params: PictureConfig) {
        // Picks that arrive while the dialog is absent or hidden are dropped.
        if (coverDialog != null && coverDialog!!.isShowing) {
            coverDialog!!.uploadCover(cover, params)
        }
    }

    /**
     * load room covers.
     */
    private fun loadRoomCovers() {
        ApiClient.getHttpService().roomCoverList
                .compose<LiveRoomCoverList>(RxTransformers.ioToMainTransformer<LiveRoomCoverList>())
                .subscribe(object : BaseObserver<LiveRoomCoverList>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposable = d
                    }

                    override fun onSuccess(result: LiveRoomCoverList) {
                        // Only the first item flagged as selected is applied. For items [A(false),
                        // B(true), C(true)], B becomes the cover. If none is flagged, or the list
                        // is empty, the default cover stays.
                        if (!ListUtils.isEmpty(result.getItems())) {
                            for (item in result.getItems()) {
                                if (item.isHasSelected) {
                                    setCover(item.getId(), item.coverUrl)
                                    break
                                }
                            }
                        }
                    }
                })
    }

    private fun showCoverDialog() {
        // Nothing is shown when the fragment has no activity.
        val activity = activity ?: return
        if (coverDialog == null) {
            coverDialog = LiveRoomDialogCover(activity)
            coverDialog!!.setListener(object : LiveRoomDialogCover.CoverListener {
                // Choosing a cover in the dialog makes it the current preview cover.
                override fun onCoverSelected(uid: String, url: String) {
                    setCover(uid, url)
                }

                override fun onCoverUpdated(uid: String, url: String) {
                    // An update to the currently selected cover sends the preview back to the
                    // default and clears selectedCoverId. Updates to other covers change nothing.
                    if (TextUtils.equals(uid, selectedCoverId)) {
                        resetCover()
                    }
                }
            })
        }
        coverDialog?.showImmersive()
    }

    private fun resetCover() {
        selectedCoverId = null
        // This background marks the no-cover state, and the add icon is shown only in this state.
        ImageLoadUtils.loadRes(R.drawable.av_preview_cover_cover_1, requireView().findViewById(R.id.av_upload_room_cover_iv))
        requireView().findViewById<View>(R.id.av_room_add).visibility = View.VISIBLE
        // With a cached profile, the avatar fills the cover slot. Without one, the slot keeps its
        // previous image.
        if (UserProfileCache.getInstance().profileOrNull != null) {
            ImageLoadUtils.loadRounded(UserProfileCache.getInstance().profileOrNull!!.avatar, requireView().findViewById(R.id.av_room_cover), R.dimen.d_10)
        }
    }

    private fun setCover(uid: String, url: String) {
        selectedCoverId = uid
        // This second background marks a chosen cover, and the add icon is hidden.
        ImageLoadUtils.loadRes(R.drawable.av_preview_cover_cover_2, requireView().findViewById(R.id.av_upload_room_cover_iv))
        requireView().findViewById<View>(R.id.av_room_add).visibility = View.INVISIBLE
        ImageLoadUtils.loadRounded(url, requireView().findViewById(R.id.av_room_cover), R.dimen.d_10)
    }

    /**
     * cover background onclick
     *
     * @param v view
     */
    private fun onCoverBgClick(v: View) {
        showCoverDialog()
    }

    private fun onWechatShare(v: View) {
        // Each share button posts a "Share" ContentInteraction carrying its platform name on the
        // rxbus EventBus, not the greenrobot bus used for image picks.
        EventBus.getInstance().post(ContentInteraction("Share").setContent("Wechat"))
    }

    private fun onWechatMomentsShare(v: View) {
        EventBus.getInstance().post(ContentInteraction("Share").setContent("Wechat_Moments"))
    }

    private fun onFacebookShare(v: View) {
        EventBus.getInstance().post(ContentInteraction("Share").setContent("Facebook"))
    }

    private fun onTwitterShare(v: View) {
        EventBus.getInstance().post(ContentInteraction("Share").setContent("Twitter"))
    }

    private fun onLineShare(v: View) {
        EventBus.getInstance().post(ContentInteraction("Share").setContent("Line"))
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle.
         */
        fun newInstance(): PreviewPageShareFragment {
            return PreviewPageShareFragment()
        }
    }
}
