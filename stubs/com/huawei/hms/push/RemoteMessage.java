// Stand-in for Huawei HMS Push (com.huawei.hms.push.RemoteMessage): a message from the push server; the app only
// passes it on.
package com.huawei.hms.push;

public class RemoteMessage {
}
