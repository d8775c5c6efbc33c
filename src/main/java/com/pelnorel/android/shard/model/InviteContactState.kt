/*
 * Steps of sending invites; each constant carries a mutable result shared by every holder.
 */
package com.pelnorel.android.shard.model

enum class InviteContactState {
  INITIALIZE,
  SENDING,
  COMPLETED;

  var result: InviteContactResult? = null
}
