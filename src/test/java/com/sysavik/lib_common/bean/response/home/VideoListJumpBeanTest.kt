/*
 * Round-trips a video list extra through Java serialization and checks that an item's parent
 * component, with its sub-tab list, comes back intact.
 */
package com.sysavik.lib_common.bean.response.home

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** The video list's extra (VideoListOpener): its items travel as Serializable, with the component they came from. */
class VideoListJumpBeanTest {

    @Test
    fun itemsOfAComponentWithSubTabsTravelToTheVideoList() {
        // roomType is null and childCase is a nested list, so serialization must carry both a null
        // field and nested objects.
        val component = Component(childCase = listOf(HomeTabChildData(title = "Hot")), roomType = null)
        // ObjectOutputStream writes the whole object graph; any class reached from the list that
        // is not Serializable throws here.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(VideoListJumpBean(arrayListOf(Item(id = "v1", parentComponent = component)))) }
        val back = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).readObject() as VideoListJumpBean
        assertEquals("Hot", back.list!![0].parentComponent!!.childCase!![0].title)
    }
}
