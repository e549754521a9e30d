package com.selvavik.app.db

import com.selvavik.app.db.db.save
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HXUserKtTest {

    @Test
    fun savedUserIsFoundByUidInAnyCaseAndReplacedBySavingAgain() {
        assertNull(findHxUserFirstData("chat-user-7"))
        HXUser().apply { uid = "chat-user-7"; name = "Li"; avatar = "/a/1.png" }.save()
        assertEquals("Li", findHxUserFirstData("CHAT-USER-7")?.name)

        HXUser().apply { uid = "chat-user-7"; name = "Wang" }.save()
        val user = findHxUserFirstData("chat-user-7")
        assertEquals("Wang", user?.name)
        assertNull(user?.avatar)

        assertFalse(findClassVoiceStatusRead("Lesson-3"))
        setClassVoiceStatusRead("Lesson-3")
        assertTrue(findClassVoiceStatusRead("lesson-3"))
    }
}
