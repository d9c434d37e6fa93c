/*
 * Event carrying a user id with an optional new nickname and avatar.
 */
package app.event

data class UpdateUserInfo2DBEvent(val userId: String, val nickname: String?, val avatar: String?)
