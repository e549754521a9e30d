// Stand-in for JVerification (cn.jiguang.verifysdk.api.VerifyListener): the result of a one-key login.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public abstract class VerifyListener {
    public abstract void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
