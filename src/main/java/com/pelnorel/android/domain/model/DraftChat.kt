/*
 * Unsent message text for a room; EMPTY pairs room -1 with "".
 */
package com.pelnorel.android.domain.model

class DraftChat constructor(
    val roomId: Long,
    val message: String
) {
  companion object {
    @JvmField
    val EMPTY = DraftChat(-1L, "")
  }
}
