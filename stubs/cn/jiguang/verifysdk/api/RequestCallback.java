// Stand-in for JVerification (cn.jiguang.verifysdk.api.RequestCallback): the answer to a request to the SDK.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
