/*
 * First-in, first-out queue of RouterEvents. The shared instance comes from ServiceLocator, so
 * events enqueued in one place can be taken out elsewhere.
 */
package app.router;

import com.sysavik.lib_common.bean.RouterEvent;
import com.sysavik.lib_common.util.ServiceLocator;

import java.util.LinkedList;
import java.util.Queue;

public class RouterCache {
  private Queue<RouterEvent> queue = new LinkedList<>();

  public static RouterCache getInstance() {
    return ServiceLocator.get(RouterCache.class);
  }

 public void enqueue(RouterEvent event) {
    queue.offer(event);
 }

 /**
  * Returns null when the queue is empty.
  */
 public RouterEvent dequeue() {
    return queue.poll();
 }

 public boolean isEmpty() {
    return queue.isEmpty();
 }
}
