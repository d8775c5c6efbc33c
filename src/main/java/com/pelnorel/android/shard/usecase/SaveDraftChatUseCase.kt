/*
 * A type for saving drafts that declares no members, so execute exists only on the implementation.
 */
package com.pelnorel.android.shard.usecase

interface SaveDraftChatUseCase {
}
