/*
 * A ConstraintLayout header that shows a post author's avatar with pendant, nickname, live badge,
 * follow button, sex icon, official badge, level medal and nobility icon. bindUser fills the
 * children from one SimpleUserEntity and keeps it, so that onAttachedToWindow can replay or hide
 * the live animation later. Children are looked up through findCachedView, which stores each
 * findViewById result by id. Follow taps do not change the relation here; they pass the user id to
 * followListener or unfollowListener, which the host sets.
 */
package com.sysavik.lib_showme.square.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.opensource.svgaplayer.SVGAImageView
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.ResUtils
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.SvgaUtil
import com.sysavik.lib_showme.utils.MedalRenderer
import com.sysavik.lib_showme.view.widget.RelationshipImageView
import com.sysavik.lib_showme.view.widget.UserPendantAvatar
import app.profile.RelationType
import net.weltevo.runtime.Router

class PostUserInfoView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attr, defStyle) {
    /**
     * Child views keyed by resource id, filled lazily by findCachedView.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Last user passed to bindUser; it stays null until a non-null user is bound, and
     * onAttachedToWindow reads it.
     */
    private var userInfo:  com.sysavik.lib_common.bean.SimpleUserEntity? = null
    /**
     * Gets the user id when the follow button is tapped and the relation is not EachOther or
     * Followed; if it is null, the tap does nothing.
     */
    var followListener: ((String) -> Unit)? = null
    var unfollowListener: ((String) -> Unit)? = null
    init {
        inflate(context, R.layout.view_post_user_info, this)
    }

    /**
     * A null user returns at once, so the earlier binding, stored user and listeners stay as they
     * were; entryPoint is only sent with the live-room route.
     */
    fun bindUser(userInfo: com.sysavik.lib_common.bean.SimpleUserEntity?, listType: Int, entryPoint: String) {
        if (userInfo == null) return
        this.userInfo = userInfo
        (findCachedView(R.id.avatar) as UserPendantAvatar).setRadio(0.7826087f)
        (findCachedView(R.id.avatar) as UserPendantAvatar).setAvatarImage(userInfo.avatar, "style/2x", false)
        (findCachedView(R.id.avatar) as UserPendantAvatar).applyPendant(userInfo.userAvatarPendant)
        (findCachedView(R.id.tvName) as TextView).text = userInfo.showNickname

        // Live users open the live room, others open their profile
        (findCachedView(R.id.avatar) as UserPendantAvatar).setThrottledClickListener {
            // isOnLiveShow is read at tap time from the entity captured at bind, so it picks the
            // route at the moment of the click.
            if (userInfo.isOnLiveShow) {
                Router("showme://live", context).withParams(
                    mapOf(
                        "anchorId" to userInfo.userId,
                        "entryWay" to "点击头像",
                        "entryPoint" to entryPoint
                    )
                ).navigate()
            } else {
                Router("showme://user_details", context).withParams(mapOf("userid" to userInfo.userId)).navigate()
            }
        }

        if (userInfo.isOnLiveShow) {
            SvgaUtil.playSvga(
                findCachedView(R.id.living) as SVGAImageView,
                "svga/guild/user_living.svga",
                0,
                null
            )
            (findCachedView(R.id.living) as SVGAImageView).visibility = VISIBLE
        } else {
            (findCachedView(R.id.living) as SVGAImageView).visibility = GONE
        }

        // listType 4 hides the follow button, and so does the viewer's own post (TextUtils.equals
        // treats two null ids as equal).
        if (listType == 4) {
            (findCachedView(R.id.followStatus) as RelationshipImageView).visibility = GONE
        } else if (TextUtils.equals(
                UserProfileCache.getInstance().userId2, userInfo.userId
            )
        ) {

            (findCachedView(R.id.followStatus) as RelationshipImageView).visibility = GONE
        } else {
            (findCachedView(R.id.followStatus) as RelationshipImageView).bindRelation(
                RelationType.getInstance(userInfo.relationType) ?: RelationType.NotYet
            )
            (findCachedView(R.id.followStatus) as RelationshipImageView).setThrottledClickListener {
                val userId = userInfo.userId
                // EachOther or Followed leads to unfollow, and every other value, including an
                // unmapped one, leads to follow; the view does not refresh its own icon
                // afterwards.
                if (RelationType.getInstance(userInfo.relationType) == RelationType.EachOther || RelationType.getInstance(
                        userInfo.relationType
                    ) == RelationType.Followed
                ) {
                    unfollowListener?.invoke(userId)
                } else {
                    followListener?.invoke(userId)
                }
            }
        }
        val ivSex = findCachedView(R.id.ivSex) as ImageView
        // The match is exact and case-sensitive, so null or any other spelling hides the icon.
        if (TextUtils.equals(
                userInfo.sex, "MALE"
            )
        ) {
            ivSex.setImageDrawable(ResUtils.getDrawable(R.drawable.icon_male))
            ivSex.visibility = VISIBLE
        } else if (TextUtils.equals(
                userInfo.sex, "FEMALE"
            )
        ) {
            ivSex.setImageDrawable(ResUtils.getDrawable(R.drawable.icon_female))
            ivSex.visibility = VISIBLE
        } else {
            ivSex.visibility = GONE
        }
        val ivOfficial = findCachedView(R.id.ivOfficial) as ImageView
        // A null or empty URL hides the badge; otherwise the image is loaded into it.
        if (userInfo.officialPicUrl.isNullOrEmpty()) {
            ivOfficial.visibility = GONE
        } else {
            ImageLoadUtils.load(userInfo.officialPicUrl, ivOfficial)
            ivOfficial.visibility = VISIBLE

        }
        MedalRenderer.showUserLevel(
            findCachedView(R.id.tvMedal) as TextView,
            userInfo.level
        )
        val ivNobility = findCachedView(R.id.ivNobility) as ImageView
        val noble = userInfo.noble
        // The safe call means that a null noble, or a null or empty icon, hides the view.
        if (noble?.icon.isNullOrEmpty()) {
            ivNobility.visibility = GONE
        } else {
            ImageLoadUtils.load(userInfo.noble.icon, ivNobility)
            ivNobility.visibility = VISIBLE
        }
    }

    /**
     * On reattach, the stored user decides again whether the live animation plays or is hidden;
     * before the first bind it does nothing.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        userInfo?.let {
            if (it.isOnLiveShow) {
                SvgaUtil.playSvga(
                    findCachedView(R.id.living) as SVGAImageView,
                    "svga/guild/user_living.svga",
                    0,
                    null
                )
                (findCachedView(R.id.living) as SVGAImageView).visibility = VISIBLE
            } else {
                (findCachedView(R.id.living) as SVGAImageView).visibility = GONE
            }
        }
    }

    /**
     * Only non-null lookups are cached, so a missing id is searched again on each call, and the
     * casts at the call sites will throw on that null.
     */
    private fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }
    }

}
