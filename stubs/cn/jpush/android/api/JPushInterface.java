// Stand-in for JPush (cn.jpush.android.api.JPushInterface): push service. There is no JPush server here, so the
// alias and tags the app registers reach nobody; no result comes back (the app listens for none).
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    /** Starts nothing: there is no push server to register with. */
    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
    }
}
