package cutter;

/**
 * A cut bar's current selection: the end of the kept range and the play position, in ms.
 */
public interface TimeRange {
    long getEndTime();

    long getProgressTime();
}
