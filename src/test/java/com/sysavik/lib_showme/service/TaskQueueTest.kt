package com.sysavik.lib_showme.service

import org.junit.Assert.assertEquals
import org.junit.Test

/** Queued tasks (popups, start-up steps) run one at a time, in order, each only after the previous one finished. */
class TaskQueueTest {

    @Test
    fun runsTasksOneAfterAnotherInOrder() {
        val queue = TaskQueue()
        val log = mutableListOf<String>()
        var finishFirst: TaskQueue.Finisher? = null
        queue.enqueue(TaskQueue.Task2 { log += "a"; finishFirst = it }, TaskQueue.Task2 { log += "b"; it.finish() })
        queue.enqueue(TaskQueue.Task2 { log += "c" })
        assertEquals(listOf("a"), log)

        finishFirst!!.finish()
        assertEquals(listOf("a", "b", "c"), log)
        // "c" never finished: later tasks wait
        queue.enqueue(TaskQueue.Task2 { log += "d" })
        assertEquals(listOf("a", "b", "c"), log)
    }
}
