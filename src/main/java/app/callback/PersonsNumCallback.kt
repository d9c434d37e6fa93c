/*
 * Callback through which a persons number is delivered as a string.
 */
package app.callback

interface PersonsNumCallback {

    /**
     * 人数
     */
    fun onPersonsNumber(personsNum: String)
}
