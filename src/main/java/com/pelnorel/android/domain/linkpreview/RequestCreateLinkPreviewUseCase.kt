/*
 * Declares a suspending call that prefetches previews for a list of hrefs and returns nothing.
 */
package com.pelnorel.android.domain.linkpreview

interface RequestCreateLinkPreviewUseCase {
    suspend fun execute(hrefs: ArrayList<String>)
}
