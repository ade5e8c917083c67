package unnamed;

/**
 * Receives the events of a ServerLink.
 */
public interface ClientEventListener {
}
