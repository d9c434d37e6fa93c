/*
 * Audience-side plugin for a multi-seat live room. It installs gift-send, gift-text, bubble and
 * animation handlers on the activity, and it animates gift icons flying between seat avatars. Room
 * notification events are matched against the seat list by user id, turned into seat indices and
 * re-posted as onFlyGift. That call inflates an overlay once, loads a light drawable and then the
 * gift image, and hands both to GiftImageLoadListener; buildFlyAnimation turns a loaded drawable
 * into the animation tree. Both overlay views are created lazily and only once, and
 * onPluginDestroy removes them and detaches only those handlers that still point at this instance.
 */
package com.sysavik.module_av.lantaren.gift

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.ViewModelProvider
import rxbus.EventBus
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.sysavik.lib_common.bean.GiftContributeBody
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.functionplugin.BaseActivityPlugin
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.containsSameElements
import com.sysavik.lib_common.util.animatenode.AnimateNode
import com.sysavik.lib_common.util.animatenode.parallel
import com.sysavik.lib_common.util.animatenode.sequence
import com.sysavik.lib_common.util.animatenode.drawable.AnimatedDrawNode
import com.sysavik.lib_common.util.animatenode.drawable.DrawableDrawNode
import com.sysavik.lib_common.util.common.kt.getLocationDelta
import com.sysavik.lib_common.util.kt.joinPiped
import com.sysavik.lib_common.lantaren.bean.LantaRenData
import com.sysavik.lib_showme.gift.SendGiftViewModel
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.GiftTextNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.PropsTextNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.lantaren.LantaRenFlyAnimateNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.lantaren.LantaRenPropsFlyAnimateNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.GiftResource
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.PropsResource
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.lib_showme.im.process.dto.BubbleBeanDTO
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.widget.UserIdCallback
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.controller.FloatViewCommonDialogController
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPersonDetail
import com.sysavik.module_av.lantaren.gift.view.LantaRenGiftBubbleViewContainer
import com.sysavik.module_av.lantaren.mini.LantaRenSeatServer
import com.sysavik.module_av.lantaren.view.LantaRenSeatArea
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvAudienceLantarenRoomgiftPluginBinding
import gift.bubble.GiftBubblePresenter
import gift.span.GiftSpanProvider
import gift.span.PropsSpanProvider
import com.bumptech.glide.Glide
import app.json.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.im.comment.AnimateEvent
import app.im.comment.SpanProvider
import log.Logger
import jaltanix.MessageCache
import listener.RoomNotificationListener
import com.bumptech.glide.request.target.Target
import ui.toast.ToastUtils2

