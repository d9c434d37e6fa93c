/*
 * Loads an image into this ImageView through the chat image loader, doing nothing when that loader
 * is null.
 */
package app.util3

import android.widget.ImageView
import com.sysavik.communicate.msgchat.chatview.ChatViewAccessor

/**
 * 加载图片的函数
 */
fun ImageView.loadImage(path: String, placeResId:Int, errorResId:Int) {
    ChatViewAccessor.getImageLoader()?.loadImage(this,path,placeResId,errorResId)
}
