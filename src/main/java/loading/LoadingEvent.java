package loading;

/**
 * EventBus event telling the live room web dialog (LiveRoomDialogWebView) to show or hide its
 * loading view.
 */
public class LoadingEvent {
    private final boolean show;

    public LoadingEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
