/*
 * Checks that AndroidLog writes only messages at or above its minLogLevel, using Robolectric's
 * ShadowLog to read what was written under a tag.
 */
package com.stripe.logwriter

import android.util.Log
import com.stripe.stripeterminal.log.LogLevel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AndroidLogTest {
    /**
     * minLogLevel is shared across tests, so each test's change is undone here; WARNING is the
     * level the first check expects by default.
     */
    @After
    fun restoreDefault() {
        AndroidLog.minLogLevel = LogLevel.WARNING
    }

    private fun logAll() {
        // Clearing first means written() sees only this round's messages.
        ShadowLog.clear()
        AndroidLog.v("T", "v")
        AndroidLog.d("T", "d")
        AndroidLog.i("T", "i")
        AndroidLog.w("T", "w", null)
        AndroidLog.e("T", "e", IllegalStateException())
    }

    private fun written() = ShadowLog.getLogsForTag("T").map { it.type to it.msg }

    @Test
    fun writesOnlyAtOrAboveTheMinimumLevel() {
        logAll()
        assertEquals(listOf(Log.WARN to "w", Log.ERROR to "e"), written())

        AndroidLog.minLogLevel = LogLevel.ERROR
        logAll()
        assertEquals(listOf(Log.ERROR to "e"), written())

        AndroidLog.minLogLevel = LogLevel.VERBOSE
        logAll()
        assertEquals(listOf("v", "d", "i", "w", "e"), written().map { it.second })
    }
}
