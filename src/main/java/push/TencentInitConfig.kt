package push

/** Licence of the Tencent live SDK (url and key), handed to LiveSdkModule.init. */
class TencentInitConfig(val licenceUrl: String, val licenceKey: String)
