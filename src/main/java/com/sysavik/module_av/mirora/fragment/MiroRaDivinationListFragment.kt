/*
 * Shows the divination leaderboard for one type and keeps the view in step with the activity's
 * time window. initWithBundle asks the ViewModel to load and observes its leaderboard. Each
 * emission binds the top user, then checks the current time against the start and end stamps. It
 * starts either the end countdown or the start countdown, publishes the current user's rank to
 * DivinationRankHolder, and rebuilds the rank rows. Both timers reload the leaderboard when they
 * finish, which re-enters the same path. bindLeaderboard must run before showRankList, because it
 * sets inProgress and showRankList reads it.
 */
package com.sysavik.module_av.mirora.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mirora.data.MagicDivinationLoadLeaderboard
import com.sysavik.module_av.mirora.data.MagicDivinationUserRankInfo
import com.sysavik.module_av.mirora.viewmodel.MiroRaDivinationListViewModel
import com.sysavik.showme.av.R

import com.bumptech.glide.Glide
import router.RouterHolder
import app.divination.DivinationRankHolder
import com.sysavik.lib_common.util.common.kt.format

import kotlinx.android.synthetic.main.av_item_magic_divine_divination_list.*

import java.text.SimpleDateFormat
import java.util.Locale

@SuppressLint("SimpleDateFormat")
class MiroRaDivinationListFragment : EmptyPresenterBaseFragment() {
	
	/**
	 * Leaderboard type sent to the ViewModel and to DivinationRankHolder. initWithBundle replaces
	 * it with the argument, or with 1 when there are no arguments.
	 */
	private var type: Int = 0
	
	override fun getLayoutId(): Int {
		return R.layout.av_item_magic_divine_divination_list
	}
	
	/**
	 * Cancels both timers so that no tick or finish touches the views or the ViewModel after the
	 * fragment is gone.
	 */
	override fun onDestroy() {
		endTimer?.cancel()
		endTimer = null
		startTimer?.cancel()
		startTimer = null
		super.onDestroy()
	}
	
	private lateinit var vm: MiroRaDivinationListViewModel
	private var endTimer: CountDownTimer? = null
	private var startTimer: CountDownTimer? = null
	/**
	 * Set true only when the current time falls inside the activity window, and set false only by
	 * the end timer's onFinish. It controls whether rank rows are shown and whether a real rank is
	 * posted.
	 */
	private var inProgress: Boolean = false
	
	/**
	 * The load is requested before the observer is attached, and the observer is bound to the
	 * fragment's lifecycle.
	 */
	override fun initWithBundle(savedInstanceState: Bundle?) {
		type = arguments?.getInt(PARAM_TYPE) ?: 1
		vm = ViewModelProvider(this).get(MiroRaDivinationListViewModel::class.java)
		vm.loadLeaderboard(type)
		vm.leaderboard.observe(this) {
			onLeaderboardChanged(it)
		}
	}
	
	/**
	 * A null emission is ignored, so the previous content stays on screen.
	 */
	private fun onLeaderboardChanged(leaderboard: MagicDivinationLoadLeaderboard?) {
		if (leaderboard == null) {
			return
		}
		
		// 榜首信息与活动时间
		bindLeaderboard(leaderboard)
		
		// 排行榜
		showRankList(leaderboard.ranks)
	}
	
