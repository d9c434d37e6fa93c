/*
 * Declares a push provider that exposes a key and sends requests through a NotificationController.
 */
package fetch

import notify.NotificationController

interface PushSDK {

    fun getKey(): String

    fun request(callback: NotificationController)
}
