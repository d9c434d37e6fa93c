/*
 * Shows one divination item page built from a parcelled item and an id passed in arguments. The id
 * drives an award query whose prizes fill the gift pool. The item's type picks three decoration
 * images, and the bottom image pulses. The animation is created once and cancelled in onDestroy.
 */
package com.sysavik.module_av.mirora.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.common.kt.observeUntil
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.module_av.mirora.data.MagicDivinationActivityItem
import com.sysavik.module_av.mirora.viewmodel.MiroRaLookAwardViewModel
import com.sysavik.showme.av.R

import kotlinx.android.synthetic.main.av_item_magic_divination.*

class MiroRaMainItemFragment : EmptyPresenterBaseFragment() {
	private var viewModel: MiroRaLookAwardViewModel? = null
	private lateinit var item: MagicDivinationActivityItem
	// Id used to query awards; 0 when absent from the arguments.
	private var divineId:Long= 0L
	companion object {
		private const val BUNDLE_DATA = "magic_divine_item_entity"
		private const val BUNDLE_DATA_ID = "magic_divine_id_list"
		
		fun newInstance(
			item: MagicDivinationActivityItem,
			id:Long
		): MiroRaMainItemFragment {
			return MiroRaMainItemFragment().apply {
				arguments = Bundle().apply {
					putParcelable(BUNDLE_DATA, item)
					putLong(BUNDLE_DATA_ID, id)
				}
			}
			
		}
	}
	
	override fun getLayoutId(): Int {
		return R.layout.av_item_magic_divination
	}
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return super.onCreateView(inflater, container, savedInstanceState).apply {
			// Replaces the base view's background with transparent after inflation.
			this?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
		}
	}
	
	override fun onDestroy() {
		animation?.cancel()
		animation = null
		super.onDestroy()
	}
	
	override fun initWithBundle(savedInstanceState: Bundle?) {
		arguments?.apply {
			// The item argument must be present; the !! throws if it is missing.
			item = getParcelable<MagicDivinationActivityItem>(BUNDLE_DATA)!!
			divineId = getLong(BUNDLE_DATA_ID)
		}
		
		viewModel = ViewModelProvider(this).get(MiroRaLookAwardViewModel::class.java)
		// Prizes are passed on only when the list is non-empty; a null result or an empty list
		// leaves the pool unchanged.
		viewModel?.queryAward(divineId)?.observeUntil(viewLifecycleOwner) {
			val labels = it?.prizes
			if (labels?.isNotEmpty() == true)
				gifts_pool.setPrizes(labels)
			true
		}
		
		bindDecorations()
	}
	
	private fun bindDecorations() {
		try {
			// The type is 1-based, so type 2 selects index 1, the advanced images. A type outside
			// 1 to 3 throws, the catch swallows it, and no image is loaded or animated.
			val resultBottom = bottomList[item.type - 1]
			val resultMiddle = middleList[item.type - 1]
			val resultTop = topList[item.type - 1]
			ImageLoadUtils.loadRes(resultBottom, ivBottom)
			ImageLoadUtils.loadRes(resultMiddle, ivMiddle)
			ImageLoadUtils.loadRes(resultTop, ivTop)
			// Fades alpha from 1 to 0 over 1500 ms and then reverses, forever, so one full pulse
			// lasts 3 s.
			if (animation == null) {
				animation = AlphaAnimation(1f, 0f)
				animation!!.fillAfter = true
				animation!!.repeatCount = Animation.INFINITE
				animation!!.repeatMode = Animation.REVERSE
				animation!!.interpolator = LinearInterpolator()
				animation!!.duration = 1500L
				ivBottom.startAnimation(animation)
			}
		} catch (e: Exception) {
		
		}
	}
	
	private var animation: AlphaAnimation? = null
	// These three lists run in parallel, with index type - 1 selecting the bottom, middle and top
	// images of one tier.
	private val bottomList = arrayListOf(
		R.drawable.magic_divination_normal_bottom,
		R.drawable.magic_divination_advanced_bottom,
		R.drawable.magic_divination_ultimate_bottom
	)
	private val middleList =
		arrayListOf(
			R.drawable.magic_divination_normal_middle,
			R.drawable.magic_divination_advanced_middle,
			R.drawable.magic_divination_ultimate_middle
		)
	private val topList =
		arrayListOf(
			R.drawable.magic_divination_normal_top,
			R.drawable.magic_divination_advanced_top,
			R.drawable.magic_divination_ultimate_top
		)
}
