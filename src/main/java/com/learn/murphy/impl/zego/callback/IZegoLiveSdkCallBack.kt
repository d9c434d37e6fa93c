/*
 * Callback contract the Zego live layer uses to report leaving a room.
 */
package com.learn.murphy.impl.zego.callback

interface IZegoLiveSdkCallBack {

    /***
     * 主动退房回调
     */
    fun onLoginOutRoom()
}
