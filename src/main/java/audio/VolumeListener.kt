package audio

import com.tencent.trtc.TRTCCloudDef

/**
 * Receives volume updates for the current speakers.
 */
interface VolumeListener {
  /**
   * @param userVolumes [userVolumes]为一个数组，其中包含了当前说话者的用户 ID 和音量大小。
   * @param totalVolume [totalVolume]为总的音量大小
   */
  fun onVolumeUpdate(userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int)
}
