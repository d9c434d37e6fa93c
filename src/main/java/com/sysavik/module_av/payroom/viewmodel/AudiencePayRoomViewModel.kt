/*
 * Holds a nullable pay-room password string for the audience side.
 */
package com.sysavik.module_av.payroom.viewmodel

import net.telrira.lib.ObservableViewModel

class AudiencePayRoomViewModel : ObservableViewModel() {

    var payRoomPassword: String? = null

}
