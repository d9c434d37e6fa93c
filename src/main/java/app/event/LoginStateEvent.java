package app.event;

/** Shows (true) or hides the badge of the "me" tab. */
public class LoginStateEvent {
    private final boolean show;

    public LoginStateEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
