/*
 * Minimal contract for an event with a priority, a creation time and a fullscreen animation URL.
 */
package app.im.comment;

public interface PrioritizedEvent {

    int getPriority();

    long getEventCreateTime();

    String getFullscreenAnimationUrl();
}
