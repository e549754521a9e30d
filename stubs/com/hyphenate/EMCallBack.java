/*
 * Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat), com.hyphenate.EMCallBack: the result callback of
 * a sign-in, sign-out or message send on the in-memory IM stand-in (see com.hyphenate.chat.EMServerStandIn).
 */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
