// Part of the app server's stand-in (see StubServer.kt): short videos and the square (state in MediaState).
package server

object MediaRoutes {
    fun register(s: StubServer) {
        MediaVideos.register(s)
        MediaSquare.register(s)
        MediaOss.register(s)
    }
}
