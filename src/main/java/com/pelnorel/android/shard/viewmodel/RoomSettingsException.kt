/*
 * An IllegalStateException that carries an integer code and passes no message.
 */
package com.pelnorel.android.shard.viewmodel

class RoomSettingsException(
  val code: Int,
) : IllegalStateException() {
  companion object
}
