/*
 * Callback that receives a loaded list of URLs together with a position.
 */
package app.urls

interface UrlListCallback {
    fun onUrlsLoaded(pos:Int,urls: List<String>)
}
