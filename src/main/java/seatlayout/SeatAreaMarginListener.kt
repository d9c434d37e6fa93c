package seatlayout

/** Bus listener: the voice room's seat area moves to this top margin (null: the default below the video area). */
interface SeatAreaMarginListener {
    fun onTopMarginChanged(marginTop: Int?)
}
