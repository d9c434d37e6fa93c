/*
 * Moshi-mapped record of one friend: numeric id, user id, and nullable nickname, image and special
 * number.
 */
package com.sysavik.lib_common.bean.response.communicate

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FriendsRelationship  {
    var id: Int = 0
    var nickName: String? = ""
    var image: String? = ""
    var userId: String = ""
    var specialNum: String? = ""//专属ID
}
