/*
 * Checks local store rules against a real SQLite database that is opened fresh for each test.
 * Chats are replaced by id, categories keep their room ids, and the contact limitation flag
 * follows the stored limit. The chat and category data sources share one Db built in setup; the
 * limitation test uses its own data source and does not touch the database.
 */
package com.pelnorel.android.datasource.local

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.pelnorel.android.datasource.local.category.CategoryDataSourceImpl
import com.pelnorel.android.datasource.local.chat.ChatDataSourceImpl
import com.pelnorel.android.datasource.local.contact.limitation.ContactLimitationDataSourceImpl
import com.pelnorel.android.datasource.local.db.DatabaseAccessErrorHandler
import com.pelnorel.android.datasource.local.db.Db
import com.pelnorel.android.datasource.local.db.DbCallback
import com.pelnorel.android.repository.datasource.category.Category
import com.pelnorel.android.repository.datasource.chat.ChatDataSource
import com.pelnorel.android.repository.datasource.contact.limitation.ContactLimitationFlagRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalStoreRulesTest {

    private lateinit var helper: SupportSQLiteOpenHelper
    private lateinit var db: Db
    /**
     * Runs each block directly, so any database exception reaches the test instead of being
     * handled.
     */
    private val errorHandler = object : DatabaseAccessErrorHandler {
        override fun <T> execute(block: () -> T): T = block()
    }

    @Before
    fun openDatabase() {
        // name(null) makes the database in-memory, so each test starts empty and nothing persists
        // after close.
        helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                .name(null)
                .callback(DbCallback(1L))
                .build()
        )
        db = Db(helper)
    }

    /**
     * Closes the helper after each test, which discards the in-memory database.
     */
    @After
    fun closeDatabase() = helper.close()

    /**
     * Builds a chat in which only the id, room id and talk time vary; talkTime fills two of the
     * arguments.
     */
    private fun chat(id: String, roomId: Long, talkTime: Long) =
        ChatDataSource.Chat(id, "m", 1L, "[1]", roomId, talkTime, talkTime, 0, 0, 0, "text", "", 0, 0, "")

    @Test
    fun savingAChatAgainReplacesTheStoredOne() {
        val chats = ChatDataSourceImpl(db, errorHandler)
        chats.saveChats(arrayListOf(chat("1", 10L, 100L), chat("2", 10L, 300L), chat("3", 11L, 500L)))
        // Saving id 2 again replaces the stored chat rather than adding a fourth row.
        chats.saveChat(chat("2", 10L, 200L))

        // Room 10 holds only chats 1 and 2, so the count is 2, not 3.
        assertEquals(2L, chats.countByRoomId(10L))
        // The result is 200, not 300: the replaced row's old talk time no longer counts.
        assertEquals(200L, chats.getLatestTalkTime(10L))
        // Asking for 2, 1 and 9 returns the chats that were found, 1 then 2. The unknown id 9 is
        // left out rather than causing a failure.
        assertEquals(listOf("1", "2"), chats.findChatsByIds(listOf("2", "1", "9")).map { it.chatId })
        assertNull(chats.findChat("9"))
    }

    @Test
    fun aCategoryKeepsItsRoomIds() {
        val categories = CategoryDataSourceImpl(db, errorHandler)
        categories.saveAll(arrayListOf(Category(3L, "work", listOf(10L, 11L))))

        // Room ids saved as the Longs 10 and 11 come back as the strings "10" and "11".
        assertEquals(listOf("10", "11"), categories.findCategory(3L)?.roomIds)
    }

    @Test
    fun contactsAreLimitedOnlyByAStoredLimitOfZeroOrMore() = runBlocking {
        val dataSource = ContactLimitationDataSourceImpl()
        val repository = ContactLimitationFlagRepositoryImpl(dataSource)

        // Before any limit is set, contacts are not limited.
        assertFalse(repository.isContactLimited())
        dataSource.contactLimitation.value = -1
        // A negative limit also counts as not limited.
        assertFalse(repository.isContactLimited())
        dataSource.contactLimitation.value = 0
        // A limit of 0 already limits contacts. Any stored limit of zero or more limits them, and
        // only a negative value or no value leaves them free.
        assertTrue(repository.isContactLimited())
    }
}
