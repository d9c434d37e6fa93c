/*
 * Shows one stream-address page, either the SRT page or the RTMP page, chosen by the "isSrt"
 * argument given to newInstance. Address data can arrive through bindSrtData or bindRtmpData
 * before the page view exists, so each bind stores the data and also pushes it to the view if the
 * view is already built. initWithBundle builds only the chosen view, applies any stored data to it
 * and adds it to cl_root filling the parent. Binding data of the other type only stores it, since
 * that view is never created in this instance.
 */
package com.sysavik.module_av.mlvb.streamer.obslive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.module_av.mlvb.streamer.obslive.ObsModePageRtmpView
import com.sysavik.module_av.mlvb.streamer.obslive.ObsModePageSrtView
import com.sysavik.showme.av.R
import kotlinx.android.synthetic.main.av_fragment_obs_live_child.*
import model.ObsRtmpData
import model.ObsSrtData

class ObsLiveChildFragment : EmptyPresenterBaseFragment() {
  /**
   * Latest data received, kept so that it can be applied when the view is created after the bind
   * call.
   */
  private var srtData: ObsSrtData? = null
  private var rtmpData: ObsRtmpData? = null

  private var srtView: ObsModePageSrtView? = null
  private var rtmpView: ObsModePageRtmpView? = null

  companion object Factory {
    fun newInstance(isSrt: Boolean) = ObsLiveChildFragment().apply {
      arguments = Bundle().apply { putBoolean("isSrt", isSrt) }
    }
  }

  /**
   * Defaults to SRT when the fragment has no arguments.
   */
  private var useSrt = true

  fun bindRtmpData(data: ObsRtmpData) {
    rtmpData = data
    rtmpView?.bindData(data)
  }

  fun bindSrtData(data: ObsSrtData) {
    srtData = data
    srtView?.bindData(data)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    arguments?.let {
      // Read before the base onCreateView runs, so the choice is already set when the layout is
      // built.
      useSrt = it.getBoolean("isSrt")
    }
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun getLayoutId(): Int = R.layout.av_fragment_obs_live_child

  override fun useCustomLayout(): Boolean {
    return true
  }

  override fun initWithBundle(savedInstanceState: Bundle?) {
    // Only the branch taken creates its view, and the other view field stays null.
    var vi = if(useSrt) {
      srtView = ObsModePageSrtView(requireContext())
      srtData?.let {
        srtView!!.bindData(it)
      }
      srtView
    } else {
      rtmpView = ObsModePageRtmpView(requireContext())
      rtmpData?.let {
        rtmpView!!.bindData(it)
      }
      rtmpView
    }
    // The !! holds because both branches assign a freshly created view.
    vi!!.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    cl_root.addView(vi)
  }

}