	/**
	 * The top user's avatar is clickable only when that user's uid is non-empty and differs from
	 * the logged-in user. Empty image or nickname values leave those views as they were.
	 */
	private fun bindLeaderboard(leaderboard: MagicDivinationLoadLeaderboard) {
		val lastBest = leaderboard.lastBest
		if (lastBest != null) {
			if (!TextUtils.isEmpty(lastBest.headerImg)) {
				Glide.with(this).load(ImageLoadUtils.appendOssProcess(lastBest.headerImg, "style/2x"))
					.apply(RequestOptions.bitmapTransform(CircleCrop()))
					.into(ivFirstAvatar)
			}
			if (lastBest.uid != "" && lastBest.uid != UserProfileCache.getInstance().getUserId2()) {
				ivFirstAvatar.setOnClickListener {
					openTopUserProfile(lastBest, it)
				}
			}
			if (!TextUtils.isEmpty(lastBest.nickname)) {
				tvFirstNickname.setText(lastBest.nickname)
			}
		}
		
		val now = System.currentTimeMillis()
		// Both ends are inclusive. For example, with start 1000, end 5000 and now 3000, the
		// activity counts as in progress and the end countdown runs for 2000 ms.
		if (leaderboard.startDateStamp <= now && now <= leaderboard.endDateStamp) {
			inProgress = true
			tvEndTime.setText(R.string.magic_divination_presented_end_time_title)
			tvEndTime.isVisible = true
			tvEndTimeCountDown.isVisible = true
			startEndCountdown(leaderboard.endDateStamp - now)
		} else {
			tvEndTimeCountDown.isVisible = true
			tvEndTime.setText(R.string.magic_divination_start_time)
			// A zero start stamp or an already-past end means no upcoming window; the countdown
			// text is hidden and no start timer runs.
			if (leaderboard.startDateStamp == 0L || leaderboard.endDateStamp < now) {
				tvEndTime.setText(R.string.magic_divine_activity_not_open)
				tvEndTimeCountDown.isGone = true
			} else {
				val startTime = leaderboard.startDateStamp
				// For a start time today the text is " HH:mm". For tomorrow, meaning the start
				// minus one day falls today, the tomorrow string wraps that time. Any later day
				// uses "MM.dd HH:mm".
				if (DateUtils.isToday(startTime)) {
					tvEndTimeCountDown.text =
						timeFormat.format(startTime)
				} else if (DateUtils.isToday(startTime - DateUtils.DAY_IN_MILLIS)) {
					tvEndTimeCountDown.text =
						getString(R.string.av_room_pk_tomorrow, timeFormat.format(startTime))
				} else {
					tvEndTimeCountDown.text =
						dateFormat.format(startTime)
				}
				// When this timer finishes, it reloads the leaderboard so the view can switch into
				// the in-progress state.
				startStartCountdown(startTime - now)
			}
		}
		
		// Outside the window, null is posted so that no stale rank is kept.
		if (inProgress) {
			DivinationRankHolder.postRank(type, leaderboard.currentUserRank)
		} else {
			DivinationRankHolder.postRank(type, null)
		}
	}
	
	/**
	 * Old rows are removed first so that repeated emissions do not stack. Rows and the "more" tip
	 * appear only for a non-empty list while the activity is in progress; otherwise the empty
	 * layout is shown without a background.
	 */
	private fun showRankList(ranks: List<MagicDivinationUserRankInfo>?) {
		llRank.removeAllViews()
		if (ranks != null && ranks.isNotEmpty() && inProgress) {
			llRank.background = ContextCompat.getDrawable(
				requireContext(), R.drawable.av_magic_divine_bg_divination_list
			)
			ranks.forEach {
				llRank.addRankRow(it)
			}
			LayoutInflater.from(requireContext()).inflate(
				R.layout.av_layout_magic_divine_list_more_tips, llRank, true
			)
		} else {
			llRank.background = null
			LayoutInflater.from(requireContext()).inflate(
				R.layout.av_layout_magic_divine_rank_list_empty, llRank, true
			)
		}
	}
	
	private fun startEndCountdown(expireMillis: Long) {
		endTimer?.cancel()
		// The extra second lengthens the run, and each tick shows millisUntilFinished / 1000, so
		// 3500 ms remaining shows 3. On finish, the fragment leaves the in-progress state, clears
		// the posted rank and reloads.
		endTimer = object : CountDownTimer(expireMillis + 1000L, 1000L) {
			override fun onTick(millisUntilFinished: Long) {
				tvEndTimeCountDown.text =
					(millisUntilFinished / 1000).format()
			}
			
			override fun onFinish() {
				inProgress = false
				tvEndTimeCountDown.setText(R.string.magic_divination_end)
				DivinationRankHolder.postRank(type, null)
				vm.loadLeaderboard(type)
			}
		}
		endTimer?.start()
	}
	
	/**
	 * Any earlier start timer is cancelled first, so only one runs at a time.
	 */
	private fun startStartCountdown(expireMillis: Long) {
		startTimer?.cancel()
		startTimer = ExpiryCountDownTimer(expireMillis, this)
		startTimer?.start()
	}
	
