/*
 * Two public settings for publishing: a network-time flag value and a room ID.
 */
package im.zego.zegoexpress.entity;

public class ZegoPublisherConfig {

    public int forceSynchronousNetworkTime;

    public String roomID;

}
