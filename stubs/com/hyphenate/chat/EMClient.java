/*
 * Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat), com.hyphenate.chat.EMClient: sign-in to and
 * sign-out from the IM service, the signed-in user, the connection listeners and the chat manager. The service
 * itself is EMServerStandIn, in this process and in memory; callbacks run at once on the caller's thread.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMTranslationManager translationManager = new EMTranslationManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Signs {@code username} in. The service keeps user names in lower case. The first sign-in of a name opens
     * its account with that password; later ones must give the same password.
     */
    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.trim().isEmpty()) {
            callback.onError(EMError.INVALID_USER_NAME, "user name is empty");
            return;
        }
        String user = normalize(username);
        int code = EMServerStandIn.signIn(user, password);
        if (code != 0) {
            callback.onError(code, "sign-in refused for " + user);
            return;
        }
        currentUser = user;
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        callback.onSuccess();
    }

    /** Signs the current user out; the user's conversations stay on the service for the next sign-in. */
    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean isLoggedIn() {
        return currentUser != null;
    }

    /** The signed-in user's name (lower case), or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMTranslationManager translationManager() {
        return translationManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    /** The service closed this user's connection (for example a sign-in elsewhere): signed out, listeners told why. */
    void signedOutByServer(int error) {
        currentUser = null;
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(error);
        }
    }

    static String normalize(String userName) {
        return userName == null ? null : userName.trim().toLowerCase(Locale.ROOT);
    }
}
