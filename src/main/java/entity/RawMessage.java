package entity;

/**
 * An IM message whose content is the raw JSON text.
 */
public interface RawMessage {
    String getContent();
}
