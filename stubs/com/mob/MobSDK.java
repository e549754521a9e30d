// Stand-in for MobSDK (com.mob.MobSDK): the user's answer to MobTech's privacy policy. No MobTech service runs
// here, so the answer has nowhere to go.
package com.mob;

public class MobSDK {

    public static void submitPolicyGrantResult(boolean granted) {
    }
}
