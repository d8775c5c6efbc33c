/*
 * Type for the draft chat lookup; it declares no members.
 */
package com.pelnorel.android.domain.usecase

interface GetDraftChatUseCase {
    
}
