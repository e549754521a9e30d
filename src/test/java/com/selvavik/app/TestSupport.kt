package com.selvavik.app

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvavik.app.ext.G_TOKEN
import com.selvavik.app.ext.G_UID
import com.selvavik.app.ext.G_UTYPE
import com.selvavik.backend.BackendServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The backend stand-in, started once for the whole run on this machine; the app reaches it through
 * the setting app.base.url, which RetrofitManager reads on every request.
 */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer(0).start().also { System.setProperty("app.base.url", it.baseUrl) }
    }
}

/** Runs the main looper's tasks that are due now, and then those of the next [ms] milliseconds. */
fun advance(ms: Long = 0) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}

/** Lets the main looper run until [condition] holds: the server's answers arrive on OkHttp's threads. */
fun waitFor(timeoutMs: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        advance(50)
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
        Thread.sleep(20)
    }
}

/** Waits for the app's calls to the stand-in to come back, then for [ms] more of the app's time. */
fun settle(ms: Long = 300) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) { advance(50); Thread.sleep(20) }
}

/** The activity that the app started last, or null. */
fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** Starts the activity of [intent] as the system would: created, started, resumed and visible. */
fun <T : Activity> launch(intent: Intent): T {
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(intent.component!!.className) as Class<T>
    return Robolectric.buildActivity(cls, intent).setup().get().also { advance() }
}

inline fun <reified T : Activity> launch(vararg extras: Pair<String, String>): T =
    launch(Intent(RuntimeEnvironment.getApplication(), T::class.java).apply { extras.forEach { putExtra(it.first, it.second) } })

/** Launches the activity that the app asked for last; fails when it asked for none. */
fun <T : Activity> follow(): T = launch(nextStarted() ?: throw AssertionError("no activity was started"))

/** Taps [view] once the 1 s click debounce of the app's singleClickListener has passed. */
fun tap(view: View?) {
    advance(1100)
    view!!.performClick()
    advance()
}

/** The texts of the visible text views under [view], in layout order. */
fun visibleTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

fun Activity.texts(): List<String> = visibleTexts(window.decorView)

/** Prints the screen's name and texts and keeps a PNG of it under target/screens. */
fun Activity.show(name: String = javaClass.simpleName) {
    println("== $name: ${texts().joinToString(" | ") { it.replace("\n", " ").take(60) }}")
    val root = window.decorView
    if (root.width <= 0 || root.height <= 0) return
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    val dir = File("target/screens").apply { mkdirs() }
    File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** Logs in as the seeded user [phone] with its password, through the stand-in, and keeps the session as the app does. */
fun signIn(phone: String = "13800138000", password: String = "abc12345") {
    val server = TestBackend.server
    val body = okhttp3.FormBody.Builder().add("cellphone", phone).add("password", password).build()
    val answer = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "Divine/Login/login").post(body).build())
        .execute().use { JSONObject(it.body!!.string()) }
    val data = answer.getJSONObject("data")
    Any().G_UID = data.getString("UID")
    Any().G_TOKEN = data.getJSONObject("TokenInfo").getString("token")
    Any().G_UTYPE = data.optString("Utype")
}

/** The stand-in's row of [table] whose [key] is [value], read under its lock; null while there is none. */
fun stored(table: String, key: String, value: String): Map<String, Any?>? =
    synchronized(TestBackend.server.store) { TestBackend.server.store.find(table, key, value)?.toMap() }

fun Dialog.texts(): List<String> = visibleTexts(window!!.decorView)

/** The text of the toast shown last (the app's ToastUtils puts it in a view of its own). */
fun lastToast(): String? = ShadowToast.getLatestToast()?.let { t ->
    ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() } ?: t.view?.let { visibleTexts(it).joinToString(" ") }
}
