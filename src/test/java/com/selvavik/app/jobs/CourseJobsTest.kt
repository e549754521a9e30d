package com.selvavik.app.jobs

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.selvavik.app.*
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ui.activity.BookListActivity
import com.selvavik.app.ui.activity.CourseDetailsActivity
import com.selvavik.app.ui.activity.CourseListActivity
import com.selvavik.app.ui.activity.SpecialOfferActivity
import com.selvavik.app.ui.activity.VideoPlayerActivity
import com.selvavik.backend.row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

    /** J35: all courses → a course → 购买, paid from the balance; the course then shows under 我的课程. Every seeded course's page opens. */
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
        payWithBalance()
        waitFor { lastToast() == "支付成功" }
        assertEquals(balance - 99, seedUser("Balance"), 0.0)

        val mine = courses("1")
        waitFor { mine.texts().contains("入门十讲") }
        assertEquals("我的课程", mine.texts()[1])

        val other = launch<CourseDetailsActivity>(Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity::class.java)
            .putExtra("data", TransBean().apply { aValue = "42" }))
        waitFor { other.texts().any { it.startsWith("已更新1期") } }
    }

    /** J36: 查宝典 lists the books; a video book opens its page, where the user likes it, collects it and comments on it. */
    @Test
    fun aVideoBookIsLikedCollectedAndCommentedOn() {
        signIn()
        val nid = videoBook("天干地支一讲")
        val books = launch<BookListActivity>()
        waitFor { books.texts().contains("天干地支一讲") }
        tapText(books.findViewById(R.id.recycler_view)!!, "天干地支一讲")
        val book = follow<VideoPlayerActivity>()
        waitFor { book.texts().any { it.startsWith("天干地支一讲") } }
        tap(book.findViewById(R.id.mLlLike))
        waitFor { stored("books", "NID", nid)?.get("LikeNum") == "1" }
        tap(book.findViewById(R.id.mLlCollect))
        waitFor { synchronized(TestBackend.server.store) { TestBackend.server.store.isCollected("10001", "5", nid) } }
        book.findViewById<EditText>(R.id.mEtKey)!!.setText("讲得清楚")
        tap(book.findViewById(R.id.mTvSend))
        waitFor { book.texts().contains("讲得清楚") }
    }

    /** J37: 优惠活动 lists the server's activities; a running one opens its web page, an ended one opens nothing. */
    @Test
    fun aRunningOfferOpensItsPageAndAnEndedOneDoesNot() {
        signIn()
        val offers = launch<SpecialOfferActivity>()
        waitFor { offers.texts().contains("春季课程节") }
        val list = offers.findViewById<View>(R.id.recycler_view)!!
        tapText(list, "春季课程节")
        assertNull(nextStarted())
        tapText(list, "新人专享")
        assertEquals("https://www.app-host.example/act/1.html", nextStarted()!!.getStringExtra("URL"))
    }
}

/** A video book (Type 2) of master 20001, as a master's upload leaves it. */
fun videoBook(title: String): String {
    val store = TestBackend.server.store
    return synchronized(store) {
        store.add("books", row("NID" to store.nextId(), "Title" to title, "Summary" to "十天干与十二地支", "Content" to "", "MUID" to "20001",
            "TermID" to "1", "ImageURL" to "/img/b-video.png", "BigImageURL" to "/av/video.mp4", "Labels" to listOf("入门"), "Tags" to emptyList<Any>(),
            "Type" to "2", "NeedCredit" to "0", "Status" to "1", "ReadCount" to "0", "FavourNum" to "0", "ReviewNum" to "0", "ShareNum" to "0",
            "LikeNum" to "0", "LinkURL" to "", "CreateTime" to store.now()))["NID"] as String
    }
}
