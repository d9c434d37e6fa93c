/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package event;

public class ClickEvent {
}
