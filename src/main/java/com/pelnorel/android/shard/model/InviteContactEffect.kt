/*
 * Sealed set of invite-contact effects, and its only case is NetworkError.
 */
package com.pelnorel.android.shard.model

sealed class InviteContactEffect {
    object NetworkError : InviteContactEffect()
}
