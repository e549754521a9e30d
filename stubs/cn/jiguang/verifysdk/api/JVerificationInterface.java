// Stand-in for JVerification (cn.jiguang.verifysdk.api.JVerificationInterface): one-key login through the mobile
// operator. It answers as on a phone where one-key login is not available: once init ran the SDK is up, checkVerifyEnable says
// no, and a pre-login or login attempt reports a failure code to its listener (on the main thread), so the app
// goes on with its own login page.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class JVerificationInterface {

    private static final int LOGIN_FAILED = 6001;
    private static final int PRE_LOGIN_FAILED = 7001;
    private static final String NOT_AVAILABLE = "one-key login is not available on this device";

    private static volatile JVerifyUIConfig customUIConfig;
    private static volatile boolean initSuccess;

    public static void init(Context context) {
        initSuccess = true;
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) {
            post(() -> listener.onResult(PRE_LOGIN_FAILED, NOT_AVAILABLE, new JSONObject()));
        }
    }

    /** No login page opens, so the page listener hears nothing. */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener eventListener) {
        if (listener != null) {
            post(() -> listener.onResult(LOGIN_FAILED, NOT_AVAILABLE, null, new JSONObject()));
        }
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        customUIConfig = config;
    }

    /** No login page is ever open, so there is nothing to close. */
    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
