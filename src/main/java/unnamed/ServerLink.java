package unnamed;

/**
 * The application's link, which hands its events to one ClientEventListener.
 */
public class ServerLink {
    private ClientEventListener callback;

    public void setCallback(ClientEventListener callback) {
        // There is only one listener; a second call replaces the first, and null is kept as given.
        this.callback = callback;
    }
}
