/*
 * Connects the beauty filter to a player's texture lifecycle through the shared
 * BeautyFilterManager. Each created texture is processed by the filter, the filter is reset when
 * rendering starts, and it is released when the texture is destroyed.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager as LiveRoomMgr

import com.sysavik.module_av.mlvb.manager.liveroom.beautyfliter.BeautyFilterManager
import log.Logger
import app.player.TextureListener

class BeautyTextureListener : TextureListener {
    override fun onTextureCreated(textureID: Int, width: Int, height: Int): Int {
        // The player gets back whatever texture id processTexture produces, not the id it passed
        // in.
        return BeautyFilterManager.getInstance().processTexture(textureID, width, height)
    }

    override fun onStart() {
        Logger.d("LiveRoomMgr", "[onSurfaceCreated]")
        BeautyFilterManager.getInstance().reset()
    }

    override fun onTextureDestoryed() {
        Logger.d("LiveRoomMgr", "[onTextureDestoryed]")
        BeautyFilterManager.getInstance().release()
    }
}
