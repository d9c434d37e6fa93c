package entity;

/**
 * Sent by the IM SDK when its Flutter side has finished init.
 */
public class InitFlutterEvent {
    private final String version;

    public InitFlutterEvent(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
