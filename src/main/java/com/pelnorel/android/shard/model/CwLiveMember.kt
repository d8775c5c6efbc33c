/*
 * Holds a participant of a live session; equality and hashing use only accountId, so one account
 * with a changed name or speaking state counts as the same member.
 */
package com.pelnorel.android.shard.model

class CwLiveMember(
    val accountId: Long = 0L,
    val imageUrl: String = "",
    val name: String = "",
    var isActive: Boolean = false,
    var isSpeaking: Boolean = false,
) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            javaClass != other?.javaClass -> false
            else -> accountId == (other as CwLiveMember).accountId
        }
    }

    override fun hashCode(): Int = accountId.hashCode()
}
