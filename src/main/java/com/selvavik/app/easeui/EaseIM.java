package com.selvavik.app.easeui;

import android.content.Context;

import com.selvavik.app.easeui.manager.EaseNotifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry of the chat kit: the new-message notifier and the words that outgoing texts must not carry.
 */
public class EaseIM {

    private static EaseIM instance;

    private final EaseNotifier notifier = new EaseNotifier();

    /**
     * Words masked in what the user sends (RegularUtils.replaceFuckText). The app is given none, so texts go out
     * unchanged.
     */
    private final List<String> abuseKeyword = new ArrayList<>();

    /** The application the kit was started in (init), null until the user agrees to the privacy terms. */
    private Context appContext;

    private EaseIM() {
    }

    /** Starts the kit for the application after the privacy agreement; later calls change nothing. */
    public synchronized void init(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    public static synchronized EaseIM getInstance() {
        if (instance == null) {
            instance = new EaseIM();
        }
        return instance;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    public List<String> getAbuseKeyword() {
        return abuseKeyword;
    }
}
