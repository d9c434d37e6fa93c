/*
 * Fills an AvatarWithLiving from one follow entry: a null avatar becomes an empty string, the view
 * is flagged live when either show flag is true, and the live icon prefers live show over party
 * show.
 */
package com.sysavik.module_main.follow.viewbinder

import com.sysavik.lib_showme.view.widget.AvatarWithLiving
import com.sysavik.module_main.R
import com.sysavik.module_main.follow.http.data.FollowsResultDTO
import kotlin.Unit

class AvatarBinder(private val data: FollowsResultDTO): Function1<AvatarWithLiving, Unit> {
        override fun invoke(avatarView: AvatarWithLiving) {

            avatarView.setAvatar(
                data.avatar ?: "",
                data.onLiveShow == true || data.onPartyShow == true,
                "style/2x",
            )
            if (data.onLiveShow == true) {
                avatarView.liveIcon.setImageResource(R.drawable.ic_live_normal)
            } else if (data.onPartyShow == true) {
                avatarView.liveIcon.setImageResource(R.drawable.ic_live_lantaren)
            } else {
                // Resource id 0 clears the icon when neither flag is true, which includes both
                // being null.
                avatarView.liveIcon.setImageResource(0)
            }


        }
    }
