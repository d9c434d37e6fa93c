package cutter;

/**
 * Drag events of a cut bar. onCutChanged passes the bar and which handle moved (0 left, 1 right,
 * 2 the play position).
 */
public interface CutterListener {
    void onCutStart();

    void onCutChanged(TimeRange range, int sliderIndex);

    void onCutFinish();
}
