// Stand-in for JVerification (cn.jiguang.verifysdk.CtLoginActivity): the SDK's one-key login page. One-key login
// is not available here (see JVerificationInterface), so this page is never opened.
package cn.jiguang.verifysdk;

import android.app.Activity;

public class CtLoginActivity extends Activity {
}
