package com.selvavik.app.jobs

import com.selvavik.app.settle
import org.junit.After
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils
import com.hyphenate.chat.EMServerStandIn
import com.selvavik.app.MyConstants
import com.selvavik.app.R
import com.selvavik.app.manager.RetrofitManager
import com.selvavik.app.TestBackend
import com.selvavik.app.ext.G_COUNTRY
import com.selvavik.app.ext.G_TOKEN
import com.selvavik.app.ext.G_UID
import com.selvavik.app.ext.G_USER_PHONE
import com.selvavik.app.ext.G_UTYPE
import com.selvavik.app.ext.IS_FIRST_OPEN
import com.selvavik.app.follow
import com.selvavik.app.advance
import com.selvavik.app.launch
import com.selvavik.app.nextStarted
import com.selvavik.app.tap
import com.selvavik.app.texts
import com.selvavik.app.lastToast
import com.selvavik.app.ui.activity.EWCompleteRegisterActivity
import com.selvavik.app.ui.activity.EWLoginByAccountPasswordActivity
import com.selvavik.app.ui.activity.EWLoginRegisterActivity
import com.selvavik.app.ui.activity.EWMainActivity
import com.selvavik.app.ui.activity.EditNameActivity
import com.selvavik.app.ui.activity.EditPassWordActivity
import com.selvavik.app.ui.activity.EditUserInfoActivity
import com.selvavik.app.ui.activity.SettingActivity
import com.selvavik.app.ui.activity.VerifyCodeActivity
import com.selvavik.app.ui.activity.CancelAccountActivity
import com.selvavik.app.ui.activity.mine.UpdatePhoneStep1Activity
import com.selvavik.app.ui.activity.mine.UpdatePhoneStep2Activity
import com.selvavik.app.visibleTexts
import com.selvavik.app.lastToast
import com.selvavik.app.waitFor
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Steps the account, settings and message tests share. */
internal object AccountSteps {

    /** A fresh start: no preferences, the privacy terms agreed on an earlier run, no IM session. */
    fun freshApp(consented: Boolean = true) {
        TestBackend.server
        SPStaticUtils.clear()
        Any().IS_FIRST_OPEN = !consented
        EMServerStandIn.reset()
    }

