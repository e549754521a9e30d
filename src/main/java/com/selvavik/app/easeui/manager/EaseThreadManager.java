package com.selvavik.app.easeui.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the main thread (at once when already there) or on a background thread.
 */
public class EaseThreadManager {

    private static EaseThreadManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService ioExecutor = Executors.newCachedThreadPool();

    public static synchronized EaseThreadManager getInstance() {
        if (instance == null) {
            instance = new EaseThreadManager();
        }
        return instance;
    }

    public void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public void runOnIOThread(Runnable runnable) {
        if (runnable != null) {
            ioExecutor.execute(runnable);
        }
    }
}
