/*
 * Binds the header item of a person page, spreading one HolderData (profile entity, top
 * contributor avatars, dress-wall and gift-wall summaries) over a single inflated layout.
 * bindViewHolder runs seven bind steps in a fixed order, and each step sets the visibility of the
 * sections it owns on all of its branches, so a reused Holder keeps no stale section. Most
 * sections are hidden when userInfo.isOfficialChannel is 1, while the signature card appears only
 * in that case. Click handlers live in the companion object and read the HolderData captured when
 * the listener was set, either navigating elsewhere or copying the displayed ID.
 */
package com.sysavik.user.person.binder

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.span.SpanBuilder
import app.span.ClickableImageSpan
import app.span.TextViewSpanHelper
import app.span.ImageTagBuilder
import transform.ImageCrop
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.sysavik.lib_common.bean.ProfileInfoUserEntity
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ClipboardUtil
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.ScreenUtil
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_showme.ShowmeConstants
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.AnchorLevelTag
import com.sysavik.lib_showme.utils.MedalRenderer
import com.sysavik.lib_showme.utils.ShowmeUrlUtil
import com.sysavik.lib_showme.utils.SvgaUtil
import com.sysavik.lib_showme.view.activity.ContainerActivity
import com.sysavik.lib_showme.view.widget.area.AreaCodeHelper
import com.sysavik.user.R
import com.sysavik.user.databinding.UserItemPersonInfoHeadBinding
import com.sysavik.user.homepage.ImageMatrixActivity
import com.sysavik.user.homepage.fans_intimate.FansIntimateActivity
import com.sysavik.user.mine.contribution.FansContributionActivity
import com.sysavik.user.person.giftwall.GiftWallActivity
import com.sysavik.user.person.http.data.DressWallSummaryRespData
import com.sysavik.user.person.http.data.ReqGiftWallRespData
import com.sysavik.user.person.skinwall.SkinWallActivity
import com.sysavik.user.person.view.SyviNexWallCardView
import com.sysavik.user.person.view.GiftWallCardView
import com.bumptech.glide.Glide
import noble.NobleIcon
import router.RouterHolder
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import net.fennerel.lib.PayloadList
import useritem.SyvinexItemAdapter
import useritem.GiftwallItemAdapter
import activity.ActivityStack
import ui.toast.ToastUtils2
import app.profile.Constellation

class PersonInfoHeadBinder : ItemBinder<PersonInfoHeadBinder.HolderData, PersonInfoHeadBinder.Holder>() {


    /**
     * Claims any item that is a HolderData instance.
     */
    override fun accepts(anyData: Any): Boolean = anyData is HolderData

    /**
     * Returns the same fixed payload for any pair of items, whatever changed between them.
     */
    override fun getChangePayload(oldItem: HolderData, newItem: HolderData): PayloadList {
        return PayloadList.of("")
    }

    /**
     * Any two HolderData values count as the same item; their contents are never compared here.
     */
    override fun areItemsTheSame(oldItem: HolderData, newItem: HolderData): Boolean = true

    /**
     * Each step reads HolderData and writes its own views, and the values the steps return are
     * ignored.
     */
    override fun bindViewHolder(holder: Holder, data: HolderData, position: Int) {
        bindHeader(holder, data)
        bindSignature(holder, data)
        bindFollowFanGift(holder, data)
        bindRankCard(holder, data)
        buildAchievementCard(holder, data)
        buildSyviNexWallCard(holder, data)
        buildGiftWallCard(holder, data)
    }

