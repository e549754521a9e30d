// Stand-in for Umeng analytics (com.umeng.commonsdk.UMConfigure; the served com.umeng.umsdk:common jar has no
// stack maps and fails JVM verification): the user's answer to Umeng's privacy policy. No Umeng service runs
// here, so the answer has nowhere to go.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static void submitPolicyGrantResult(Context context, boolean granted) {
    }
}
