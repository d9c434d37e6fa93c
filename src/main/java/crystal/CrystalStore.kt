/*
 * Holds a crystal count that callers post to and observe only as read-only LiveData.
 */
package crystal

import androidx.lifecycle.LiveData
import com.sysavik.lib_common.util.SafeLiveData

object CrystalStore {
    private val crystal = SafeLiveData<Long>()

    val crystalLiveData get() = crystal as LiveData<Long>

    fun postCrystal(crystal: Long) {
        this.crystal.postValue(crystal)
    }

}
