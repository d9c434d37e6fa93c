package app.event;

/** Posted after the user's region was changed. */
public class RegionChangedEvent {
}
