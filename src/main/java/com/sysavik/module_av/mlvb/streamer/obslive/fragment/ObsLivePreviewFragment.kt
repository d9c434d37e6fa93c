/*
 * Pre-live screen for streaming from external software. It holds two child pages, SRT at index 0
 * and RTMP at index 1, inside a tab-driven ViewPager2, and a share-area fragment that supplies the
 * room title and cover. Stream addresses come from the ObsLiveService live data and are pushed
 * into both child pages. The start, refresh and close buttons do not act locally: each creates a
 * listener through BusRegistry and calls it. Start and refresh both check the same click throttle
 * instance, while close is not throttled.
 */
package com.sysavik.module_av.mlvb.streamer.obslive.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import callbacks.CompleteListener
import callbacks.CoverListener
import callbacks.RetryListener
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ClickThrottle
import com.sysavik.lib_common.util.DataObject3 as DataTriple
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate
import com.sysavik.module_av.mlvb.streamer.obslive.ObsLiveService
import com.sysavik.module_av.mlvb.streamer.previewpager.fragment.PreviewPageShareFragment
import com.sysavik.showme.av.R
import kotlinx.android.synthetic.main.av_fragment_obs_live_start.*
import model.ObsRtmpData
import model.ObsSrtData
import app.span.BracketSpanParser
import app.span.SpanBuilder
import app.span.TextViewSpanHelper
import ui.toast.ToastUtils2

class ObsLivePreviewFragment : EmptyPresenterBaseFragment() {
  private val clickThrottle = ClickThrottle(2000)
  /**
   * Created once and reused by the pager adapter. Index order must match the tab labels in
   * setupTabs and the indices used in onStreamInfoChanged.
   */
  private val childFragments: ArrayList<ObsLiveChildFragment> = arrayListOf(
    ObsLiveChildFragment.newInstance(true),
    ObsLiveChildFragment.newInstance(false),
  )

  private fun onPreviewStartClick(view: View) {
    if (clickThrottle.isFastClick()) {
      return
    }
    val fragment = childFragmentManager.findFragmentByTag("FRAGMENT_TAG_OBSLIVE_PREVIEW_SHARE_AREA") as? PreviewPageShareFragment
    // If the share fragment is missing, the title and cover id are null and are still passed on.
    val roomTitle = fragment?.roomTitle
    val coverId = fragment?.selectedCoverId
    val coverListener = BusRegistry.create(CoverListener::class.java)
    coverListener.onCoverSet(coverId, roomTitle)
  }
  /**
   * A null emission is ignored. field3 is the SRT address, with null becoming "", and field1 and
   * field2 are passed to the RTMP data.
   */
  private fun onStreamInfoChanged(streamData: DataTriple<String, String, String>?) {
    if (streamData == null) return
    childFragments[0].bindSrtData(ObsSrtData(streamData.field3 ?: ""))
    childFragments[1].bindRtmpData(ObsRtmpData(streamData.field1, streamData.field2))
  }

  private fun setupTabs() {

    // Tab labels in the same order as childFragments: SRT first, then RTMP.
    listOf(R.string.tv_srt_protocol, R.string.tv_rtmp_protocol)
      .forEachIndexed { index, each ->
        val textView = TextView(requireContext())
        textView.setText(each)
        // 第一个 Tab 右侧添加间距
        if (index == 0) {
          val spacing = R.dimen.d_24
          textView.setPadding(0,0,
            AppContext.applicationContext.resources.getDimensionPixelSize(spacing), 0)
        }
        // Each tab gets its own generated id before it is added to the tab layout.
        textView.setId(View.generateViewId())
        tab_push_url.addView(textView)
      }
    ViewPager2Delegate.bind(
      obs_mode_viewpager,
      tab_push_url
    )
    // Swiping is disabled, so the page does not change through swipe gestures.
    obs_mode_viewpager.setUserInputEnabled(false)
    obs_mode_viewpager.adapter = object : FragmentStateAdapter(this) {
      override fun createFragment(position: Int): Fragment {
        return childFragments[position]
      }

      override fun getItemCount(): Int {
        return childFragments.size
      }
    }
  }

  override fun getLayoutId(): Int = R.layout.av_fragment_obs_live_start

  override fun useCustomLayout(): Boolean {
    return true
  }

  override fun initWithBundle(savedInstanceState: Bundle?) {
    // The tag check keeps a second share fragment from being added when one already exists in the
    // child fragment manager, for example after recreation.
    if (childFragmentManager.findFragmentByTag("FRAGMENT_TAG_OBSLIVE_PREVIEW_SHARE_AREA") == null) {
      childFragmentManager.beginTransaction().add(
        R.id.share_container,
        PreviewPageShareFragment.newInstance(),
        "FRAGMENT_TAG_OBSLIVE_PREVIEW_SHARE_AREA"
      ).commitAllowingStateLoss()
    }
    val typedValue = TypedValue()
    val theme = requireContext().theme

    // Resolves the theme text color into typedValue.data. It is used as the base color of the rule
    // text, while the highlighted part gets its own color, an underline and the norms link span.
    theme.resolveAttribute(R.attr.color_text_routine, typedValue, true)

    // Needed so the clickable span in the rule text receives taps.
    TextViewSpanHelper.enableLinkMovement(preview_rule)

    TextViewSpanHelper.setSpannableList(
      preview_rule,
      BracketSpanParser.parseToSpans(

        ScreenUtils.getString(R.string.av_room_rule), typedValue.data, SpanBuilder(AppContext.applicationContext.resources.getString(R.string.av_room_rule2))
          .setTextColorRes(R.color.cFD085E)
          .setUnderline(true)
          .setClickSpan(NormsLinkSpan())
          .build())
    )

    tv_refresh.setOnClickListener { onRefreshClick(it) }
    av_room_preview_close.setOnClickListener { onCloseClick(it) }
    preview_start.setOnClickListener {
      onPreviewStartClick(it)
    }
    // Observed with this fragment as lifecycle owner, so updates stop when the fragment is
    // destroyed.
    ObsLiveService.getInstance3().getLiveData().observe(this,::onStreamInfoChanged )
    setupTabs()
  }

  private fun onRefreshClick(view: View) {
    if (clickThrottle.isFastClick()) {
      return
    }
    // Asks the CompleteListener to refresh the addresses. A failed refresh ends in
    // onRefreshFailed.
    val completeListener = BusRegistry.create(CompleteListener::class.java)
    completeListener.onComplete()
  }

  /** The refresh of the stream addresses failed: the streamer is told so and may refresh again. */
  fun onRefreshFailed() {
    ToastUtils2.showResource(R.string.obs_live_refresh_failed)
  }

  private fun onCloseClick(view: View) {
    val completeListener = BusRegistry.create(RetryListener::class.java)
    completeListener.onRetry()
  }

  companion object Factory {
    fun newInstance() = ObsLivePreviewFragment()
  }
}
