package live

import org.junit.Assert.assertEquals
import org.junit.Test

class LiveListItemTest {

    /** Two items of one priority and one sort key compare as equal, either way round. */
    @Test
    fun itemsOfEqualPriorityAndSortKeyCompareEqual() {
        val a = LiveListItem().apply { priority = 2; sortKey = "2026-12-01" }
        val b = LiveListItem().apply { priority = 2; sortKey = "2026-12-01" }
        assertEquals(0, a.compareTo(b))
        assertEquals(0, b.compareTo(a))
    }
}
