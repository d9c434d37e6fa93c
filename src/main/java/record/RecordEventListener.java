package record;

/**
 * Marks the screens of the record-edit-publish flow; finishing the flow closes every open
 * activity that implements it.
 */
public interface RecordEventListener {
}
