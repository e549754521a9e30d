/*
 * Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat), com.hyphenate.EMConnectionListener: hears the
 * connection to the in-memory IM stand-in open (sign-in) and close (sign-out by the server, with an EMError code).
 */
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