    /**
     * Inflates without attaching to the parent; the Holder constructor then sets the status-bar
     * margin once for each created view.
     */
    override fun createViewHolder(parent: ViewGroup): Holder {
        return Holder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.user_item_person_info_head, parent, false)
        )
    }

    /**
     * Achievement card: hidden for official channels or when the profile has no achievement
     * object; otherwise it shows the point total and up to four medal images.
     */
    private fun buildAchievementCard(holder: Holder, data: HolderData): SyviNexWallCardView {
        val view = holder.binding.achievementCard
        //官方频道不展示
        if (data.userInfo?.isOfficialChannel == 1) {
            view.binding.root.visibility=View.GONE
        } else {
            if (data.userInfo?.achievement != null) {
                view.binding.root.visibility=View.VISIBLE
                // The listener captures this bind's data, and a later bind replaces it with the
                // newer HolderData.
                view.binding.root.setOnClickListener { v: View ->
                    onAchievementClick(
                        data,
                        v
                    )
                }
                view.binding.cardTitle.setText(AppContext.applicationContext.resources.getString(R.string.achievement_medal))
                // The subtitle is two spans: the label in the ranking text colour, then a space
                // and the formatted totalPoints (0 when missing) in the point-number colour.
                SpanUtils.with(view.binding.cardSubtitle)
                    .append(AppContext.applicationContext.resources.getString(R.string.achievement_point2))
                    .setForegroundColor(resolveAttrColor(view.context, R.attr.color_ranking_text))
                    .append(" " + NumberFormatUtils.formatPoints(data.userInfo?.achievement?.totalPoints ?: 0L))
                    .setForegroundColor(resolveAttrColor(view.context, R.attr.person_page_point_num_color))
                    .create()
                var haveMedals = false
                //成就列表
                val medals = data.userInfo?.achievement?.medals
                if (medals != null) {
                    // minNum works out to min(4, size): 6 medals give 4 and 2 medals give 2, so
                    // subList never runs past the end.
                    var minNum = 4
                    if (4 > medals.size) {
                        minNum = medals.size
                    }
                    val datas: MutableList<SyvinexItemAdapter.Data> = ArrayList()
                    for (item in medals.subList(0, minNum)) {
                        datas.add(SyvinexItemAdapter.Data(url = item.url))
                    }
                    //最多4条成就，不足4条时补一个省略图标
                    var listData = datas.toMutableList()
                    // The trailing icon is added only below four entries: 2 medals give 3 items, 4
                    // or more give exactly 4 with no icon, and an empty list gives the icon alone.
                    if (listData.size < 4) {
                        listData.add(SyvinexItemAdapter.Data(resId = R.drawable.person_page_no_more_icon))
                    }
                    view.adapter.setItems(listData)
                    haveMedals = true
                }
                //没有成就，只显示省略图标
                if (!haveMedals) {
                    // Reached only when medals is null; the result matches the empty-list case, a
                    // single icon.
                    view.adapter.setItems(
                        listOf<SyvinexItemAdapter.Data>(
                            SyvinexItemAdapter.Data(resId = R.drawable.person_page_no_more_icon)
                        )
                    )
                }
            } else {
                view.binding.root.visibility=View.GONE
            }
        }
        return view
    }

    /**
     * Rank card with the top contributor avatars and the fan-club count; hidden only for official
     * channels.
     */
    private fun bindRankCard(holder: Holder, data: HolderData): Holder {
        if (data.userInfo?.isOfficialChannel == 1) {
            holder.binding.rankCard.visibility=View.GONE
        } else {
            holder.binding.rankCard.visibility=View.VISIBLE
            holder.binding.contributeAreaBk.setOnClickListener { v: View -> onContributeClick(data, v) }
            holder.binding.fancloseAreaBk.setOnClickListener { v: View -> onFanCloseClick(data, v) }
            val contributions = listOf(
                holder.binding.contributeHead1,
                holder.binding.contributeHead2,
                holder.binding.contributeHead3
            )
            // All three avatars are hidden first, so a rebind with fewer URLs does not leave
            // earlier heads showing.
            for (item in contributions) {
                item.visibility=View.GONE
            }
            var haveHead = false
            val urls = data.contributionTop3
            if (urls != null && urls.isNotEmpty()) {
                run {
                    var i = 0
                    // Index i walks the URL list and stops after the third entry: five URLs fill
                    // heads 1 to 3, and the loop breaks at the fourth.
                    for (item in urls) {
                        if (i <= 2) {
                            contributions[i].visibility=View.VISIBLE
                            Glide.with(contributions[i])
                                .load(item)
                                .placeholder(R.drawable.ic_avatar)
                                .error(R.drawable.ic_avatar)
                                .into(contributions[i])
                        } else {
                            break
                        }
                        ++i
                    }
                }
                // Set for any non-empty list, even one with a single URL.
                haveHead = true
            }
            //没有贡献数据，显示默认图标
            if (!haveHead) {
                // A null or empty contributionTop3 shows a placeholder icon in the first slot
                // only, with a transparent border.
                contributions[0].visibility=View.VISIBLE
                contributions[0].setBorderColor(Color.TRANSPARENT)
                contributions[0].setImageResource(R.drawable.v3icons_personal_nopeople)
            }
            // The count is the size value of userInfo.clubBasicInfo, or 0 when userInfo or
            // clubBasicInfo is null, followed by a d_3 gap and the member label, both at the d_10
            // font size.
            SpanUtils.with(holder.binding.fancloseNum)
                .append(
                    if (data.userInfo != null && data.userInfo?.clubBasicInfo != null) data.userInfo?.clubBasicInfo!!
                        .size.toString() else "0"
                )
                .setForegroundColor(-0x1dc7)
                .setFontSize(AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_10)) //纯数字
                .appendSpace(AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_3)) //间距
                .append(AppContext.applicationContext.resources.getString(R.string.personal_member)) //说明文字
                .setForegroundColor(-0x4d4d4e)
                .setFontSize(AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_10))
                .create()
        }
        return holder
    }

    /**
     * Dress wall card: shown for each non-official profile even when dressWall is null; in that
     * case the count reads 0 and only the icon is listed.
     */
    private fun buildSyviNexWallCard(holder: Holder, data: HolderData): SyviNexWallCardView {
        val view = holder.binding.syvinexWallCard
        //官方频道不展示
        if (data.userInfo?.isOfficialChannel == 1) {
            view.binding.root.visibility=View.GONE
        }else{
            view.binding.root.visibility=View.VISIBLE
            view.binding.root.setOnClickListener { v: View ->
                onSyviNexClick(
                    data,
                    v
                )
            }
            view.binding.cardTitle.setText(AppContext.applicationContext.resources.getString(R.string.dress_wall))
            SpanUtils.with(view.binding.cardSubtitle)
                .append(AppContext.applicationContext.resources.getString(R.string.collect_point))
                .setForegroundColor(resolveAttrColor(view.context, R.attr.color_ranking_text))
                .append(" " + NumberFormatUtils.formatCount(if (data.dressWall == null) 0 else data.dressWall?.count ?: 0))
                .setForegroundColor(resolveAttrColor(view.context, R.attr.person_page_point_num_color))
                .create()
            var haveSkin = false
            //装扮列表
            val records = data.dressWall?.records
            if (records != null) {
                // Same cap as the achievement card: at most four skinImage URLs, plus the trailing
                // icon when there are fewer than four.
                var minNum = 4
                if (4 > records.size) {
                    minNum = records.size
                }
                val datas: MutableList<SyvinexItemAdapter.Data> = ArrayList()
                for (item in records.subList(0, minNum)) {
                    datas.add(SyvinexItemAdapter.Data(url = item.skinImage))
                }
                //最多4个皮肤，不足4个时补一个省略图标
                var listData = datas.toMutableList()
                if (listData.size < 4) {
                    listData.add(SyvinexItemAdapter.Data(resId = R.drawable.person_page_no_more_icon))
                }
                view.adapter.setItems(listData)
                haveSkin = true
            }
            //没有皮肤，只显示省略图标
            if (!haveSkin) {
                // Only when records is null.
                view.adapter.setItems(
                    listOf<SyvinexItemAdapter.Data>(
                        SyvinexItemAdapter.Data(resId = R.drawable.person_page_no_more_icon)
                    )
                )
            }
        }
        return view
    }



    /**
     * Follow, fans and gift card; shown only when isOfficialChannel is exactly 0, so a null
     * userInfo or any other value hides it.
     */
    private fun bindFollowFanGift(holder: Holder, data: HolderData): Holder {
        if (data.userInfo?.isOfficialChannel == 0) {
            holder.binding.followFanGiftCard.visibility=View.VISIBLE
            // The more-arrow hides only when country, constellation, career and signature are all
            // non-null and empty; a null field makes its isEmpty() == true test false and keeps
            // the arrow.
            holder.binding.followFanGiftCardIconMore.visibility=if (data.userInfo?.country?.isEmpty() ==true && data.userInfo?.constellation?.isEmpty() ==true &&
                data.userInfo?.career?.isEmpty() ==true && data.userInfo?.signature?.isEmpty() ==true
            ) View.GONE else View.VISIBLE
            val builder: SpanUtils
            // isNull stays true until the first entry is appended, so the d_12 gap goes only
            // between entries and never before the first.
            var isNull = true
            builder = SpanUtils.with(holder.binding.addr)
            //所在地
            val cn = AreaCodeHelper.getInstance().findCountryNameByCode(data.userInfo?.country)
            if (!cn.isNullOrEmpty()) {
                isNull = false
                builder.appendImage(R.drawable.icons_personal_location, 2)
                builder.appendSpace(AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_3))
                builder.append(cn).setForegroundColor(-0xb0b0c)
            }
            //星座
            val constellation = data.userInfo?.constellation
            if (!constellation.isNullOrEmpty()) {
                // The entry is added only when the localized name is non-empty, so a constellation
                // with no localized name is dropped.
                val csn = Constellation.toLocalizedName(constellation)
                if (!csn.isNullOrEmpty()) {
                    if (!isNull) {
                        builder.appendSpace(AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_12))
                    }
                    isNull = false
                    builder.appendImage(R.drawable.icons_personal_sign, 2)
                    builder.appendSpace(AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_3))
                    builder.append(csn).setForegroundColor(-0xb0b0c)
                }
            }
            //职业
            val career = data.userInfo?.career
            if (!career.isNullOrEmpty()) {
                if (!isNull) {
                    builder.appendSpace(AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_12))
                }
                isNull = false
                builder.appendImage(R.drawable.icons_personal_job, 2)
                builder.appendSpace(AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_3))
                builder.append(career).setForegroundColor(-0xb0b0c)
            }
            //签名
            var signature: CharSequence? = data.userInfo?.signature
            // An empty or null signature falls back to the no-motto tip, so a signature entry is
            // appended unless that string resource is itself empty.
            if (signature.isNullOrEmpty())
                signature = AppContext.applicationContext.resources.getString(R.string.tips_no_motto)
            if (!signature.isNullOrEmpty()) {
                if (!isNull) {
                    builder.appendSpace(AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_12))
                }
                isNull = false
                builder.appendImage(R.drawable.icons_personal_tag, 2)
                builder.appendSpace(AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_3))
                // The fallback tip gets the grey colour and a real signature gets the same colour
                // as the other entries; the colour test rereads userInfo.signature, not the local
                // variable.
                builder.append(signature).setForegroundColor(
                        if (data.userInfo?.signature.isNullOrEmpty()) -0x4d4d4e else -0xb0b0c
                )
            }
            builder.create()
            //弹窗
            holder.binding.addr.clickWithTrigger(block = ShowPersonInfoDialog(data))
            // The friend count and its click target appear only when the cached current user id
            // equals this profile's userId.
            if (data.isSelf()) {
                holder.binding.friends.visibility=View.VISIBLE
                holder.binding.friendsNum.setText("${data.userInfo?.friendNum ?: 0}")
                holder.binding.friends.setOnClickListener { v: View ->
                    onFriendsClick(
                        v
                    )
                }
            } else {
                holder.binding.friends.visibility=View.GONE
            }
            //关注
            holder.binding.followNum.setText("${data.userInfo?.subscriptions ?: 0}")
            // The follow, fans and gift counts show 0 when userInfo or the field is null.
            holder.binding.follow.setOnClickListener { v: View ->
                onFollowClick(
                    data,
                    v
                )
            }
            //粉丝
            holder.binding.fansNum.setText("${data.userInfo?.fans ?: 0}")
            holder.binding.fans.setOnClickListener { v: View ->
                onFansClick(
                    data,
                    v
                )
            }
            //礼物墙
            holder.binding.giftsNum.setText("${data.userInfo?.giftNum ?: 0L}")
            holder.binding.gifts.setOnClickListener { v: View ->
                onGiftsClick(
                    data,
                    v
                )
            }
        } else {
            holder.binding.followFanGiftCard.visibility=View.GONE
        }
        return holder
    }

    //礼物墙
    private fun buildGiftWallCard(holder: Holder, data: HolderData): GiftWallCardView {
        // Gift wall card: hidden for official channels, for a null giftWall and for null or empty
        // records, so the visible branch always has at least one record.
        val view = holder.binding.giftWallCard
        val giftWall = data.giftWall
        //官方频道或没有礼物墙数据时不展示
        if (data.userInfo?.isOfficialChannel == 1||giftWall == null) {
            view.binding.root.visibility=View.GONE
        } else if(giftWall.records.isNullOrEmpty()){
            //如果数量为空，不展示
            view.binding.root.visibility=View.GONE
        } else {
            view.binding.root.visibility=View.VISIBLE
            view.binding.root.setOnClickListener { v: View ->
                buildGiftWallClick(
                    data,
                    v
                )
            }
            view.binding.cardTitle.setText(AppContext.applicationContext.resources.getString(R.string.gift_wall))
            // The subtitle total adds count and suitGiftCount, each 0 when null: 12 and 3 show
            // formatCount(15).
            SpanUtils.with(view.binding.cardSubtitle)
                .append(AppContext.applicationContext.resources.getString(R.string.gift_point))
                .setForegroundColor(resolveAttrColor(view.context, R.attr.color_ranking_text))
                .append(" " + NumberFormatUtils.formatCount((giftWall.count ?: 0) + (giftWall.suitGiftCount ?: 0)))
                .setForegroundColor(resolveAttrColor(view.context, R.attr.person_page_point_num_color))
                .create()
            var haveSkin = false
            //礼物墙列表
            val records = giftWall.records
            if (records != null) {
                // Up to ten gifts, each with image and name: 3 records give 3 gifts plus the
                // trailing icon, and 12 records give the first 10 with no icon.
                var minNum = 10
                if (10 > records.size) {
                    minNum = records.size
                }
                val datas: MutableList<GiftwallItemAdapter.Data> = ArrayList()
                for (item in records.subList(0, minNum)) {
                    datas.add(GiftwallItemAdapter.Data(url = item.giftImage, name = item.name))
                }
                //最多10个礼物，不足10个时补一个省略图标
                var listData = datas.toMutableList()
                if (listData.size < 10) {
                    listData.add(GiftwallItemAdapter.Data(resId = R.drawable.person_page_no_more_icon))
                }
                view.adapter.setItems(listData)
                haveSkin = true
            }
            //没有礼物，只显示省略图标
            if (!haveSkin) {
                view.adapter.setItems(
                        listOf<GiftwallItemAdapter.Data>(
                                GiftwallItemAdapter.Data(resId = R.drawable.person_page_no_more_icon)
                        )
                )
            }
        }
        return view
    }
    /**
     * Header section: noble background, name-card skin, avatar with pendant and live badge,
     * nickname, displayed ID, official fan count and badge line.
     */
    private fun bindHeader(holder: Holder, data: HolderData): Holder {
        //特权
        if (data.isOpenNoble && null != data.getNobleIcon()) {
            // The noble background applies when isOpenNoble is set and NobleIcon.create returns an
            // icon for the user's nobleType; getNobleIcon builds a new icon on each call.
            val reqX = Glide.with(holder.binding.headCardBk)
            reqX.load(data.getNobleIcon()!!.resId)
                .optionalTransform(ImageCrop(ImageCrop.Position.Top))
                .into(holder.binding.headCardBk)
            holder.binding.headCardBk.setImageResource(data.getNobleIcon()!!.resId)
        } else {
            // Covers both isOpenNoble false and a profile with no noble icon.
            holder.binding.headCardBk.setImageResource(R.drawable.v3bg_kapiandz)
        }
        //名片皮肤
        var reqX: Any? = null
        // reqX keeps the Glide target only when a skin is loaded; if it stays null, the skin view
        // is hidden below.
        val userCardSkin = data.userInfo?.userCardSkin
        if (data.userInfo != null && userCardSkin != null) {
            holder.binding.nameCardSkin.visibility=View.VISIBLE
            val p = ImageCrop.Position.Top
            // Both the static transform and the WebpDrawable transform crop from the top, so
            // animated WebP skins are cropped the same way as still images.
            reqX = Glide.with(
                holder.binding.nameCardSkin
            )
                .load(userCardSkin.image)
                .optionalTransform(ImageCrop(p))
                .optionalTransform(
                    WebpDrawable::class.java,
                    WebpDrawableTransformation(
                            ImageCrop(p)
                    )
                )
                .into(
                    holder.binding.nameCardSkin
                )
        }
        if (reqX == null) {
            holder.binding.nameCardSkin.visibility=View.GONE
        }
        //用户头像
        holder.binding.awlAvatar.setAvatarImage(data.userInfo?.avatar ?: "", "style/2x", false)
        holder.binding.awlAvatar.applyPendant(data.userInfo?.userAvatarPendant)
        holder.binding.awlAvatar.setOnClickListener { v: View ->
            onAvatarClick(
                data,
                v
            )
        }
        // Live show takes precedence over party show; each plays its own SVGA asset in
        // livingStatus, and with neither the view is hidden.
        if (data.userInfo?.isOnLiveShow == true) {
            holder.binding.livingStatus.visibility=View.VISIBLE
            SvgaUtil.playSvga(
                holder.binding.livingStatus,
                "svga/user/live_ing.svga",
                0,
                null
            )
        } else if (data.userInfo?.onPartyShow == true) {
            holder.binding.livingStatus.visibility=View.VISIBLE
            SvgaUtil.playSvga(
                holder.binding.livingStatus,
                "svga/user/party_live_ing.svga",
                0,
                null
            )
        } else {
            holder.binding.livingStatus.visibility=View.GONE
        }

        //昵称
        holder.binding.nickName.text = data.userInfo?.nickname ?: ""
        //id
        holder.binding.eleId.text = AppContext.applicationContext.resources.getString(
                R.string.id, data.userInfo?.specialNum
                        ?.let { it.ifEmpty { null } }
                        ?: data.userInfo?.userId ?: ""
        )
        //是否特靓id
        if (!data.userInfo?.specialNum.isNullOrEmpty()) {
            // A non-empty specialNum both shows this icon and replaces userId in the ID text
            // above; the drawable is loaded with disk and memory caching off.
            holder.binding.fancyIcon.visibility=View.VISIBLE
            Glide.with(holder.binding.fancyIcon)
                .load(R.drawable.icon_user_id_fancy)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .into(holder.binding.fancyIcon)
        } else {
            holder.binding.fancyIcon.visibility=View.GONE
        }
        //官方频道显示粉丝数
        if (data.userInfo?.isOfficialChannel == 1) {
            // Official channels show the fans label, a full-width colon and the fan count, which
            // defaults to 0.
            holder.binding.officalFans.visibility=View.VISIBLE
            holder.binding.officalFans.text = AppContext.applicationContext.resources.getString(
                    R.string.personal_info_fans
                ) + "：" + (data.userInfo?.fans ?: 0L)
        }else{
            holder.binding.officalFans.visibility=View.GONE
        }
        // A plain click, not a long click, triggers the copy handler.
        holder.binding.eleidBar.setOnClickListener { v: View ->
            onEleIdLongClick(
                data,
                v
            )
        }
        //badge[等级，勋章]
        if (data.userInfo?.isOfficialChannel == 1) {
            holder.binding.avRoomPersonTag.visibility=View.GONE
        }else{
            // Badges are built only for non-official profiles.
            holder.binding.avRoomPersonTag.visibility=View.VISIBLE
            bindBadges(holder.binding.avRoomPersonTag, data)
        }
        return holder
    }

    /**
     * Counterpart of the follow card: shown only for official channels with a non-empty signature,
     * so the signature text goes here instead of the address line.
     */
    private fun bindSignature(holder: Holder, data: HolderData): Holder {
        // An empty signature becomes null, so one isNullOrEmpty check covers both cases.
        var signature: CharSequence? = data.userInfo?.signature
            ?.let { if (it.isNotEmpty()) it else null }

        // 逻辑顺序：先根据类型判断
        return if (data.userInfo?.isOfficialChannel == 1 && !signature.isNullOrEmpty()) {
            // A. 显示状态：既是 Type 1 且 签名有内容
            holder.binding.signatureCard.visibility=View.VISIBLE
            holder.binding.signature.text = signature
            holder
        } else {
            // B. 隐藏状态：
            // 1. 如果用户不是 Type 1
            // 2. 或者 虽然是 Type 1 但签名为空
            holder.binding.signatureCard.visibility=View.GONE
            holder
        }
    }

    /**
     * Mutable view data for the header; any field may be null or false, and each bind step handles
     * that.
     */
    data class HolderData(
        var userInfo: ProfileInfoUserEntity? = null,
        var isOpenNoble: Boolean = false,
        var contributionTop3: List<String>? = null,
        var dressWall: DressWallSummaryRespData? = null,
        var giftWall: ReqGiftWallRespData? = null
    ){
        /**
         * Looks up the noble icon from userInfo.noble.nobleType, passing null when either one is
         * missing.
         */
        fun getNobleIcon(): NobleIcon? {
            return NobleIcon.create(userInfo?.noble?.nobleType)
        }
        /**
         * Compares the cached current user's userId2 with this profile's userId.
         */
        fun isSelf(): Boolean {
            return UserProfileCache.getInstance().userId2 == userInfo?.userId
        }
    }

    class Holder(itemView: View) : ItemViewHolder<HolderData>(itemView) {
        /**
         * The binding is created once for each view and reused across binds.
         */
        val binding: UserItemPersonInfoHeadBinding = UserItemPersonInfoHeadBinding.bind(itemView)

        init {
            // Pushes the container below the status bar plus d_44; skipped when the container's
            // layout params carry no margins.
            var lp = binding.clContainer.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.topMargin =
                    ScreenUtil.getStatusBarHeight() + AppContext.applicationContext.resources.getDimensionPixelSize(
                        R.dimen.d_44
                    )
            }
            binding.awlAvatar.setRadio(0.72727275f)
            binding.livingStatus.resumePlayWhenAttachWindow = true
        }
    }

    /**
     * Builds the badge line as a list of spans, each followed by a single-space span, in the order
     * anchor level, normal badges, charm rank, user level, gender; a null userInfo returns before
     * the TextView is touched.
     */
    private fun bindBadges(mTextView: TextView, data: HolderData) {
        val entity = data.userInfo ?: return

        val spans: MutableList<SpannableString> = ArrayList()

        //主播等级
        if (entity.growthType == 2 || entity.growthLevel > 0) {
            // The anchor level is tried when growthType is 2 or growthLevel is positive, and a
            // null tag adds nothing.
            val levelSpan = AnchorLevelTag.buildClickableLevelTag(
                entity.growthLevel, entity.growthType,
                AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_14),
                AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_10),
                AnchorLevelClickSpan(entity), false
            )
            if (levelSpan != null) {
                spans.add(levelSpan)
                spans.add(SpanBuilder(" ").build())
            }
        }

        //勋章
        for (badgetBean in entity.userNormalBadge) {
            // Null entries in userNormalBadge are skipped.
            if (badgetBean == null) {
                continue
            }
            val badgeSpan = ImageTagBuilder(
                    mTextView,
                    badgetBean.image,
                    0,
                    R.dimen.d_18,
                    null
            )
                .build()
            spans.add(badgeSpan)
            spans.add(SpanBuilder(" ").build())
        }

        //魅力值榜
        if (entity.clubBasicInfo != null) {
            val charmRankNum = entity.clubBasicInfo!!.monthRank
            // The charm medal is added only for a positive monthRank.
            if (charmRankNum > 0) {
                val charmRankSpan = MedalRenderer.buildCharmMedal(
                    charmRankNum,
                    R.dimen.d_18
                )
                spans.add(charmRankSpan)
                spans.add(SpanBuilder(" ").build())
            }
        }

        //等级
        val levelSpan = MedalRenderer.buildUserLevel(entity.level)
        // The user level is added on every call; a null result from buildUserLevel throws here.
        spans.add(levelSpan!!)
        spans.add(SpanBuilder(" ").build())

        //性别
        if ("MALE" == entity.sex) {
            // Gender matches the exact uppercase strings MALE or FEMALE; any other value, null
            // included, adds no icon.
            val genderSpan = ClickableImageSpan(R.drawable.icon_male, R.dimen.d_14).toSpannable()
            spans.add(genderSpan)
            spans.add(SpanBuilder(" ").build())
        } else if ("FEMALE" == entity.sex) {
            val genderSpan =
                ClickableImageSpan(R.drawable.icon_female, R.dimen.d_14).toSpannable()
            spans.add(genderSpan)
            spans.add(SpanBuilder(" ").build())
        }

        //拼接以后设置到mTextView
        TextViewSpanHelper.enableLinkMovement(mTextView)
        // Link movement is enabled so the clickable spans react to touches, then the list is set
        // on the view.
        TextViewSpanHelper.setSpannableList(
                mTextView,
            spans
        )
    }


    /**
     * The click handlers and the colour helper hold no state; each handler reads only the
     * HolderData passed from its listener.
     */
    companion object {
        // 解析主题属性颜色，属性指向资源时取资源颜色，否则直接取值
        private fun resolveAttrColor(context: Context, attr: Int): Int {
            // resolveAttribute follows references. When the attribute points to a resource, the
            // colour comes from the application context's resources; otherwise value.data is
            // returned raw. An attribute the theme lacks leaves both at 0, so 0 is returned.
            val value = TypedValue()
            context.theme.resolveAttribute(attr, value, true)
            val resourceId = value.resourceId
            return if (resourceId != 0) ContextCompat.getColor(AppContext.applicationContext, resourceId) else value.data
        }

        private fun onAchievementClick(data: HolderData, view: View) {
            // Opens the web route with the achievement URL and a serializable query map holding
            // targetUserId, which may be null.
            val params = ShowmeUrlUtil.QueryMap()
            params.put("targetUserId", data.userInfo?.userId)
            val query = RouterHolder
                .getInstance().build("/web/activity")
                .withString("url", ShowmeConstants.GameUrls.ACHIEVEMENT_URL)
            query.withSerializable("url_query", params)
            query.navigation()
        }

        private fun onContributeClick(data: HolderData, view: View) {
            // A null userId is passed as an empty string, together with a fixed source tag.
            FansContributionActivity.start(data.userInfo?.userId ?: "", "home_page_activity")
        }

        private fun onFanCloseClick(data: HolderData, view: View) {
            FansIntimateActivity.launch(data.userInfo?.userId ?: "")
        }

        private fun onSyviNexClick(data: HolderData, view: View) {
            // Navigates only when userId is non-null; both gift wall handlers below follow the
            // same rule.
            data.userInfo?.userId?.let { SkinWallActivity.navigateTo(it) }
        }

        private fun onGiftsClick(data: HolderData, view: View) {
            data.userInfo?.userId?.let { GiftWallActivity.open(it) }
        }

        /**
         * Same target as onGiftsClick.
         */
        private fun buildGiftWallClick(data: HolderData, view: View) {
            data.userInfo?.userId?.let { GiftWallActivity.open(it) }
        }

        private fun onFriendsClick(view: View) {
            // Opens the friend route with no arguments.
            RouterHolder.getInstance()
                .build("/friend/activity")
                .navigation()
        }

        private fun onFollowClick(data: HolderData, view: View) {
            // Opens the container with the follow key, the profile's userId and the localized
            // title; onFansClick differs only in key and title.
            ContainerActivity.start(
                "streamer",
                "home_page_follow",
                data.userInfo?.userId,
                AppContext.applicationContext.resources.getString(R.string.following)
            )
        }

        private fun onFansClick(data: HolderData, view: View) {
            ContainerActivity.start(
                "streamer",
                "home_page_fans",
                data.userInfo?.userId,
                AppContext.applicationContext.resources.getString(R.string.fans)
            )
        }

        private fun onAvatarClick(data: HolderData, view: View) {
            // Another user who is live or in a party opens that live room with two source labels;
            // the user's own avatar, or anyone who is not live, opens the image viewer instead.
            if (data.userInfo?.isOnLiveShow == true || data.userInfo?.onPartyShow == true) {
                //直播中的去直播间
                if (!data.isSelf()) {
                    ShowMeNavigator.getInstance().openLiveRoomForUserWithSource(
                        data.userInfo, "点击头像", "个人主页"
                    )
                    return
                }
            }
            // The viewer is launched from the top activity of ActivityStack, with an empty string
            // when avatar is null.
            ImageMatrixActivity.launch(ActivityStack.getInstance().getTopActivity(), data.userInfo?.avatar ?: "")
        }

        private fun onEleIdLongClick(data: HolderData, v: View) {
            // Copies the same value shown in eleId: a non-empty specialNum, else userId, else an
            // empty string.
            ClipboardUtil
                .copy(data.userInfo?.specialNum
                    ?.let { it.ifEmpty { null } }
                    ?: data.userInfo?.userId ?: "")
            // A centred toast confirms the copy.
            ToastUtils2.showWithGravityFlagged(
                AppContext.applicationContext.resources.getString(
                    R.string.av_room_comment_long_click_copy_finish
                ),
                Gravity.CENTER,
                false
            )
        }


    }
}
