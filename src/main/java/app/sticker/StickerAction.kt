/*
 * Single-method action contract; StickerNotificationHandler implements it to open its dialog.
 */
package app.sticker

interface StickerAction {

    fun perform()
}
