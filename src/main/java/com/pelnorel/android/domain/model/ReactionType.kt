/*
 * Models one reaction kind together with the ids of the accounts that chose it and an optional
 * caption. It is read from JSON where the type and account list use the keys reaction_type and
 * accounts. The type, converted to snake_case, picks the drawable and string resources. Adding or
 * removing an account changes the list in place and sets isPlaceholder.
 */
package com.pelnorel.android.domain.model

import android.content.Context
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ReactionType(
    val reactionTypeId: Long = 0,

 @SerialName("reaction_type") val type: String = "",

 @SerialName("accounts") val accountIds: MutableList<Long>? = null,

    val caption: String = "",

    var isPlaceholder: Boolean = false
) {
    companion object {
        @JvmField
        val NOTHING = ReactionType()
    }

    /**
     * Returns 0 when no matching drawable exists, because getIdentifier then finds nothing; e.g.
     * the type thumbsUp looks up emo_thumbs_up_anim.
     */
    fun getDrawable(context: Context): Int {
        return context.resources.getIdentifier(
            "emo_${getTypeSnakeCased()}_anim",
            "drawable",
            context.packageName
        )
    }

    /**
     * The emoticon's name, its emoticon_* string.
     */
    fun getName(context: Context): String =
        context.getString(
            context.resources.getIdentifier(
                "emoticon_${getTypeSnakeCased()}",
                "string",
                context.packageName
            )
        )

    fun getContentDescription(context: Context): String {
        val typeDescription = getName(context)

        // With a blank caption, only the emoticon name is used.
        return if (caption.isBlank()) {
            typeDescription
        } else {
            "$caption, $typeDescription"
        }
    }

    /**
     * If accountIds is null the list is left alone, but isPlaceholder is still set.
     */
    fun addReaction(accountId: Long) {
        accountIds?.add(accountId)
        isPlaceholder = true
    }

    fun removeReaction(accountId: Long) {
        // Every copy of the id is removed, not only the first one.
        accountIds?.removeAll { it == accountId }
        isPlaceholder = true
    }

    // Turns a camelCase type into snake_case for resource lookups.
    private fun getTypeSnakeCased(): String {
        return type.foldIndexed("") { index, acc, char ->
            val separator = if (char.isUpperCase() && index != 0) "_" else ""
            acc + separator + char.lowercaseChar()
        }
    }
}
