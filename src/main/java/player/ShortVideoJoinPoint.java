package player;

/**
 * EventBus event posted when a short-video play page takes its list over; every other play page
 * (a different sourceHashCode) releases its players.
 */
public class ShortVideoJoinPoint {
    public final int sourceHashCode;

    public ShortVideoJoinPoint(int sourceHashCode) {
        this.sourceHashCode = sourceHashCode;
    }
}
