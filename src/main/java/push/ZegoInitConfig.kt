package push

/** Project of the Zego SDK (app id and sign), handed to LiveSdkModule.init. */
class ZegoInitConfig(val appId: Long, val appSign: String)
