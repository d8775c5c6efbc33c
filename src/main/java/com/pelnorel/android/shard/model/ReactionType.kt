/*
 * Holds one reaction type with its caption and the ids of accounts that used it. Adding or
 * removing the current user's id sets isPlaceholder to true. description looks up the caption in a
 * cached list of enabled types, matching on type.
 */
package com.pelnorel.android.shard.model

import android.content.ContentValues
import android.content.Context
import com.pelnorel.android.shard.dao.ReactionTypeDao
import com.pelnorel.android.shard.dao.datastore.UserDataStore
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ReactionType(
    val reactionTypeId: Long = 0,
    @SerialName("reaction_type") val type: String = "",
    @SerialName("accounts") val accountIds: MutableList<Long>? = null,
    val caption: String = "",
    var isPlaceholder: Boolean = false,
    val isEnable: Boolean = false
) {
    companion object {
        @JvmField
        val NOTHING = ReactionType()
        /**
         * Loaded on first use of description and then kept for the process, so later DAO changes
         * are not seen.
         */
        private val reactionTypes by lazy { ReactionTypeDao.getEnabledReactionTypes() }
    }

    /**
     * Returns "" when no enabled type matches.
     */
    val description: String
        get() = reactionTypes.firstOrNull { it.type == type }?.caption ?: ""

    fun addMyReaction() {
        if (isMyReaction()) return
        // With a null list nothing is added, but isPlaceholder still becomes true.
        accountIds?.add(Me.myId())
        isPlaceholder = true
    }

    fun removeMyReaction() {
        if (!isMyReaction()) return
        accountIds?.removeAll { it == Me.myId() }
        isPlaceholder = true
    }

    fun isMyReaction(): Boolean = accountIds?.any { it == Me.myId() } ?: false

    // Sorted by the user store's order; my own account always comes first.
    fun getMentionSortedAccountIds(): List<Long>? {
        // A null or empty list is returned as is, with no store lookup.
        if (accountIds == null || accountIds!!.isEmpty()) {
            return accountIds
        }
        // The result is built only from the ids the store returns, in its order.
        val users = UserDataStore
            .fetchUsers(accountIds!!.map { it.toString() }, true, 0)
            .map { it.userId }.toMutableList()
        return if (isMyReaction()) {
            // Removing and then inserting at index 0 leaves my id once, at the front.
            users.removeAll { it == Me.myId() }
            users.add(0, Me.myId())
            users
        } else {
            users
        }
    }

    fun getDrawable(context: Context): Int {
        // For example, "ThumbsUp" gives "emo_thumbs_up_anim". getIdentifier returns 0 when no such
        // drawable exists.
        return context.resources.getIdentifier(
            "emo_${getTypeSnakeCased()}_anim",
            "drawable",
            context.packageName
        )
    }

    /**
     * reactionTypeId and accountIds are not written.
     */
    fun getContentValues(): ContentValues {
        val values = ContentValues()
        values.put("type", type)
        values.put("caption", caption)
        values.put("isEnable", isEnable)
        return values
    }

    private fun getTypeSnakeCased(): String {
        var typeSnakeCased = ""
        for ((i, char) in type.withIndex()) {
            // Adds an underscore before each uppercase letter except the first.
            if (char.isUpperCase() && i != 0) typeSnakeCased += "_"
            typeSnakeCased += char.lowercaseChar()
        }
        return typeSnakeCased
    }
}
