/*
 * Carries a room's poke on/off setting, read by Gson.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction

import com.google.gson.annotations.SerializedName

class PokeOpenStatusResource : CommonRoomResource() {
    /**
     * Defaults to 1, which the comment gives as on.
     */
    @SerializedName("setUpValue")
    var setUpValue = 1 //setUp 0-關 1-開
}
