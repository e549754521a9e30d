package com.selvavik.app.jobs

import android.view.View
import android.widget.EditText
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.selvavik.app.R
import com.selvavik.app.TestBackend
import com.selvavik.app.advance
import com.selvavik.app.follow
import com.selvavik.app.lastToast
import com.selvavik.app.launch
import com.selvavik.app.nextStarted
import com.selvavik.app.settle
import com.selvavik.app.signIn
import com.selvavik.app.stored
import com.selvavik.app.tap
import com.selvavik.app.texts
import com.selvavik.app.ui.activity.MasterComeIn2Activity
import com.selvavik.app.ui.activity.MasterComeIn3Activity
import com.selvavik.app.ui.activity.MasterComeIn4Activity
import com.selvavik.app.ui.activity.MasterComeInActivity
import com.selvavik.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MasterApplyJobsTest {

    @After fun settleCalls() = settle()

    /** J46: a push of page 35 opens 老师招募; the three steps are filled, the application with its ID photos is stored and the result page shows it under review. */
    @Test
    fun applicationThroughTheThreeStepsIsStoredAndShownUnderReview() {
        val first = pushedRecruitment(BUYER_PHONE)
        first.findViewById<EditText>(R.id.nickName)!!.setText("青木")
        listOf(R.id.tv_sx, R.id.tv_fulltime, R.id.address).forEach { pickFirst(first, it) }
        tap(first.findViewById(R.id.protocol_icon_click))
        tap(first.findViewById(R.id.enter))
        val second = follow<MasterComeIn2Activity>()
        second.findViewById<EditText>(R.id.strong_point)!!.setText("六爻")
        second.findViewById<EditText>(R.id.introduce_oneself)!!.setText("从业五年")
        second.tapText("感情")
        tap(second.findViewById(R.id.enter))
        val third = follow<MasterComeIn3Activity>()
        third.findViewById<EditText>(R.id.ali_name)!!.setText("李青")
        third.findViewById<EditText>(R.id.ali_id)!!.setText("li@pay.example")
        listOf(R.id.id_z_photo, R.id.id_f_photo).forEach { pickPhoto(third.findViewById(it)) }
        tap(third.findViewById(R.id.enter))
        val result = launch<MasterComeIn4Activity>(awaitStarted())
        val applied = stored("masterApplies", "UID", BUYER)!!
        assertEquals(listOf("青木", "鼠", "0", "六爻", "从业五年", "2", "李青", "li@pay.example"),
            listOf("byname", "animals", "fulltime", "resume", "summary", "title", "payname", "payaccount").map { applied[it] })
        assertEquals(2, applied["card"].toString().split("|").count { it.contains("/upload/") })
        assertTrue(result.texts().containsAll(listOf("我们会在3个工作日内完成审核", "确定")))
        // opened again, the recruitment goes straight to the result page, now under review
        launch<MasterComeInActivity>()
        val again = launch<MasterComeIn4Activity>(awaitStarted())
        assertTrue("进入考试" in again.texts())
    }

    /** J46: step one refuses an empty stage name and an unread clause with the app's messages, and a master is told he need not apply. */
    @Test
    fun firstStepRefusesMissingFieldsAndMastersNeedNotApply() {
        val first = pushedRecruitment("13800138000")
        tap(first.findViewById(R.id.enter))
        waitFor { lastToast() == "艺名不可为空" }
        first.findViewById<EditText>(R.id.nickName)!!.setText("青木")
        listOf(R.id.tv_sx, R.id.tv_fulltime, R.id.address).forEach { pickFirst(first, it) }
        tap(first.findViewById(R.id.enter))
        waitFor { lastToast() == "请阅读《诸葛易问老师入驻条款》" }
        assertNull(nextStarted())
        signIn("13700137000")
        val master = launch<MasterComeInActivity>()
        waitFor { master.isFinishing && lastToast() == "您已是老师身份无需申请" }
    }

    /** What JPush hands the app when the user opens a notice of page type 35, then the screen it leads to once the answer is in. */
    private fun pushedRecruitment(phone: String): MasterComeInActivity {
        TestBackend.server
        signIn(phone)
        val first = openedNotice<MasterComeInActivity>("35")
        waitFor { "从业三年以上" in first.texts() }
        return first
    }

    /** Opens the picker of the field [id] and confirms its first choice. */
    private fun pickFirst(screen: MasterComeInActivity, id: Int) {
        tap(screen.findViewById(id))
        screen.tapText("确定")
    }
}

/** PictureSelector is a page of its own: the tap on [picker] opens it, and it hands the cropped picture to the app's result listener. */
fun pickPhoto(picker: View?) {
    Thread.sleep(800) // the picker does not open twice within 0.8 s of the clock
    tap(picker)
    assertTrue(nextStarted()!!.component!!.className.startsWith("com.luck.picture.lib."))
    val picture = File.createTempFile("picked", ".png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
    PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { cutPath = picture.path }))
    advance()
}
