package com.sysavik.module_av.square.vm

import com.luck.picture.lib.entity.LocalMedia
import com.sysavik.lib_common.bean.SquareImgItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts one upload per media item; each result is stored at the item's index in [picList].
 * */
internal class UploadImageListTask(private val realMediaList: List<LocalMedia>, private val picList: MutableList<SquareImgItem>, private val topic: VMCreateTopic) : suspend (CoroutineScope) -> List<Job> {
    override suspend fun invoke(scope: CoroutineScope): List<Job> {
        // Jobs are returned unjoined so the caller can wait for all uploads before using the list.
        val jobList = mutableListOf<Job>()
        realMediaList.forEachIndexed { index, media ->
            jobList.add(scope.launch {
                // Writing by index keeps upload results in media order, so picList must already
                // hold at least as many entries as realMediaList.
                picList[index] = topic._uploadImage(media)
            })
        }
        return jobList
    }
}
