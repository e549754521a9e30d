// Stand-in for JVerification (cn.jiguang.verifysdk.api.PreLoginListener): the result of a pre-login.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface PreLoginListener {
    void onResult(int code, String content, JSONObject operatorReturn);
}
