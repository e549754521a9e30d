package com.selvavik.app.jobs

import android.content.Intent
import com.selvavik.app.*
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ui.activity.CourseDetailsActivity
import com.selvavik.app.ui.activity.CourseListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CourseJobsTest {

    private fun courses(mode: String) = launch<CourseListActivity>(Intent(RuntimeEnvironment.getApplication(), CourseListActivity::class.java)
        .putExtra("data", TransBean().apply { aValue = mode }))

    /** J35: all courses → a course → 购买, paid from the balance; the course then shows under 我的课程. */
    @Test
    fun aCourseBoughtFromTheBalanceJoinsMyCourses() {
        signInWithWallet()
        val balance = seedUser("Balance")
        val all = courses("0")
        waitFor { all.texts().contains("入门十讲") }
        tapText(all.findViewById(R.id.recycler_view)!!, "入门十讲")
        val course = follow<CourseDetailsActivity>()
        waitFor { course.texts().contains("购买 ¥99.00") }
        tap(course.findViewById(R.id.mLl2))
        waitFor { dialogTexts().any { it.startsWith("确认余额支付") } }
        tap(dialog().findViewById(R.id.enter))
        waitFor { lastToast() == "支付成功" }
        assertEquals(balance - 99, seedUser("Balance"), 0.0)

        val mine = courses("1")
        waitFor { mine.texts().contains("入门十讲") }
        assertEquals("我的课程", mine.texts()[1])
    }
}
