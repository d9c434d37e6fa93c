package event;

/**
 * Asks the list of the showcase refId to report the exposures it has cached.
 */
public class ExposureEvent {
    public String refId;

    public ExposureEvent(String refId) {
        this.refId = refId;
    }
}
