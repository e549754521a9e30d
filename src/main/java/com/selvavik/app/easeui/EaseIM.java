package com.selvavik.app.easeui;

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

    private EaseIM() {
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
