package app.push

/**
 * Values are distinct bits, so flags can be OR-combined: BIT|FPS = 3.
 */
enum class TrafficControlFlags(val v: Int) {
    // 动态调整视频码率
    BIT(0x1),
    // 动态丢帧
    FPS(0x2),
    // 动态调整分辨率
    RESOLUTION(0x4)
}
