package app.player

/**
 * onTextureCreated returns an Int to the caller after receiving the texture id and resolution.
 */
interface TextureListener {

    /**
     * @param textureID OpenGL textureID
     * @param width 分辨率宽
     * @param height 分辨率高
     */
    fun onTextureCreated(textureID: Int, width: Int, height: Int): Int

    /**
     * 回调渲染程序启动消息
     */
    fun onStart()

    /**
     * 回调销毁纹理消息
     */
    fun onTextureDestoryed()
}
