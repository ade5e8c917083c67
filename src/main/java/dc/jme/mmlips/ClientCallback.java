/*
 * Implements ClientEventListener with an empty body, and the constructor ignores its
 * ClientApplication argument.
 */
package dc.jme.mmlips;

import unnamed.ClientEventListener;

final class ClientCallback implements ClientEventListener {
    ClientCallback(ClientApplication parent) {
    }
}
