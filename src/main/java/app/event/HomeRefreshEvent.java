package app.event;

/** Asks the home page to load its tabs again. */
public class HomeRefreshEvent {
}
