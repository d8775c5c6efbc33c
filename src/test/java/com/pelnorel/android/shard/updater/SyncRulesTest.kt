/*
 * Checks two rules the sync job relies on: how a get_update answer decodes into GetUpdateResponse,
 * and which text LastId accepts. Both tests run without Android.
 */
package com.pelnorel.android.shard.updater

import com.pelnorel.android.repository.datasource.getupdate.GetUpdateResponse
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The rules the sync job rests on: the get_update answer as the pull reads it, and the last id. */
class SyncRulesTest {

    @Test
    fun getUpdateShortKeysAreReadUnderThePullsNamesAndUnknownKeysAreSkipped() {
        // The room's short keys come back under the pull's names: 1005 under "ld" is read as
        // lastChat. "extra" is read by nothing, so decoding passes only if unknown keys are
        // skipped.
        val answer = """{"announce_id":0,"last_id":"250102_9","update":"1","extra":true,
            "update_info":{"account":{"a":{"102":1},"s":1},"category":{},"contact":{"l":1},"num":3,"team":false,
            "room":{"204":{"i":1,"ld":1005,"rd":1,"s":false,"ce":{"1003":1},"te":{"7":1},
            "bookmark":{"add":["1001"],"delete":["1002"]},"lvc":"x"}}}}"""

        val response = Json(builderAction = JsonDecoderConfig).decodeFromString(GetUpdateResponse.serializer(), answer)

        val room = response.updateInfo.room.getValue(204L)
        assertEquals(1, room.read)
        assertEquals(1005L, room.lastChat)
        assertEquals(1, room.deleted)
        assertEquals(false, room.pinned)
        // Map keys arrive as JSON strings ("1003") and are compared here as Long keys.
        assertEquals(setOf(1003L), room.editedMessages!!.keys)
        assertEquals(setOf(7), room.tasks!!.keys)
        assertEquals(listOf("1001"), room.bookmark!!.added)
        assertEquals(listOf("1002"), room.bookmark!!.deleted)
        assertNull(room.mention)
        assertEquals(setOf(102L), response.updateInfo.account.accountIdList!!.keys)
        assertEquals(3L, response.updateInfo.num)
    }

    @Test
    fun aLastIdNeedsItsDateAndSequenceAndIsEqualByItsText() {
        assertEquals("250102", LastId("250102_9").date)
        assertEquals(LastId("250102_9"), LastId("250102_9"))
        // Equality follows the whole text, so a shared date "250102" does not make these two
        // equal.
        assertNotEquals(LastId("250102_9"), LastId("250102_10"))
        for (bad in listOf("", "  ", "250102", "2501_9")) {
            val refused = runCatching { LastId(bad) }.exceptionOrNull()
            // Passing bad as the message names the failing input; no exception gives null and
            // fails the check.
            assertEquals(bad, IllegalArgumentException::class.java, refused?.javaClass)
        }
    }
}
