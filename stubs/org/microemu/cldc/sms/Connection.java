/*
 * Stand-in for the phone network behind "sms://" connections, which MicroEmulator 2.0.4 lacks:
 * MicroEmulator opens org.microemu.cldc.<scheme>.Connection for a scheme. Each message sent is
 * printed on the console and kept in SENT, number and text, where a person and a test can read it.
 */
package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.Vector;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements MessageConnection, ConnectionImplementation {

    /** Every message sent, oldest first, each as {number, text}. */
    public static final Vector SENT = new Vector();

    private String address;

    public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) {
        Connection connection = new Connection();
        connection.address = name;
        return connection;
    }

    /**
     * The type is ignored and a TextMessage always comes back, whereas WMA gives a BinaryMessage
     * for "binary".
     */
    public Message newMessage(String type) {
        final String to = address;
        return new TextMessage() {
            private String text;

            public String getAddress() {
                return to;
            }

            public String getPayloadText() {
                return text;
            }

            public void setPayloadText(String text) {
                this.text = text;
            }
        };
    }

    public void send(Message message) throws IOException {
        String number = message.getAddress().substring("sms://".length());
        if (number.length() == 0) {
            throw new IOException("no recipient in " + message.getAddress());
        }
        String text = ((TextMessage) message).getPayloadText();
        SENT.addElement(new String[] {number, text});
        System.out.println("SMS to " + number + ": " + text);
    }

    public void close() {
    }
}