class AudienceLantaRenGiftPlugin(
	activity: LiveRoomAudienceActivity
) : BaseLiveRoomAudienceActivityPlugin(
	activity
), UserIdCallback, GiftFlyListener, RoomNotificationListener, TopMarginListener {
	override fun usesPluginLifecycle(): Boolean
		= true

	/**
	 * Assigned in onPluginCreate, so sendGift must not run before that or the lateinit access
	 * throws.
	 */
	private lateinit var sendGiftViewModel: SendGiftViewModel

	/**
	 * Parent of the gift overlay; inflateGiftView attaches the binding's root to it and
	 * onPluginDestroy removes it from here.
	 */
	private var giftShowLevelView: ViewGroup? = null

	/**
	 * Null until the first fly event inflates it; buildFlyAnimation returns null while it is null.
	 */
	internal var roomGiftBinding: AvAudienceLantarenRoomgiftPluginBinding? = null

	private var bubbleContainer: LantaRenGiftBubbleViewContainer? = null

	/**
	 * Presenter taken from the bubble container; until initBubbleContainer runs, showBubbleMessage
	 * and applyTopMargin do nothing.
	 */
	private var controller: GiftBubblePresenter? = null

	private var bubbleFloatContainer: ViewGroup? = null

	override fun onPluginCreate() {
		sendGiftViewModel = ViewModelProvider(activity)[SendGiftViewModel::class.java]

		giftShowLevelView = activity.findViewById(R.id.gift_show_level)

		// Bound function references; onPluginDestroy compares the activity's handlers with fresh
		// references to the same functions, which Kotlin treats as equal for the same receiver, so
		// it clears only handlers still owned by this plugin.
		activity.giftSendHandler = ::sendGift
		activity.bubbleHandler = ::showBubbleMessage
		activity.stringEventHandler = ::showGiftText
		activity.userGroupProvider = ::parseGiftText
		activity.messageHandler = ::sendSvgaGift
		// When show data already exists, run the update now so the bubble container and the
		// person-detail listener are set up without waiting for the next update.
		activity.roomInfo?.liveShow?.let { onShowEntityUpdated(it) }
		// Observed with the plugin as lifecycle owner; every new seat list is pushed into the
		// dialog controller's gift seat selection.
		LantaRenSeatServer.seatsView.observe(this) {
			activity.commonDialogController.updateGiftSeats(it)
		}
	}

	override fun onPluginDestroy() {
		//inflate时设置了attachToRoot=true，需要手动remove
		roomGiftBinding?.root?.let { giftShowLevelView?.removeView(it) }
		roomGiftBinding = null
		// Drops the bubble container so that a later initBubbleContainer builds a fresh one.
		bubbleContainer?.let { bubbleFloatContainer?.removeView(it) }
		bubbleContainer = null
		// For any other destroy reason the activity handlers and the person-detail listener are
		// left registered.
		if (destroyReason == BaseActivityPlugin.DestroyReason.DestroyByPluginManager
			|| destroyReason == BaseActivityPlugin.DestroyReason.ActivityFinish) {
			activity.commonDialogController.personDetailListeners.remove(::updateSendGiftButton)
			activity.giftSendHandler?.takeIf { it == ::sendGift }?.let { activity.giftSendHandler = null }
			activity.bubbleHandler?.takeIf { it == ::showBubbleMessage }?.let { activity.bubbleHandler = null }
			activity.stringEventHandler?.takeIf { it == ::showGiftText }?.let { activity.stringEventHandler = null }
			activity.userGroupProvider?.takeIf { it == ::parseGiftText }?.let { activity.userGroupProvider = null }
			activity.messageHandler?.takeIf { it == ::sendSvgaGift }?.let { activity.messageHandler = null }
		}
	}

	@Subscribe(subscribeMode = ThreadMode2.Main)
	override fun onFlyGift(url: String, fromSeatIndex: Int, toSeatIndex: List<Int>) {
		// Inflate first so the flygift view exists by the time the animation is built.
		inflateGiftView()
		loadGiftAnimation(url, fromSeatIndex, toSeatIndex)
	}

	override fun onShowEntityUpdated(entity: LiveShowEntity) {
		// Called on every show update; the listener list is a set, so it holds this callback once.
		activity.commonDialogController.personDetailListeners.add(::updateSendGiftButton)
		initBubbleContainer()
	}

	@Subscribe(subscribeMode = ThreadMode2.Main)
	override fun onUserIdChanged(userId: String?) {
		Logger.d("onClickSendGift", userId)
		// A null id is ignored without feedback.
		userId ?: return

		val index = LantaRenSeatServer.findSeatIndexByUserId(userId)
		// A negative index means the user holds no seat, so a toast replaces the gift dialog.
		if (index < 0) {
			ToastUtils2.showResource(R.string.lantaren_user_no_inseat)
			return
		}

		// Asks the gift dialog to open with the chosen user id as the last field of the click
		// info.
		EventBus.getInstance().post(GiftDialogInteraction("GiftClick")
			.setData(GiftDialogInteraction.GiftClickInfo("", "", true, "", userId)))
	}

	@Subscribe(subscribeMode = ThreadMode2.Main)
	override fun applyTopMargin(topMargin: Int?) {
		// Falls back to d_91 plus the video area height, minus d_84 and d_8, the same formula
		// initBubbleContainer uses for the initial margin.
		val resolvedTopMargin = topMargin ?: (AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_91) + AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.lantaren_videoarea_height)
				-AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_84)
				-AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_8))

		// Applied only when the presenter's view is a LantaRenGiftBubbleViewContainer; before the
		// container exists the call has no effect.
		controller?.view?.let {
			(it as? LantaRenGiftBubbleViewContainer)?.setTopMargin(resolvedTopMargin)
		}
	}

	@Subscribe(subscribeMode = ThreadMode2.Main)
	override fun onNotificationEvent(message: AbstractNotificationEvent<*, *, *>) {
		val groupType = message.groupType
		if (groupType == PushNotificationGroupType.RoomInteraction) {
			if (message.subType == RoomInteractionNotificationSubType.Party_Gift_Animation) {
				if(message !is LantaRenFlyAnimateNotificationEvent) return

				val event = message
				val res = event.resource ?: return

				// The sender's seat index, or -1 when the sender is not seated; the null check
				// keeps an empty seat from matching a sender with no id. buildFlyAnimation then
				// starts from the bottom centre.
				val start = LantaRenSeatServer.seats.indexOfFirst { it.userId != null && it.userId == event.user?.userId }
				// Targets without a seat are dropped, e.g. targets A, B, C with A on seat 2, C on
				// seat 5 and B unseated give [2, 5].
				val all = res.targetList?.mapNotNull { LantaRenSeatServer.seats.indexOfFirst { seat -> seat.userId == it?.userId }.takeIf { it >= 0 } }?.takeIf { it.isNotEmpty() }
				// No seated target means no animation.
				if(all.isNullOrEmpty()) return
				// Posted through the bus instead of being called directly, so every registered
				// GiftFlyListener receives it on the main thread.
				BusRegistry.create(GiftFlyListener::class.java).onFlyGift(res.gift?.thumbnailUrl.orEmpty(), start, all)
			} else if (message.subType == RoomInteractionNotificationSubType.Party_Props_Animation) {
				if(message !is LantaRenPropsFlyAnimateNotificationEvent) return

				val event = message
				val res = event.resource ?: return

				val start = LantaRenSeatServer.seats.indexOfFirst { it.userId != null && it.userId == event.user?.userId }
				val all = res.targetList?.mapNotNull { LantaRenSeatServer.seats.indexOfFirst { seat -> seat.userId == it?.userId }.takeIf { it >= 0 } }?.takeIf { it.isNotEmpty() }
				if(all.isNullOrEmpty()) return
				BusRegistry.create(GiftFlyListener::class.java).onFlyGift(res.props?.thumbnailUrl.orEmpty(), start, all)
			}
		}
	}

	private fun loadGiftAnimation(
		src: String,
		start: Int,
		all: List<Int>,
	) {
		// First stage loads the local light resource with the memory cache skipped and a
		// fit-centre transform applied to animated WebP; only when it succeeds does the gift image
		// load, so a failure here means no fly animation at all.
		Glide.with(activity).asDrawable().skipMemoryCache(true)
			.optionalTransform(
				WebpDrawable::class.java,
				WebpDrawableTransformation(com.bumptech.glide.load.resource.bitmap.FitCenter())
			).load(R.drawable.gift_light).listener(object : RequestListener<Drawable?> {
			override fun onLoadFailed(
				e: GlideException?,
				model: Any?,
				target: Target<Drawable?>,
				isFirstResource: Boolean
			): Boolean {
				// Returning true consumes the failure, so nothing else is notified.
				return true
			}

			override fun onResourceReady(
				resource: Drawable,
				model: Any,
				target: Target<Drawable?>?,
				dataSource: com.bumptech.glide.load.DataSource,
				isFirstResource: Boolean
			): Boolean {
				// Sized to its intrinsic bounds so it draws at natural size when used as a draw
				// node.
				val giftLight = resource?.apply { this.setBounds(0, 0, this.intrinsicWidth, this.intrinsicHeight) }

				// Second stage: the gift image, with a 5 second timeout; the listener receives the
				// seat indices and the light drawable.
				Glide.with(activity).asDrawable().load(src).listener(GiftImageLoadListener(this@AudienceLantaRenGiftPlugin, start, all, giftLight)).timeout(5000).submit()
				return true
			}
		}).timeout(5000).submit()
	}

	fun showGiftText(msg: String) {
		// A parsed message is enqueued as a list of spans; anything that fails to parse goes to
		// chat as raw text.
		val content = parseGiftText(msg)

		if (content != null) {
			activity.chatController.enqueueMessages(content)
		} else {
			activity.chatController.enqueueMessage(msg)
		}
	}

	/**
	 * Registered as a person-detail listener. It hides the main detail section and shows the
	 * send-gift button only for another user who holds a seat; with no target id the card is left
	 * unchanged.
	 */
	internal fun updateSendGiftButton(
		uiGiftPanelController: FloatViewCommonDialogController,
		userCardView: LiveRoomDialogPersonDetail
	) {
		val userId = userCardView.targetUserId?.takeIf { it.isNotEmpty() } ?: return

		val userIsSelf = userCardView.isSelf

		userCardView.userCardView.binding?.avRoomPersonDetailMain?.visibility = View.GONE
		if (!userIsSelf && LantaRenSeatServer.findSeatIndexByUserId(userId) >= 0) {
			userCardView.userCardView.binding?.avRoomSendgift?.visibility = View.VISIBLE

		} else {
			userCardView.userCardView.binding?.avRoomSendgift?.visibility = View.GONE
		}
	}

	fun showBubbleMessage(msg: BubbleBeanDTO) {
		// Main.immediate runs the enqueue at once when already on the main thread and posts it
		// otherwise.
		scope.launch(Dispatchers.Main.immediate) {
			controller?.enqueueGift(msg)
		}
	}

	/**
	 * Returns null when the overlay, the seat area or valid seat indices are missing; otherwise it
	 * returns the combined animation for one gift flying to every index in all.
	 */
	internal fun buildFlyAnimation(
		drawable: Drawable,
		start: Int,
		all: List<Int>,
		giftLight: Drawable?,
	): AnimateNode? {
		val view = roomGiftBinding?.flygift ?: return null
		val seatView = activity.findViewById<LantaRenSeatArea>(R.id.seat_area) ?: return null

		val avatarViews = seatView.getAllSeatViews().mapNotNull {
			it.findViewById<View>(R.id.user_avatar)
		}
		// Every seat must yield an avatar (mapNotNull drops missing ones, so the count falls
		// short), a positive start must be in range and every target must be in 0..7. For example
		// start 9 or targets [3, 8] give null.
		if (avatarViews.size != 8
			|| (start > 0 && avatarViews.indices.contains(start).not())
			|| all.any { avatarViews.indices.contains(it).not() }
		) {
			return null
		}
		val startX: Float
		val startY: Float
		if (start >= 0) {
			// Converts the avatar's position into overlay coordinates and takes its centre as the
			// launch point.
			val deltaPos = avatarViews[start].getLocationDelta(view)
			startX = deltaPos.x + avatarViews[start].width / 2f
			startY = deltaPos.y + avatarViews[start].height / 2f
		} else {
			startX = view.width / 2f
			startY = view.height.toFloat()
		}
		// Height the icon jumps to: the seat area's bottom edge plus the d_20 dimension.
		val jumpTop = seatView.bottom + AppContext.applicationContext.resources.getDimension(R.dimen.d_20)
		drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
		val drawableNode = DrawableDrawNode(drawable)
		val giftLightNode = giftLight?.let {
			// The light uses the gift drawable's intrinsic size, not its own, so both draw in the
			// same box.
			giftLight.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
			DrawableDrawNode(it)
		}
		// Entry node: from the start point the icon moves to the horizontal centre at jumpTop over
		// 250 ms, growing from 0.4 to 1.2 scale, then settles to 1.0 in 50 ms. Those 300 ms match
		// duration, and the whole node waits 250 ms first.
		val flyNode = AnimatedDrawNode().apply {
			nodeData = AnimatedDrawNode.DrawNodeData().apply {
				// keyframes alternate value and duration: value, ms, value, ms, value
				this.posX = AnimatedDrawNode.KeyData.ofPairs(
					startX, 250f,
					view.width / 2f, 50f,
					view.width / 2f
				)
				this.posY = AnimatedDrawNode.KeyData.ofPairs(
					startY, 250f,
					jumpTop, 50f,
					jumpTop
				)
				this.scaleX = AnimatedDrawNode.KeyData.ofPairs(
					0.4f, 250f,
					1.2f, 50f,
					1f
				)
				this.scaleY = AnimatedDrawNode.KeyData.ofPairs(
					0.4f, 250f,
					1.2f, 50f,
					1f
				)
				alpha = AnimatedDrawNode.KeyData.ofArray(
					0f, 1f
				)
			}
			children.add(drawableNode)
			duration = 300
			delay = 250
			interpolator = LinearInterpolator()
		}
		// Each target adds a parallel branch of three chained steps, e.g. all [2, 5] gives flyNode
		// alongside (step1(2), step2(2), step3(2)) and (step1(5), step2(5), step3(5)).
		var animNodes: AnimateNode = flyNode

		// Factories are built once and invoked per target index; every branch shares the same
		// drawable and light nodes.
		val animateStepOne = GiftStepNodeFactory(Step2NodeFactory(avatarViews, view), flyNode, drawableNode)
		val animateStepTwo = ArcFlyNodeFactory(avatarViews, view, drawableNode, giftLightNode, 0.04f)
		val animateStepThree = ShortArcFlyNodeFactory(avatarViews, view, drawableNode, giftLightNode, 0.04f)

		all.forEach {
			animNodes = animNodes.parallel(animateStepOne(it).sequence(animateStepTwo(it)).sequence(animateStepThree(it)))
		}

		return animNodes
	}

	/**
	 * Returns null for a null message, for any type other than room interaction Props_Text or
	 * Gift_Text, on a deserialize failure, or when the event has no target list. Otherwise it
	 * returns one span provider.
	 */
	internal fun parseGiftText(msg: String?): List<SpanProvider>? {
		msg ?: return null
		// A null type fails both comparisons below, so the result is null.
		val type = MessageCache.parseMessageType(msg)
		if (type?.groupType == PushNotificationGroupType.RoomInteraction.name) {
			if (type?.subType == RoomInteractionNotificationSubType.Props_Text.name) {
				val event = try {
					msg.run { JsonUtil.fromJson(this, PropsTextNotificationEvent::class.java) }
				} catch (e: Exception) {
					Logger.error("AudienceLantaRenGiftPlugin", "deserialize error", e)
					return null
				}
				Logger.d("AudienceLantaRenGiftPlugin", "[onGiftTextMessage] props all=${(event.resource as? PropsResource)?.all} ${event.resource?.targetList?.joinPiped(0) { _, it -> "${it?.userId}:${it?.nickname}" }}")
				return event.resource?.targetList?.let {
					mutableListOf<SpanProvider>().apply {
						// all == 1 replaces the target names with a single localized all-mic label
						// and passes no user ids.
						if (event.resource?.all == 1) {
							this += PropsSpanProvider(event,
								AppContext.applicationContext.resources.getString(R.string.lantaren_allmic).let(::listOf), null)
						} else {
							// A missing nickname or id becomes an empty string so that names and
							// ids stay the same length and aligned by index.
							val names: MutableList<String> = it.mapTo(mutableListOf()) { item -> item.nickname ?: "" }
							val userIds = it.mapTo(mutableListOf()) { item -> item.userId ?: "" }
							this += PropsSpanProvider(event, names, userIds)
						}
					}
				}
			} else if (type?.subType == RoomInteractionNotificationSubType.Gift_Text.name) {
				val event = try {
					msg.run { JsonUtil.fromJson(this, GiftTextNotificationEvent::class.java) }
				} catch (e: Exception) {
					Logger.error("AudienceLantaRenGiftPlugin", "deserialize error", e)
					return null
				}
				Logger.d("AudienceLantaRenGiftPlugin", "[onGiftTextMessage] gift all=${(event.resource as? GiftResource)?.all} ${event.resource?.targetList?.joinPiped(0) { _, it -> "${it?.userId}:${it?.nickname}" }}")
				return event.resource?.targetList?.let {
					mutableListOf<SpanProvider>().apply {
						if (event.resource?.all == 1) {
							this += GiftSpanProvider(event,
								AppContext.applicationContext.resources.getString(R.string.lantaren_allmic).let(::listOf), null)
						} else {
							val names: MutableList<String> = it.mapTo(mutableListOf()) { item -> item.nickname ?: "" }
							val userIds = it.mapTo(mutableListOf()) { item -> item.userId ?: "" }
							this += GiftSpanProvider(event, names, userIds)
						}
					}
				}
			} else {
				return null
			}
		} else {
			return null
		}
	}

	internal fun sendSvgaGift(svgaBean: AnimateEvent?) {
		// A null or empty target list enqueues the event once, even when the event itself is null.
		if (svgaBean?.targetList.isNullOrEmpty()) {
			activity.animateController.enqueue(svgaBean)
		} else {
			// The same event object is enqueued once per target, e.g. three targets give three
			// enqueues.
			svgaBean?.targetList?.forEach { item ->
				activity.animateController.enqueue(svgaBean)
			}
		}
	}

	internal fun sendGift(giftInfo: GiftDialogInteraction.GiftSendParams?) {
		giftInfo ?: return
		val sendInfo = giftInfo.info ?: return
		Logger.d("AudienceLantaRenGiftPlugin", "[onClickSendGiftToUids] subGiftId=${sendInfo.subGiftId} quantity=${giftInfo.count} toUids=${giftInfo.tags} toAllMic=${giftInfo.anonymous}")
		// Without live show data the send is dropped silently, after the log line.
		val liveShowEntity = activity.roomInfo?.liveShow ?: return
		val giftContributeBody = GiftContributeBody(
			sendInfo.id.toString(),
			sendInfo.subGiftId,
			sendInfo.version.toString(),
			giftInfo.count,
			liveShowEntity.liveCode,
			LantaRenSeatServer.roomId,
			UserProfileCache.instance.userId2,
			sendInfo.extStr,
			sendInfo.other,
			sendInfo.icon
		).apply {
			// all is 1 when containsSameElements finds that the chosen tags match the user ids of
			// the occupied seats.
			all = if (LantaRenSeatServer.seats.mapNotNull { item -> item.userId }.containsSameElements(giftInfo.tags.orEmpty())) 1 else 0
			roomId = LantaRenSeatServer.roomId
			targetList = giftInfo.tags
			setExtMap(sendInfo.extMap)
			// Give type 8 for a Person room type, 7 for every other room.
			setGiveType(if (liveShowEntity.audioRoomData?.type == LantaRenData.RoomType.Person.v) 8
			else 7)
		}
		// The request goes through the view model together with the current anchor id.
		sendGiftViewModel.sendGift(giftContributeBody, sendInfo, activity.mCurrentAnchorId)
	}

	override fun onRootViewAttached(rootView: View) {
	}

	private fun initBubbleContainer() {
		// Guard needed because onShowEntityUpdated calls this on every show update.
		if(bubbleContainer != null) return // already inited
		bubbleFloatContainer = activity.findViewById(R.id.live_room_gift_bubble_float_view_container)
		bubbleContainer = LantaRenGiftBubbleViewContainer(activity).also {
			bubbleFloatContainer?.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
			controller = it.controller
			controller?.view?.let {
				it.setTopMargin(AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_91) + AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.lantaren_videoarea_height)
						-AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_84)
						-AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_8))
			}
		}
	}

	private fun inflateGiftView() {
		if(roomGiftBinding != null) return // already inited
		// attachToRoot true adds the root to giftShowLevelView, which is why onPluginDestroy has
		// to remove it by hand.
		roomGiftBinding = AvAudienceLantarenRoomgiftPluginBinding.inflate(activity.layoutInflater, giftShowLevelView, true)
	}
}
