// Stand-in for MobTech SMSSDK (cn.smssdk.SMSSDK): asks MobTech's server to text a verification code. There is no
// SMS server here, so no text is sent (the app registers no handler for the answer).
package cn.smssdk;

public class SMSSDK {

    public static void getVerificationCode(String country, String phone) {
    }
}