	/**
	 * The row is inflated without being attached and is added only at the end. Ranks 1 to 3 get
	 * bold text and a badge background; any other rank shows its number with a white name. User
	 * data is filled in only when flag is 0.
	 */
	private fun LinearLayout.addRankRow(rankInfo: MagicDivinationUserRankInfo) {
		val row = LayoutInflater.from(requireContext())
			.inflate(R.layout.av_item_magic_divine_user_rank_list, this, false)
		
		val rank = row.findViewById<TextView>(R.id.tvRank)
		val avatar = row.findViewById<ImageView>(R.id.ivAvatar)
		val name = row.findViewById<TextView>(R.id.tvUserName)
		val count = row.findViewById<TextView>(R.id.tvDivinationNum)
		
		// 设置排行样式
		when (rankInfo.rank) {
			1 -> {
				name.paint.isFakeBoldText = true
				count.paint.isFakeBoldText = true
				rank.setBackgroundResource(R.drawable.magic_divination_icon_rank_list_first)
			}
			2 -> {
				name.paint.isFakeBoldText = true
				count.paint.isFakeBoldText = true
				rank.setBackgroundResource(R.drawable.magic_divination_icon_rank_list_second)
			}
			3 -> {
				name.paint.isFakeBoldText = true
				count.paint.isFakeBoldText = true
				rank.setBackgroundResource(R.drawable.magic_divination_icon_rank_list_third)
			}
			else -> {
				name.paint.isFakeBoldText = false
				count.paint.isFakeBoldText = false
				rank.text = rankInfo.rank.toString()
				name.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
			}
		}
		
		// 设置用户信息
		if (rankInfo.flag == 0) {
			Glide.with(this@MiroRaDivinationListFragment).load(ImageLoadUtils.appendOssProcess(rankInfo.headerImg, "style/2x"))
				.apply(RequestOptions.bitmapTransform(CircleCrop()))
				.placeholder(R.drawable.magic_divination_icon_default_avatar)
				.into(avatar)
			avatar.setOnClickListener {
				openRankUserProfile(rankInfo, it)
			}
			name.text = rankInfo.nickname
			count.text = rankInfo.divinationNum.toString()
		}
		
		this.addView(row)
	}
	
	/**
	 * Clicking your own row does nothing; any other uid opens the person center with that uid as
	 * target_id.
	 */
	private fun openRankUserProfile(rankInfo: MagicDivinationUserRankInfo, view: View) {
		if (rankInfo.uid == UserProfileCache.getInstance()
				.getUserId2()
		) return
		RouterHolder.getInstance().build("/person_center/activity")
			.withString("target_id", rankInfo.uid)
			.navigation()
	}
	
	/**
	 * No self check is needed here, because bindLeaderboard attaches this listener only for a uid
	 * other than the logged-in user.
	 */
	private fun openTopUserProfile(rankInfo: MagicDivinationUserRankInfo, view: View) {
		RouterHolder.getInstance().build("/person_center/activity")
			.withString("target_id", rankInfo.uid)
			.navigation()
	}
	
	/**
	 * Does nothing per tick and reloads the leaderboard of the owning fragment when the delay
	 * ends.
	 */
	private class ExpiryCountDownTimer(milliseconds: Long, private val fragment: MiroRaDivinationListFragment) :
		CountDownTimer(milliseconds, 1000L) {
		override fun onTick(millisUntilFinished: Long) {
		}
		
		override fun onFinish() {
			fragment.vm.loadLeaderboard(fragment.type)
		}
	}
	
	private val dateFormat = SimpleDateFormat("MM.dd HH:mm")
	
	private val timeFormat = SimpleDateFormat(" HH:mm", Locale.getDefault())
	
	companion object {
		// Key written by newInstance and read by initWithBundle.
		private const val PARAM_TYPE = "PARAM_TYPE"
		
		fun newInstance(type: Int): MiroRaDivinationListFragment {
			return MiroRaDivinationListFragment().apply {
				arguments = Bundle().apply {
					putInt(PARAM_TYPE, type)
				}
			}
			
		}
	}
	
	init {
		// Clears the base fragment's background so the host's background shows through.
		backgroundColor = Color.TRANSPARENT
	}
}
