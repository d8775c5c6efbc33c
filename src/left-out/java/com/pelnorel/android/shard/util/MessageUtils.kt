/*
 * Builds and rewrites quote and reply tags in message text, and makes sure each account mentioned
 * in a set of messages, or belonging to a room, has a locally stored user record. fetchAccountInfo
 * collects the mentioned ids from the messages and adds the room's member ids. It then removes the
 * ids already known to the user store or the users table, asks the API for the rest and saves the
 * users it returns. The tag names come from string resources, so the text that gets matched
 * follows those resource values.
 */
package com.pelnorel.android.shard.util

import com.pelnorel.android.shard.CwApplication
import com.pelnorel.android.shard.dao.RoomDao
import com.pelnorel.android.shard.dao.datastore.UserDataStore
import com.pelnorel.android.shard.helper.ResourceFindHelper
import com.pelnorel.android.shard.model.Message
import com.pelnorel.android.shard.model.User
import com.pelnorel.android.shard.network.CwAPIClient
import com.pelnorel.android.shard.network.CwAPIParams
import com.pelnorel.android.shard.repository.helper.Db
import com.pelnorel.android.shard.type.MessageMap
import jp.ecstudio.chatworkandroid.R
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object MessageUtils {
    /**
     * Resolved on first use, so formatQuote needs the application context to exist before it is
     * called.
     */
    private val context by lazy { CwApplication.getAppContext() }

    fun formatQuote(accountId: Long, message: String, time: Long): String {
        val quote = context.getString(R.string.chatsend_quote)

        // With accountId 5, time 100 and message "hi", this gives "[Q aid=5 time=100]hi[/Q]" plus
        // a trailing newline, where Q is the quote resource string.
        return "[$quote aid=$accountId time=$time]$message[/$quote]\n"
    }

    /**
     * quoteのタグを変換するメソッド
     * @param message The message
     * @return 変換後の文字列
     */
    fun convertQuoteTags(message: String): String {
        // Whitespace-only input also returns an empty string rather than the original text.
        if (message.isBlank()) {
            return ""
        }

        val reply = ResourceFindHelper.getStringById(R.string.chatsend_reply)
        val quote = ResourceFindHelper.getStringById(R.string.chatsend_quote)

        // Only the opening markers followed by " aid=" and the closing quote tag are rewritten;
        // the aid and time attributes carry over into qtmeta unchanged.
        return message
            .replace("[$quote aid=", "[qt][qtmeta aid=")
            .replace("[/$quote]", "[/qt]")
            .replace("[$reply aid=", "[rp aid=")
    }

    suspend fun resolveAdditionalInformation(
        roomId: Long,
        messages: MessageMap
    ): Result<Unit> {
        // Works on the map's values only, so the map keys play no part in the lookup.
        return fetchAccountInfo(messages.values, roomId)
    }

    suspend fun <T : Message> fetchAccountInfo(
        messages: Collection<T>,
        roomId: Long
    ): Result<Unit> {
        // Collecting into a set removes duplicates, so an id mentioned several times is requested
        // at most once.
        val accountIds = if (messages.isEmpty()) {
            mutableSetOf<Long>()
        } else {
            mutableListOf<Long>().also { result ->
                for (m in messages) {
                    result.addAll(m.parseMentionedIds())
                }
            }.toMutableSet()
        }

        // A roomId of zero or below skips the member lookup; member keys are stored as strings and
        // converted with toLong.
        if (roomId > 0) {
            accountIds += RoomDao.getRoom(roomId).getMembers().keys.map(String::toLong)
        }

        if (accountIds.isNotEmpty()) {
            val userCount = UserDataStore.countUsers().toInt()
            val knownIds = ArrayList<Long>(userCount)

            val usersById = UserDataStore.usersById
            // If the cached map size differs from the stored user count, the cache is treated as
            // incomplete and ids are read straight from the users table.
            if (userCount != usersById.size) {
                val db = Db.getDatabase()
                // データベースへのアクセスを直列化する
                synchronized(db) {
                    db.beginTransaction()
                    try {
                        val result = db.query("SELECT _id FROM users")
                        result.use { result ->
                            if (result.count != 0) {
                                while (result.moveToNext()) {
                                    knownIds.add(result.getLong(0))
                                }
                            }
                        }
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                }
            } else {
                knownIds.addAll(usersById.keys.map(String::toLong))
            }

            // What is left are ids with no local user record, the only ones worth fetching.
            accountIds.removeAll(knownIds.toSet())
        }

        // Returns success with no network call when every id is already known or nothing was
        // referenced.
        if (accountIds.isEmpty()) {
            return Result.success(Unit)
        }

        // Turns the callback-based request into a suspending call; an unsuccessful status resumes
        // with a failure Result instead of throwing.
        return suspendCancellableCoroutine<Result<Unit>> { continuation ->
            val params = CwAPIParams<String, Any>(null)
            params.put("aid", accountIds.toList())
            CwAPIClient.request("get_account_info", params, { status, responseJson ->
                if (!status.isSuccessful) {
                    continuation.resume(Result.failure(Exception("Get Account Info is failure")))
                } else {
                    // A missing or non-object account_dat gives an empty list; entries that parse
                    // to User.EMPTY are dropped, and the call still succeeds if nothing is saved.
                    val users = responseJson["account_dat"]?.let {
                        it as? JsonObject
                    }?.entries?.map {
                        User.fromJsonObject(it.value.jsonObject, false)
                    }?.filter {
                        it != User.EMPTY
                    } ?: emptyList()

                    if (users.isNotEmpty()) {
                        UserDataStore.saveUsers(users)
                    }
                    continuation.resume(Result.success(Unit))
                }
            }, false)
        }
    }
}
