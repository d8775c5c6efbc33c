package com.pelnorel.android.domain.linkpreview

/**
 * Declares no members, so callers need the Impl type for execute.
 */
interface RequestCreateLinkPreviewUseCase {
}
