/*
 * Declares an empty ObservableViewModel subclass that adds no state or behaviour.
 */
package com.sysavik.module_av.lantaren.seatcounter.viewmodel

import net.telrira.lib.ObservableViewModel

class AudienceLantaRenSeatCounterPluginViewModel : ObservableViewModel() {

}
