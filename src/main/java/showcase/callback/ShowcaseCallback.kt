/*
 * Reports a selected showcase with its id, name, type, region and front-page values.
 */
package showcase.callback

interface ShowcaseCallback {
    fun onShowcaseSelected(showcaseId: String, showcaseName: String, pageType: Int,
                           regionCode: String, frontPage: Int)
}
