package dc.jme.lib.app;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Sends a text message over the Wireless Messaging API.
 */
public class SmsSender {

    /**
     * Sends text to number as one SMS; true when the message went. A failure of the
     * connection is thrown to the caller.
     */
    public boolean send(String text, String number) throws IOException {
        MessageConnection connection = (MessageConnection) Connector.open("sms://" + number);
        try {
            TextMessage message = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
            message.setPayloadText(text);
            connection.send(message);
            // true is the only value returned; every failure comes as an exception instead.
            return true;
        } finally {
            // Closed on both paths, so a failed send does not leave the connection open.
            connection.close();
        }
    }
}
