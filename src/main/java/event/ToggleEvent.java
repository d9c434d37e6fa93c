/*
 * Carries a single enabled flag, given to the constructor, as a public field.
 */
package event;

public class ToggleEvent {
    public boolean enabled;

    public ToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
