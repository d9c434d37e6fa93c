package serialization;

/**
 * Turns an object into a string for storage and back; deserialize answers null for input it cannot read.
 */
public interface ObjectSerializer<T> {
    String serialize(T object);

    T deserialize(String input);
}
