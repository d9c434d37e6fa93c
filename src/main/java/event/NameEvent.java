/*
 * Carries one string, set at construction and read back through getValue.
 */
package event;

public class NameEvent {
    String value;

    public NameEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
