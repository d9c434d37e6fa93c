/*
 * Carries one title string, set at construction and read back through getValue.
 */
package event;

/**
 * @des 标题
 */
public class TitleEvent {
    String value;

    public TitleEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
