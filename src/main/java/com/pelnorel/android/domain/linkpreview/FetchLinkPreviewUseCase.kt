/*
 * Declares a suspending call that resolves an href to a Result holding a LinkPreview.
 */
package com.pelnorel.android.domain.linkpreview

interface FetchLinkPreviewUseCase {
    suspend fun execute(href: String): Result<LinkPreview>
}
