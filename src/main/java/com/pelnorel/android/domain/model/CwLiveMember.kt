/*
 * Represents a participant in a live session whose mute and video flags can change. Equality
 * requires the exact same class and compares only id, so sets and maps treat members with the same
 * id as one.
 */
package com.pelnorel.android.domain.model

class CwLiveMember constructor(
        val id: Long,
        val imageUrl: String,
        val name: String,
        var isMuted: Boolean,
        var isVideoOn: Boolean
) {

  override fun equals(other: Any?): Boolean {
    return when {
      this === other -> true
      other?.javaClass != CwLiveMember::class.java -> false
      else -> {
        val that = other as CwLiveMember?
        id == that!!.id
      }
    }
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }
}
