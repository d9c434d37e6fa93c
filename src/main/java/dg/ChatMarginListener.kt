package dg

/** Bus listener: the room's chat list moves to this bottom margin (null: back to its default). */
interface ChatMarginListener {
    fun setBottomMargin(bottomMargin: Int?)
}
