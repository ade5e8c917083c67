/*
 * Stand-in for the Wireless Messaging API (JSR 120), which MicroEmulator 2.0.4 lacks and no
 * registry serves: only the members the program calls.
 */
package javax.wireless.messaging;

public interface Message {
    String getAddress();
}
