/*
 * Maps each AudioMode to its V2TXLive audio quality. The when has no else branch, so adding an
 * AudioMode value breaks compilation here until it is mapped.
 */
package com.learn.murphy.impl.tx.helper

import app.push.AudioMode
import com.tencent.live2.V2TXLiveDef.V2TXLiveAudioQuality

internal fun AudioMode.toSdkAudioQuality(): V2TXLiveAudioQuality {
    return when (this) {
        AudioMode.Music -> V2TXLiveAudioQuality.V2TXLiveAudioQualityMusic
        AudioMode.Speech -> V2TXLiveAudioQuality.V2TXLiveAudioQualitySpeech
        AudioMode.Default -> V2TXLiveAudioQuality.V2TXLiveAudioQualityDefault
    }
}
