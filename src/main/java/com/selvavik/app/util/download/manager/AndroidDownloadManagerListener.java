/*
 * Callbacks for a download: a preparation step, success with a path string, and failure with the
 * thrown error.
 */
package com.selvavik.app.util.download.manager;

public interface AndroidDownloadManagerListener {
    void onPrepare();

    void onSuccess(String path);

    void onFailed(Throwable e);
}
