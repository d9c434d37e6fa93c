/*
 * Exercises the queues that MessageQueueFactory builds: a bounded queue with input and output
 * filters and a drop-oldest overflow policy, a priority queue ordered by a comparator, and an
 * unbounded queue serving batch requests. Input filters reject a message at offer, while output
 * filters silently discard it at poll. Batch requests need startPollThread first and answer on
 * another thread, hence the latches. After release, offer returns false.
 */
package app.messagequeue

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageQueueTest {
  @Test
  fun boundedQueueDropsOldestAndAppliesFilters() {
    // The first list holds input filters, the second holds output filters, and 3 is the capacity.
    val q = MessageQueue.MessageQueueFactory.createBounded<String>(
      listOf(MessageQueue.MessageFilter<String> { !it.startsWith("spam") }),
      listOf(MessageQueue.MessageFilter<String> { it != "hidden" }),
      3, DropOldestOverflow()
    )
    assertTrue(q.offer("m1"))
    assertFalse(q.offer("spam!"))
    q.offer("m2"); q.offer("m3")
    // With three messages held, m4 is still accepted: the overflow policy evicts a message instead
    // of refusing the new one.
    assertTrue(q.offer("m4"))
    assertEquals(3, q.size)
    // the oldest, m1, gave way to m4
    assertEquals("m2", q.poll())
    // "hidden" passes the input filter, so it is stored and counted until a poll reaches it.
    q.offer("hidden")
    assertEquals(listOf("m3", "m4"), List(2) { q.poll() })
    // output filter: the message is taken out but not handed on
    assertNull(q.poll())
    assertTrue(q.isEmpty())

    // compareByDescending makes the largest value come out first; both filter lists are null here.
    val prio = MessageQueue.MessageQueueFactory.createPriority<Int>(compareByDescending { it }, null, null)
    listOf(1, 5, 3).forEach { prio.offer(it) }
    assertEquals(listOf(5, 3, 1), List(3) { prio.poll() })

    q.release()
    assertFalse(q.offer("after release"))
  }

  @Test
  fun requestMatchingTakesChainedBubblesAndLeavesTheRest() {
    // messages "user:text"; consecutive messages of one user merge into one bubble
    val q = MessageQueue.MessageQueueFactory.createUnbounded<String>(null, null)
    listOf("a:1", "b:1", "a:2", "a:3", "c:1").forEach { q.offer(it) }
    val matcher = object : MessageQueue.BubbleMatcher<String> {
      override fun isChained(lastMessage: String, currentMessage: String) =
        lastMessage.substringBefore(':') == currentMessage.substringBefore(':')
      // Compares user prefixes like isChained but takes a nullable last message; with null, the
      // prefix comparison is false, so nothing breaks.
      override fun isBreak(lastMessage: String?, currentMessage: String) =
        lastMessage?.substringBefore(':') == currentMessage.substringBefore(':')
    }
    q.startPollThread()
    var batch: List<String>? = null
    val done = CountDownLatch(1)
    // No last message: the batch starts at a:1 and takes a:2 and a:3 by user prefix, skipping b:1,
    // which stays queued and is polled later.
    q.requestMatching(null, matcher) { batch = it; done.countDown() }
    assertTrue(done.await(5, TimeUnit.SECONDS))
    assertEquals(listOf("a:1", "a:2", "a:3"), batch)

    // ignoring: skip messages that break against the last shown one, start a chain at the next
    q.offer("b:2")
    val done2 = CountDownLatch(1)
    // Trace: the queue holds b:1, c:1, b:2. b:1 breaks against b:0 (same user) and is skipped; c:1
    // starts the chain; b:2 is not chained to c, so the batch is [c:1]. The skipped b:1 stays in
    // the queue.
    q.requestIgnoring("b:0", matcher) { batch = it; done2.countDown() }
    assertTrue(done2.await(5, TimeUnit.SECONDS))
    assertEquals(listOf("c:1"), batch)
    assertEquals(listOf("b:1", "b:2"), List(2) { q.poll() })
    q.release()
  }
}
