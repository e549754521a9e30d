// Stand-in for JCore (cn.jiguang.api.utils.JCollectionAuth): the user's consent to the push SDK's data
// collection. No push SDK runs here and nothing is collected, so the answer has nowhere to go.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
    }
}
