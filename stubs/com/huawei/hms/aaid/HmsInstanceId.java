// Stand-in for Huawei Mobile Services (com.huawei.hms.aaid.HmsInstanceId): the push token service of Huawei phones.
// This machine has no HMS core, so there is no token to give.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private static final HmsInstanceId INSTANCE = new HmsInstanceId();

    public static HmsInstanceId getInstance(Context context) {
        return INSTANCE;
    }

    public String getToken(String appId, String scope) {
        return null;
    }
}