    /** Types [text] into the edit field [id], as the keyboard would. */
    fun typeInto(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id)!!.setText(text)
    }

    /** The enter button of the dialog the app showed last, tapped. */
    fun confirmDialog() = tap(ShadowDialog.getLatestDialog()!!.findViewById(R.id.enter))

    fun call(path: String, vararg fields: Pair<String, String>, post: Boolean = true, token: String = ""): JSONObject {
        val base = TestBackend.server.baseUrl + path
        val request = if (post) Request.Builder().url(base).post(FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build())
        else Request.Builder().url(base + "?" + fields.joinToString("&") { it.first + "=" + it.second })
        return OkHttpClient().newCall(request.header("token", token).build()).execute().use { JSONObject(it.body!!.string()) }
    }

    /**
     * Registers a new phone number through the stand-in's SMS login and, when [keepSession], keeps the session
     * as the login page does. Returns the phone number.
     */
    fun newAccount(keepSession: Boolean = true): String {
        val phone = "136" + (10000000..99999999).random()
        call("Divine/Login/smsVcode", "cellphone" to phone, "areacode" to "86", post = false)
        val data = call("Divine/Login/userAutoRegister", "cellphone" to phone, "areacode" to "86",
            "vcode" to TestBackend.server.smsCode(phone)!!).getJSONObject("data")
        forgetCode(phone)
        if (keepSession) {
            Any().G_UID = data.getString("UID")
            Any().G_TOKEN = data.getJSONObject("TokenInfo").getString("token")
            Any().G_UTYPE = data.getString("Utype")
            Any().G_USER_PHONE = phone
            Any().G_COUNTRY = "86"
        }
        return phone
    }

    /** The stand-in's stored user of [phone], or null. */
    fun storedUser(phone: String): Map<String, Any?>? =
        synchronized(TestBackend.server.store) { TestBackend.server.store.find("users", "CellPhone", phone)?.toMap() }

    /** Drops the last SMS code sent to [phone], so that [codeFor] waits for the next one. */
    fun forgetCode(phone: String) {
        synchronized(TestBackend.server.store) { TestBackend.server.store.smsCodes.remove(phone) }
    }

    /** The SMS code sent to [phone], once it has come, as the user would read it. */
    fun codeFor(phone: String): String {
        waitFor { TestBackend.server.smsCode(phone) != null }
        return TestBackend.server.smsCode(phone)!!
    }
}

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /** Lets the app's calls in flight come back before Robolectric resets the application. */
    @After
    fun settleCalls() = settle()


    private val server get() = TestBackend.server

    @Before
    fun setUp() = AccountSteps.freshApp()

    private fun started(): String? = nextStarted()?.component?.className

    /** The SMS form with [phone] typed, a code asked for and the terms ticked. */
    private fun smsForm(phone: String): EWLoginRegisterActivity {
        val login = launch<EWLoginRegisterActivity>()
        AccountSteps.typeInto(login, R.id.phone, phone)
        AccountSteps.forgetCode(phone)
        tap(login.findViewById(R.id.forgetPassword))
        AccountSteps.codeFor(phone)
        tap(login.findViewById(R.id.mIvCheck))
        return login
    }

    /** The password page with the seed user's phone and [password] typed. */
    private fun passwordPage(password: String): EWLoginByAccountPasswordActivity {
        val login = launch<EWLoginByAccountPasswordActivity>()
        AccountSteps.typeInto(login, R.id.phone, "13800138000")
        AccountSteps.typeInto(login, R.id.password, password)
        return login
    }

    /** J04: the carrier cannot verify the number here, so the one-key page leaves the code form open. */
    @Test
    fun oneKeyLoginUnavailableLeavesTheCodeFormOpen() {
        val login = launch<EWLoginRegisterActivity>()
        com.selvavik.app.settle(500)
        assertFalse(login.isFinishing)
        assertNull(nextStarted())
        assertTrue(login.texts().containsAll(listOf("获取验证码", "登录", "密码登录")))
    }

    /** J05: a registered phone logs in with the SMS code and lands on the main screen. */
    @Test
    fun smsCodeLogsInTheRegisteredUser() {
        val login = smsForm("13800138000")
        waitFor { lastToast() == "验证码已发送" }
        AccountSteps.typeInto(login, R.id.password, server.smsCode("13800138000")!!)
        tap(login.findViewById(R.id.enter))
        waitFor { Any().G_UID == "10001" }
        assertEquals("13800138000", Any().G_USER_PHONE)
        assertEquals(EWMainActivity::class.java.name, started())
    }

    /** J05: a wrong SMS code is refused and no session is kept. */
    @Test
    fun wrongSmsCodeIsRefused() {
        val login = smsForm("13800138000")
        AccountSteps.typeInto(login, R.id.password, if (server.smsCode("13800138000") == "1111") "2222" else "1111")
        tap(login.findViewById(R.id.enter))
        waitFor { lastToast() == "验证码错误" }
        assertEquals("", Any().G_UID)
        assertNull(started())
    }

    /** J06: the password page logs the user in and opens the main screen. */
    @Test
    fun passwordLogsInTheUser() {
        val login = passwordPage("abc12345")
        tap(login.findViewById(R.id.mIvCheck))
        tap(login.findViewById(R.id.enter))
        waitFor { Any().G_UID == "10001" }
        assertEquals(EWMainActivity::class.java.name, started())
    }

    /** J06: no login without ticking the terms, and a wrong password is refused. */
    @Test
    fun passwordLoginNeedsTheTermsAndTheRightPassword() {
        val login = passwordPage("wrong999")
        tap(login.findViewById(R.id.enter))
        assertEquals("请勾选服务协议和政策", lastToast())
        tap(login.findViewById(R.id.mIvCheck))
        tap(login.findViewById(R.id.enter))
        waitFor { lastToast() == "账号或密码错误" }
        assertEquals("", Any().G_UID)
    }

    /** J07: a new phone registers through the code form and completes its profile (avatar, sex, birthday) before the main screen. */
    @Test
    fun newPhoneRegistersAndCompletesItsProfile() {
        val phone = "135" + (10000000..99999999).random()
        val login = smsForm(phone)
        AccountSteps.typeInto(login, R.id.password, server.smsCode(phone)!!)
        tap(login.findViewById(R.id.enter))
        waitFor { Any().G_UID.isNotEmpty() }
        val profile = follow<EWCompleteRegisterActivity>()
        tap(profile.findViewById(R.id.mLlGirl))
        pickPhoto(profile.findViewById(R.id.mCivHead))
        advance(100)
        waitFor { !profile.mLoadingView2.isShowing } // the upload is answered
        tap(profile.findViewById(R.id.enter))
        assertEquals("生日不可为空", lastToast())
        tap(profile.findViewById(R.id.mLlBirthday))
        profile.tapText("确定")
        tap(profile.findViewById(R.id.enter))
        waitFor { lastToast() == "注册成功" }
        assertEquals(EWMainActivity::class.java.name, started())
        val user = AccountSteps.storedUser(phone)!!
        assertEquals("2", user["Sex"]) // 女, as the profile screens read it
        assertTrue((user["Birthday"] as String).isNotEmpty())
        assertTrue(user["PhotoURL"].toString().contains("/upload/"))
        // the session goes with the API's calls only, not to the picture hosts
        var sent: okhttp3.HttpUrl? = null
        RetrofitManager.instance.okHttpClient.newBuilder().addNetworkInterceptor { sent = it.request().url; it.proceed(it.request()) }
            .build().newCall(Request.Builder().url(MyConstants.BASE_IMG_URL + "/a.png").build()).execute().close()
        assertNull(sent!!.queryParameter("ztmtoken"))
    }

    /** J08: a forgotten password is reset with an SMS code from the login page, and the new one logs in. */
    @Test
    fun forgottenPasswordIsResetWithAnSmsCode() {
        val phone = AccountSteps.newAccount(keepSession = false)
        val login = launch<EWLoginByAccountPasswordActivity>()
        tap(login.findViewById(R.id.forgetPassword))
        assertTrue(login.texts().contains("设置新密码"))
        AccountSteps.typeInto(login, R.id.phone, phone)
        AccountSteps.typeInto(login, R.id.password, "newpass88")
        tap(login.findViewById(R.id.mIvCheck))
        tap(login.findViewById(R.id.enter))
        val verify = follow<VerifyCodeActivity>()
        AccountSteps.typeInto(verify, R.id.editVerifyCode, AccountSteps.codeFor(phone))
        tap(verify.findViewById(R.id.enter))
        waitFor { verify.isFinishing }
        assertEquals("密码重置成功", lastToast())
        assertTrue(login.texts().contains("立即登录"))
        tap(login.findViewById(R.id.enter))
        waitFor { Any().G_UID.isNotEmpty() }
        assertEquals("newpass88", AccountSteps.storedUser(phone)!!["Password"])
    }

    /** J08: from the profile, the new password must be typed the same twice; the change page closes once it is reset. */
    @Test
    fun passwordChangeFromTheProfileNeedsTheSameTwiceAndACode() {
        val phone = AccountSteps.newAccount()
        tap(launch<EditUserInfoActivity>().findViewById(R.id.mLlEditPsd))
        val change = follow<EditPassWordActivity>()
        AccountSteps.typeInto(change, R.id.mEtNewPsd1, "change77")
        AccountSteps.typeInto(change, R.id.mEtNewPsd2, "change78")
        tap(change.findViewById(R.id.mSure))
        assertEquals("两次输入密码不一致", lastToast())
        AccountSteps.typeInto(change, R.id.mEtNewPsd2, "change77")
        tap(change.findViewById(R.id.mSure))
        val verify = follow<VerifyCodeActivity>()
        AccountSteps.typeInto(verify, R.id.editVerifyCode, AccountSteps.codeFor(phone))
        tap(verify.findViewById(R.id.enter))
        waitFor { change.isFinishing }
        assertEquals("change77", AccountSteps.storedUser(phone)!!["Password"])
    }

    /** J09: the bound phone changes after codes to the old and the new number; the user must log in again. */
    @Test
    fun boundPhoneChangesWithCodesToBothNumbers() {
        val old = AccountSteps.newAccount()
        val new = "137" + (10000000..99999999).random()
        val profile = launch<EditUserInfoActivity>()
        waitFor { profile.texts().contains(old) }
        tap(profile.findViewById(R.id.mLlPhoneLayout))
        val step1 = follow<UpdatePhoneStep1Activity>()
        tap(step1.findViewById(R.id.sendCode))
        AccountSteps.typeInto(step1, R.id.editVerifyCode, AccountSteps.codeFor(old))
        tap(step1.findViewById(R.id.enter))
        val step2 = follow<UpdatePhoneStep2Activity>()
        AccountSteps.typeInto(step2, R.id.new_phone, new)
        tap(step2.findViewById(R.id.btn_get_code))
        AccountSteps.typeInto(step2, R.id.new_code, AccountSteps.codeFor(new))
        tap(step2.findViewById(R.id.enter))
        waitFor { Any().G_UID.isEmpty() }
        assertEquals("换绑成功，请重新登录", lastToast())
        assertEquals(new, Any().G_USER_PHONE)
        assertEquals(new, AccountSteps.storedUser(new)!!["CellPhone"])
    }

    /** J09: a wrong code for the old phone keeps the old number and the session. */
    @Test
    fun boundPhoneStaysWithAWrongOldCode() {
        val old = AccountSteps.newAccount()
        val step2 = launch<UpdatePhoneStep2Activity>("KEY" to "0000")
        val new = "137" + (10000000..99999999).random()
        AccountSteps.typeInto(step2, R.id.new_phone, new)
        tap(step2.findViewById(R.id.btn_get_code))
        AccountSteps.typeInto(step2, R.id.new_code, AccountSteps.codeFor(new))
        tap(step2.findViewById(R.id.enter))
        waitFor { lastToast() == "验证码错误" }
        assertTrue(Any().G_UID.isNotEmpty())
        assertEquals(old, AccountSteps.storedUser(old)!!["CellPhone"])
    }

    /** J09: Mine → 绑定手机 sends the typed number as the account's phone and closes the page. */
    @Test
    fun mineBindPhonePageSendsTheNumber() {
        val old = AccountSteps.newAccount()
        val new = "137" + (10000000..99999999).random()
        val main = launch<EWMainActivity>()
        tap(main.findViewById(R.id.button3))
        tap(main.findViewById(R.id.mLlBindPhone))
        val bind = follow<EditNameActivity>()
        AccountSteps.typeInto(bind, R.id.mEtLayout, new)
        bind.tapText("完成")
        waitFor { bind.isFinishing }
        assertEquals(null, AccountSteps.storedUser(old))
        assertEquals(new, AccountSteps.storedUser(new)!!["CellPhone"])
    }

    /** J10: Mine → avatar shows the profile; a new nickname is saved and shown, the other fields stay. */
    @Test
    fun profileShowsTheUserAndSavesANewNickname() {
        val phone = AccountSteps.newAccount()
        AccountSteps.call("Divine/Login/registerInfo", "sex" to "0", "birthday" to "1992-02-02", token = Any().G_TOKEN)
        val main = launch<EWMainActivity>()
        tap(main.findViewById(R.id.button3))
        waitFor { main.texts().contains("用户" + phone.takeLast(4)) }
        tap(main.findViewById(R.id.mCivHeadView))
        val profile = follow<EditUserInfoActivity>()
        waitFor { profile.texts().containsAll(listOf("用户" + phone.takeLast(4), "男", "1992-02-02", phone)) }
        tap(profile.findViewById(R.id.mLlNameLayout))
        val request = nextStarted()!!
        val name = launch<EditNameActivity>(request)
        AccountSteps.typeInto(name, R.id.mEtLayout, "新名字")
        name.tapText("完成")
        shadowOf(profile).receiveResult(request, shadowOf(name).resultCode, shadowOf(name).resultIntent)
        waitFor { profile.texts().contains("新名字") }
        assertTrue(profile.texts().contains("1992-02-02"))
        assertEquals("新名字", AccountSteps.storedUser(phone)!!["NickName"])
    }

    /** J11: Settings → 退出登录 → 确定 clears the session, returns to the home tab and opens the password login. */
    @Test
    fun logOutClearsTheSessionAndOpensTheLoginPage() {
        com.selvavik.app.signIn()
        val main = launch<EWMainActivity>()
        tap(main.findViewById(R.id.button3))
        tap(main.findViewById(R.id.mLlSetting))
        val settings = follow<SettingActivity>()
        tap(settings.findViewById(R.id.mLogOut))
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.mLlOutLayout)!!.visibility)
        tap(settings.findViewById(R.id.mTvSure))
        waitFor { Any().G_UID.isEmpty() }
        assertEquals("", Any().G_TOKEN)
        assertTrue(main.supportFragmentManager.findFragmentByTag("0")!!.isVisible)
        val login = follow<EWLoginByAccountPasswordActivity>()
        assertTrue(login.texts().contains("13800138000"))
    }

    /** J12: Settings → 注销账号 → 注销 → 确定 → SMS code deletes the account and ends the session. */
    @Test
    fun accountIsCancelledWithAnSmsCode() {
        val phone = AccountSteps.newAccount()
        tap(launch<SettingActivity>().findViewById(R.id.mFlZxzh))
        val cancel = follow<CancelAccountActivity>()
        tap(cancel.findViewById(R.id.mLogOut))
        AccountSteps.confirmDialog()
        val verify = follow<VerifyCodeActivity>()
        assertTrue(verify.texts().contains("确定注销"))
        AccountSteps.typeInto(verify, R.id.editVerifyCode, AccountSteps.codeFor(phone))
        tap(verify.findViewById(R.id.enter))
        waitFor { Any().G_UID.isEmpty() }
        assertEquals("注销账号成功！", lastToast())
        assertNull(AccountSteps.storedUser(phone))
    }

    /** J12: a wrong code keeps the account and the session. */
    @Test
    fun accountStaysWithAWrongCode() {
        val phone = AccountSteps.newAccount()
        val verify = launch<VerifyCodeActivity>("PHONE" to phone, "AREA_CODE" to "86", "KEY_LOGINTYPE" to "DES_ACCOUNT")
        val code = AccountSteps.codeFor(phone)
        AccountSteps.typeInto(verify, R.id.editVerifyCode, if (code == "1111") "2222" else "1111")
        tap(verify.findViewById(R.id.enter))
        waitFor { lastToast() == "验证码错误" }
        assertTrue(Any().G_UID.isNotEmpty())
        assertEquals(phone, AccountSteps.storedUser(phone)!!["CellPhone"])
    }
}
