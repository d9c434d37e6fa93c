/*
 * Declares three chat-room callbacks: start, member profile info, and stop.
 */
package callback4

interface RoomCallback {
  //加入聊天室成功时调用
  fun onStart()

  /**
   * 聊天室成员信息回调
   */
  fun onUserInfo(headUrl: String?, nickName: String?)

  //被踢出聊天室或者连接被断开时调用
  fun onStop()
}
