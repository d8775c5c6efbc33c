/*
 * Checks four core helpers under Robolectric: a state flow backed by a SavedStateHandle,
 * unwrapping a Result, sending on a channel without throwing, and copying a JSON object with one
 * field replaced.
 */
package com.pelnorel.android.core

import androidx.lifecycle.SavedStateHandle
import com.pelnorel.android.core.coroutines.MutableSavedStateFlow
import com.pelnorel.android.core.ext.requireSuccessValue
import com.pelnorel.android.core.ext.trySendSafely
import com.pelnorel.android.core.ext.withField
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {

    @Test
    fun savedStateFlowStartsFromTheSavedValueAndWritesUpdatesBack() {
        // The handle already holds 5, so the flow starts from 5 and the default 0 is ignored.
        // update then adds 1 and writes 6 back to the handle.
        val handle = SavedStateHandle(mapOf("count" to 5))
        val flow = MutableSavedStateFlow(handle, "count", 0)
        flow.update { it + 1 }
        assertEquals(6, handle.get<Int>("count"))

        // With nothing saved, the default 10 is used; doubling it gives 20, which is written to
        // the handle.
        val fresh = SavedStateHandle()
        MutableSavedStateFlow(fresh, "count", 10).update { it * 2 }
        assertEquals(20, fresh.get<Int>("count"))
    }

    @Test
    fun requireSuccessValueRejectsFailureAndNull() {
        assertEquals("x", Result.success("x").requireSuccessValue())
        // A success that holds null is rejected the same way as a failure, with
        // IllegalStateException.
        assertTrue(runCatching { Result.success<String?>(null).requireSuccessValue() }.exceptionOrNull() is IllegalStateException)
        assertTrue(runCatching { Result.failure<String>(RuntimeException()).requireSuccessValue() }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun trySendSafelyReportsAClosedChannelAsNotSent() {
        // Capacity 1: the first send fills the buffer, and the second finds it full and returns
        // false instead of suspending.
        val channel = Channel<Int>(1)
        assertTrue(channel.trySendSafely(1))
        assertFalse(channel.trySendSafely(2))
        // After close, a send returns false rather than throwing.
        channel.close()
        assertFalse(channel.trySendSafely(3))
    }

    @Test
    fun withFieldOverwritesInACopy() {
        val original = JsonObject(mapOf("a" to JsonPrimitive(1)))
        val changed = original.withField("a", JsonPrimitive(2))
        assertEquals(JsonPrimitive(2), changed["a"])
        // The original still holds 1, so withField returns a new object and leaves its receiver
        // unchanged.
        assertEquals(JsonPrimitive(1), original["a"])
    }
}
