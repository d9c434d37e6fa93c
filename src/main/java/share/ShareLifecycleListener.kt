package share

/**
 * Bus interface (BusRegistry): asks the live room's share plugin to open its share dialog.
 */
interface ShareLifecycleListener {
    fun showShareDialog()
}
