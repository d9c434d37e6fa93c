// Part of the app server's stand-in (see StubServer.kt): private chat and the message centre (MessageChat.kt), dress-up
// and nobility (MessageDress.kt), the wallet's records and recharges (MessageWallet.kt), guilds, signing and the task
// centre (MessageGuild.kt); their state is MessageState.kt's.
package server

object MessageRoutes {
    fun register(s: StubServer) {
        MessageChat.register(s)
        MessageDress.register(s)
        MessageWallet.register(s)
        MessageGuild.register(s)
    }
}
