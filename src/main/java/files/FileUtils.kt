package files

import android.content.Context
import java.io.File

/** Folders under an app root directory. */
object FileUtils {

    /** The app's private files directory. */
    class Root(val dir: File) {
        companion object {
            fun of(context: Context) = Root(context.filesDir)
        }
    }

    /** The folder [name] under [root], made if it does not exist yet. */
    fun getFile(root: Root, name: String): File = File(root.dir, name).apply { mkdirs() }
}
