package event;

/**
 * Posted when the crop screen returns a result for a report picture.
 */
public class CropResultEvent {
}
